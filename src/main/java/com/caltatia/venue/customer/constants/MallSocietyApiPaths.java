/*
 * Lists relative server paths for favourite products and shops, the personal-center tab, sign-in
 * and door ticket status lookups.
 */
package com.caltatia.venue.customer.constants;

/**
 * Its signStatusPath value matches VenueApiPaths.signStatusPath, so changing one without the other
 * splits callers between two endpoints.
 */
public interface MallSocietyApiPaths {


    /**
     * 我的收藏商品列表
     *
     */
    String myProductListPath = "mall/userCollection/myProductList";

    /**
     * 我的收藏店铺列表
     *
     */
    String myShopListPath = "mall/userCollection/myShopList";

    /**
     * 个人中心例如积分等相关信息
     *
     */
    String appMyTabInfoPath = "user/bmi/appMyTabInfo";
    /**
     * 签到
     *
     */
    String signPath = "society/veSign/sign";

    /**
     * 签到状态查询、签到排行
     *
     */
    String signStatusPath = "society/veSign/signStatus";

    /**
     * 门票订单查询门票状态
     *
     */
    String doorTicketListPath = "venue/veDoorTicket/getDoorTicketList";
}
