/*
 * Holds the two relative server paths for the exchange record page and the exchange success page.
 */
package com.caltatia.venue.customer.constants;

public interface AccExchangeApiPaths {
    /**
     * 兑换记录
     */
    String accExchangePath = "society/veAccExchange/accExchange";
    /**
     * 兑换成功页面
     */
    String successInfoPath = "society/veAccExchange/successInfo";
}
