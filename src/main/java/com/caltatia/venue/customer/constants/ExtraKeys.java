/*
 * Gathers the string keys used to put and read extras between screens, so one place decides each
 * key's text. Keys are matched by exact value, so two constants with the same text would overwrite
 * each other's data.
 */
package com.caltatia.venue.customer.constants;

/**
 * 统一管理getIntent().getXXX(Key) 中的key 避免出现重复
 * <p>
 * 避免出现如"name","age"的key,这样重复率太高.因为不同的界面或者是fragment中可能会有重复.
 */

public interface ExtraKeys {

    /**
     * SHOP_IDS differs from shopIdKey's SHOP_ID by one letter. Sender and receiver must use the
     * same constant, or the lookup finds nothing.
     */
    String shopIdsKey = "SHOP_IDS";
    /**
     * 康体医疗tab页面取名称标题
     */
    String storesNameKey = "STORES_Name";

    /**
     * 商品的分类集合
     */
    String productTypeKey = "PRODUCT_TYPE";

    /**
     * 商品的id
     */
    String goodIdsKey = "GOOD_IDS";

    /**
     * 订单编号
     */
    String orderNoKey = "order_no";

    /**
     * 全部商品的标题
     */
    String allGoodsTitleKey = "AllGoodsTile";

    /**
     * 存放内容
     */
    String dataKey = "DATA";


    /**
     * 存放表单
     */
    String formKey = "FORM";

    /**
     * 存放id
     */
    String idKey = "ID";

    /**
     * 存放角色
     */
    String roleKey = "ROLE";

    /**
     * 存放状态
     */
    String statusKey = "STASUS";

    /**
     * SwipeRefresh刷新
     */
    String swipeRefreshKey = "SWIPE_REFRESH";

    /**
     * 我的账户
     */
    String accountKey = "ACCOUNT";
    /**
     * 订单类型
     */
    String orderTypeKey = "ORDER_TYPE";
    //场地类型下标
    String sportIndexKey = "SPORT_INDEX";
    // 场地类型Id
    String sportIdKey = "SPORT_ID";

    //优惠券类型
    String voucherTypeKey = "VOUCHER_TYPE";

    //会员卡类型
    String associatorTypeKey = "ASSOCIATOR_TYPE";
    //web   URL
    String urlKey = "URL";

    /**
     * Venue name and id travel as separate extras, so a screen needing both must put and read both
     * keys.
     */
    String venueNameKey = "VENUE_NAME";
    /**
     * VENUE_ID is distinct from the generic ID key, so reading idKey will not return a venue id
     * put here.
     */
    String venueIdKey = "VENUE_ID";

    //分享实体类
    String shareKey = "SHARE";

    //队伍页面参赛队伍信息
    String altaKey = "ALTA";
    //队伍页面索引
    String indexKey = "INDEX";
    // 队伍页面计数器
    String countKey = "COUNT";
    //teamid
    String teamIdKey = "ID_TEAM";
    //from跳转标识
    String fromKey = "FROM";
    //团队数据实体
    String teamKey = "TEAM";
    //获取联盟队长名称
    String altaNameKey = "ALTA_NAME";
    // 身份判断
    String typeKey = "TYPE";
    //门票界面
    String doorTicketKey = "DOOR_TICKET";

    /**
     * 商户id
     */
    String shopIdKey = "SHOP_ID";
}
