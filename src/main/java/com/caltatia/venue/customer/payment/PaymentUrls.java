/*
 * Relative URL templates shared by PaymentApi, whose @Path arguments fill the braced segments.
 */
package com.caltatia.venue.customer.payment;

public interface PaymentUrls {

    String ONLINE_PAY_URL = "order/veorder/onLinePay/{orderNo}/{payType}";
    String PAY_METHOD_URL = "order/pay/getPayMethod/{orderNo}";
    String PAY_STATUS_URL = "order/veorder/paystatus/{orderNo}";

}
