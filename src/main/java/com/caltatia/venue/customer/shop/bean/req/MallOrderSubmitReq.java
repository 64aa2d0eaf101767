/*
 * Order submit request with product, product detail, address and voucher ids, a boxed quantity and
 * a nested taker record. Boxed fields stay null until they are set.
 */
package com.caltatia.venue.customer.shop.bean.req;

public class MallOrderSubmitReq {
    public String productId;
    public String productDetailId;
    public String addressId;
    public TakerInfoDto takerInfoDto;
    //• num:下单数量
    public Integer num;
    public String voucherId;

    /**
     * Declared static, so a taker record can be created without a request instance.
     */
    public static class TakerInfoDto {

        public String takerName;
        public String takerPhone;
        public String takerIdCard;
        public String takerAddress;
        public String takerLat;
        public String takerLon;
        //ticketWayGet 取票方式
        //ticketWayUse 检票方式
        public Integer ticketWayGet;
        public Integer ticketWayUse;
    }
}
