package com.caltatia.venue.customer.shop.api;

import c.a.x;

import com.caltatia.venue.customer.bean.MultiTypeResponse;
import com.caltatia.venue.customer.bean.request.HomeRecommendBody;
import com.caltatia.venue.customer.shop.bean.GoodsBanner;
import com.caltatia.venue.customer.shop.bean.req.AddFavoriteBody;
import com.caltatia.venue.customer.shop.bean.req.CouponGetReq;
import com.caltatia.venue.customer.shop.bean.req.GoodsAttrsBody;
import com.caltatia.venue.customer.shop.bean.req.GoodsBuyValidate;
import com.caltatia.venue.customer.shop.bean.req.MallOrderSubmitReq;
import com.caltatia.venue.customer.shop.bean.req.ShopBannerBody;
import com.caltatia.venue.customer.shop.bean.req.ShopFilterReq;
import com.caltatia.venue.customer.shop.bean.req.ShopStoreFilterReq;
import com.caltatia.venue.customer.shop.bean.req.UserAddressBody;
import com.caltatia.venue.customer.shop.bean.resp.BannersResponse;
import com.caltatia.venue.customer.shop.bean.resp.BusinessStatusResp;
import com.caltatia.venue.customer.shop.bean.resp.GoodsAttrsResponse;
import com.caltatia.venue.customer.shop.bean.resp.GoodsBuyValidateResponse;
import com.caltatia.venue.customer.shop.bean.resp.GoodsDetailResponse;
import com.caltatia.venue.customer.shop.bean.resp.IsCollectionResponse;
import com.caltatia.venue.customer.shop.bean.resp.OrderResp;
import com.caltatia.venue.customer.shop.bean.resp.ProductTypeResp;
import com.caltatia.venue.customer.shop.bean.resp.ShopDetailResponse;
import com.caltatia.venue.customer.shop.bean.resp.ShopHotResp;
import com.caltatia.venue.customer.shop.bean.resp.ShopsResponse;
import com.caltatia.venue.customer.shop.bean.resp.SportTypeResp;
import com.caltatia.venue.customer.shop.bean.resp.UserAddressResponse;
import com.caltatia.venue.customer.shop.constants.ApiPaths;
import com.caltatia.venue.customer.voucher.response.VoucherListResponse;
import com.alnovex.app.library.bean.RespInfo;

import java.util.List;

import k.c.b_2;
import k.c.f_2;
import k.c.o;
import k.c.t;
import k.m;

/**
 * Shop, favorite, coupon and user address requests. Most paths come from ApiPaths, but home
 * search, both coupon calls and the v2 goods detail use literal strings here, so a path change may
 * need edits in both files. getGoodsAttrs and getGoodsDetail go to different paths and return
 * different types. selectUserAddressPage sends pageNo and pageSize alongside the address body.
 */
public interface ShopApi {
    //商城首页
    @o(a = ApiPaths.SHOPPING_HOME_PATH)
    x<m<RespInfo<List<MultiTypeResponse>>>> queryShoppingHome(@k.c.a_2 HomeRecommendBody homeRecommendBody);

    //商城轮播图
    @o(a = ApiPaths.MALL_BANNER_LIST_PATH)
    x<m<RespInfo<List<GoodsBanner>>>> getMallBanners();

    //获取首页banner图
    @f_2(a = ApiPaths.HOME_BANNER_LIST_PATH)
    x<m<RespInfo<List<BannersResponse>>>> getHomeBannerList();

    //搜索首页
    @o(a = "mall/home/search")
    x<m<RespInfo<List<MultiTypeResponse>>>> searchHomeRecommend(@k.c.a_2 HomeRecommendBody homeRecommendBody);

    //获取所有一级分类项目
    @f_2(a = ApiPaths.PRODUCT_TYPE_FIRST_LIST_PATH)
    x<m<RespInfo<List<ProductTypeResp>>>> listProductTypes();

    //商品收藏
    @o(a = ApiPaths.COLLECTION_ADD_PATH)
    x<m<RespInfo<String>>> addFavorite(@k.c.a_2 AddFavoriteBody addFavoriteBody);

    //取消收藏
    @b_2(a = ApiPaths.COLLECTION_CANCEL_PATH)
    x<m<RespInfo<String>>> cancelFavorite(@t(a = "productId") String productId);

