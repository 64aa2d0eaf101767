/*
 * Relative endpoint paths used as Retrofit annotation values in ShopApi; a few ShopApi methods use
 * inline literals instead.
 */
package com.caltatia.venue.customer.shop.constants;

/**
 * Interface fields are implicitly static final compile-time constants, which annotations require.
 * Without a leading slash, Retrofit appends each path to the base URL's path.
 */
public interface ApiPaths {
    //商城轮播图
    String MALL_BANNER_LIST_PATH = "mall/banner/getMallBannerList";
    //获取所有一级分类项目
    String PRODUCT_TYPE_FIRST_LIST_PATH = "mall/productType/queryAllFirstType";
    //获取所有运动项目
    String SPORT_TYPE_LIST_PATH = "mall/sportType/selectAll/v2";
    //获取所有状态数据
    String BUSINESS_STATUS_LIST_PATH = "mall/enum/listProductBusinessStatus";
    //分类商品查询
    String PRODUCT_SEARCH_PATH = "mall/product/listSearchProduct/v2";
    //商城活动订单提交
    String MALL_ORDER_SUBMIT_PATH = "order/mallOrder/submit";
    //获取商品详情
    String PRODUCT_DETAIL_PATH = "mall/product/getMallProductDetail";
    //获取首页banner图
    String HOME_BANNER_LIST_PATH = "content/banner/homebanner/list";
    //商品购买校验
    String PRODUCT_PURCHASE_VALIDATE_PATH = "mall/product/mallProductPurchaseValidate/v2";
    //查询商家详情
    String SHOP_DETAIL_PATH = "mall/shop/serchShopDetails/v2";
    //检查是否收藏
    String COLLECTION_CHECK_PATH = "mall/userCollection/isCollection";
    //商品收藏
    String COLLECTION_ADD_PATH = "mall/userCollection/add/v2";
    //取消收藏
    String COLLECTION_CANCEL_PATH = "mall/userCollection/cancel/v2";
    //获取跳转页面布局
    String JUMP_LAYOUT_PATH = "mall/home/jumpLayout/v2";
    //分类商铺查询
    String SHOP_LIST_PATH = "mall/shop/serchShopList/v2";
    //获取商店banner轮播
    String BASE_BANNER_PATH = "mall/banner/base";
    //商城首页
    String SHOPPING_HOME_PATH = "mall/home/queryShoppingHomeInfo";
    //添加用户地址
    String ADDRESS_INSERT_PATH = "user/userAddress/insertSelective";
    //删除用户地址
    String ADDRESS_DELETE_PATH = "user/userAddress/deleteByPrimaryKey";
    //更新用户地址
    String ADDRESS_UPDATE_PATH = "user/userAddress/updateByUserId";
    //查询分页用户地址
    String ADDRESS_PAGE_PATH = "user/userAddress/selectPageByUserId";


}
