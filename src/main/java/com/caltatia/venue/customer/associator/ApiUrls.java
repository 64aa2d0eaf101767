package com.caltatia.venue.customer.associator;

/**
 * 会员卡相关接口地址
 */

public class ApiUrls {

    /**
     * -- 接口地址集 --
     **/
    // 我的会员卡
    public static final String MY_ASSOCIATOR_CARD_PATH = "associator/associatorCard/myCard";

    // 我的卡列表
    public static final String MEMBER_CARD_LIST_PATH = "member/memberCard/myCardlist";

    // 会员卡列表
    public static final String ASSOCIATOR_CARD_LIST_PATH = "associator/associatorCardSpecificType/veAssociatorCard/list";

    // 购买会员卡
    public static final String BUY_CARD_PATH = "order/userorder/buyCard";

    // 充值订单创建
    public static final String RECHARGE_ORDER_PATH = "order/userorder/reCharge/{cardNo}";

    // 会员卡消费券
    public static final String MY_VOUCHER_CARD_PATH = "sysVoucher/myCard/{cardNo}";

}