    //检查是否收藏
    @f_2(a = ApiPaths.COLLECTION_CHECK_PATH)
    x<m<RespInfo<IsCollectionResponse>>> checkFavorite(@t(a = "productId") String productId, @t(a = "productType") int productType);

    //领取优惠券
    @o(a = "operation/coupon/clickGetCoupon")
    x<m<RespInfo<String>>> claimCoupon(@k.c.a_2 CouponGetReq couponGetRequest);

    //获取可领取的优惠券列表
    @f_2(a = "operation/coupon/getCanReceiveVoucherList")
    x<m<RespInfo<List<VoucherListResponse>>>> getReceivableVouchers(
            @t(a = "id") String id, @t(a = "voucherType") int voucherType,
            @t(a = "detailType") int detailType);

    //获取所有运动项目
    @f_2(a = ApiPaths.SPORT_TYPE_LIST_PATH)
    x<m<RespInfo<List<SportTypeResp>>>> listSportTypes();

    //获取所有状态数据
    @f_2(a = ApiPaths.BUSINESS_STATUS_LIST_PATH)
    x<m<RespInfo<List<BusinessStatusResp>>>> listBusinessStatus(@t(a = "type") int queryType);

    //分类商品查询
    @o(a = ApiPaths.PRODUCT_SEARCH_PATH)
    x<m<RespInfo<ShopHotResp>>> searchProducts(@k.c.a_2 ShopFilterReq filterReq);

    //分类商铺查询
    @o(a = ApiPaths.SHOP_LIST_PATH)
    x<m<RespInfo<List<ShopsResponse>>>> searchShops(@k.c.a_2 ShopStoreFilterReq shopFilterReq);

    //获取商品详情
    @o(a = ApiPaths.PRODUCT_DETAIL_PATH)
    x<m<RespInfo<List<GoodsAttrsResponse>>>> getGoodsAttrs(@k.c.a_2 GoodsAttrsBody body);

    //获取跳转页面布局
    @f_2(a = ApiPaths.JUMP_LAYOUT_PATH)
    x<m<RespInfo<Integer>>> getJumpLayout(@t(a = "shopId") String shopId);

    //商城活动订单提交
    @o(a = ApiPaths.MALL_ORDER_SUBMIT_PATH)
    x<m<RespInfo<OrderResp>>> submitOrder(@k.c.a_2 MallOrderSubmitReq mallOrderSubmitReq);

    //商品购买校验
    @o(a = ApiPaths.PRODUCT_PURCHASE_VALIDATE_PATH)
    x<m<RespInfo<GoodsBuyValidateResponse>>> validateGoodsPurchase(@k.c.a_2 GoodsBuyValidate goodsBuyValidate);

    //获取商店banner轮播
    @o(a = ApiPaths.BASE_BANNER_PATH)
    x<m<RespInfo<List<BannersResponse>>>> getShopBanners(@k.c.a_2 ShopBannerBody basicBanner);

    //查询商家详情
    @f_2(a = ApiPaths.SHOP_DETAIL_PATH)
    x<m<RespInfo<ShopDetailResponse>>> getShopDetail(@t(a = "shopId") String shopId);

    //商品详情查询
    @f_2(a = "mall/product/getMallProductInfo/v2")
    x<m<RespInfo<GoodsDetailResponse>>> getGoodsDetail(@t(a = "productId") String productId);

    //添加用户地址
    @o(a = ApiPaths.ADDRESS_INSERT_PATH)
    x<m<RespInfo<UserAddressResponse>>> addUserAddress(@k.c.a_2 UserAddressBody req);

    //删除用户地址
    @o(a = ApiPaths.ADDRESS_DELETE_PATH)
    x<m<RespInfo<Integer>>> deleteUserAddress(@k.c.a_2 UserAddressBody req);

    //更新用户地址
    @o(a = ApiPaths.ADDRESS_UPDATE_PATH)
    x<m<RespInfo<Integer>>> updateUserAddress(@k.c.a_2 UserAddressBody req);

    //查询用户地址分页
    @o(a = ApiPaths.ADDRESS_PAGE_PATH)
    x<m<RespInfo<List<UserAddressResponse>>>> selectUserAddressPage(@t(a = "pageNo") int page, @t(a = "pageSize") int pageSize, @k.c.a_2 UserAddressBody req);
}
