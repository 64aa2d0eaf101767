/*
 * Retrofit turns this interface into HTTP calls for shop home, banners, categories, favorites,
 * coupons, product detail, purchase checks, orders and user addresses. Each method returns an
 * RxJava Observable of Response wrapping RespInfo. Callers therefore see the HTTP status as well
 * as the decoded body, and no request is sent until the Observable is subscribed. Paths come from
 * ApiPaths or inline literals and are resolved against the Retrofit base URL. Body arguments go
 * through the instance's converter. Query arguments are added to the URL, with ints as decimal
 * text, and a null String query value is left out.
 */
package com.caltatia.venue.customer.shop.api;

import io.reactivex.Observable;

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

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.Response;
import retrofit2.http.Body;

/**
 * Because the result type is Response, a non-2xx status still arrives through onNext and must be
 * checked by the caller; onError receives network or conversion failures. Some methods send no
 * body at all, such as getMallBanners, even though it uses POST. cancelFavorite uses DELETE with
 * only a query parameter. selectUserAddressPage sends paging as query parameters and its filter as
 * a JSON body in the same request.
 */
public interface ShopApi {
    //商城首页
    @POST(ApiPaths.SHOPPING_HOME_PATH)
    Observable<Response<RespInfo<List<MultiTypeResponse>>>> queryShoppingHome(@Body HomeRecommendBody homeRecommendBody);

    //商城轮播图
    @POST(ApiPaths.MALL_BANNER_LIST_PATH)
    Observable<Response<RespInfo<List<GoodsBanner>>>> getMallBanners();

    //获取首页banner图
    @GET(ApiPaths.HOME_BANNER_LIST_PATH)
    Observable<Response<RespInfo<List<BannersResponse>>>> getHomeBannerList();

    //搜索首页
    @POST("mall/home/search")
    Observable<Response<RespInfo<List<MultiTypeResponse>>>> searchHomeRecommend(@Body HomeRecommendBody homeRecommendBody);

    //获取所有一级分类项目
    @GET(ApiPaths.PRODUCT_TYPE_FIRST_LIST_PATH)
    Observable<Response<RespInfo<List<ProductTypeResp>>>> listProductTypes();

    //商品收藏
    @POST(ApiPaths.COLLECTION_ADD_PATH)
    Observable<Response<RespInfo<String>>> addFavorite(@Body AddFavoriteBody addFavoriteBody);

    //取消收藏
    @DELETE(ApiPaths.COLLECTION_CANCEL_PATH)
    Observable<Response<RespInfo<String>>> cancelFavorite(@Query("productId") String productId);

    //检查是否收藏
    @GET(ApiPaths.COLLECTION_CHECK_PATH)
    Observable<Response<RespInfo<IsCollectionResponse>>> checkFavorite(@Query("productId") String productId, @Query("productType") int productType);

    //领取优惠券
    @POST("operation/coupon/clickGetCoupon")
    Observable<Response<RespInfo<String>>> claimCoupon(@Body CouponGetReq couponGetRequest);

    //获取可领取的优惠券列表
    @GET("operation/coupon/getCanReceiveVoucherList")
    Observable<Response<RespInfo<List<VoucherListResponse>>>> getReceivableVouchers(
            @Query("id") String id, @Query("voucherType") int voucherType,
            @Query("detailType") int detailType);

    //获取所有运动项目
    @GET(ApiPaths.SPORT_TYPE_LIST_PATH)
    Observable<Response<RespInfo<List<SportTypeResp>>>> listSportTypes();

    //获取所有状态数据
    @GET(ApiPaths.BUSINESS_STATUS_LIST_PATH)
    Observable<Response<RespInfo<List<BusinessStatusResp>>>> listBusinessStatus(@Query("type") int queryType);

    //分类商品查询
    @POST(ApiPaths.PRODUCT_SEARCH_PATH)
    Observable<Response<RespInfo<ShopHotResp>>> searchProducts(@Body ShopFilterReq filterReq);

    //分类商铺查询
    @POST(ApiPaths.SHOP_LIST_PATH)
    Observable<Response<RespInfo<List<ShopsResponse>>>> searchShops(@Body ShopStoreFilterReq shopFilterReq);

    //获取商品详情
    @POST(ApiPaths.PRODUCT_DETAIL_PATH)
    Observable<Response<RespInfo<List<GoodsAttrsResponse>>>> getGoodsAttrs(@Body GoodsAttrsBody body);

    //获取跳转页面布局
    @GET(ApiPaths.JUMP_LAYOUT_PATH)
    Observable<Response<RespInfo<Integer>>> getJumpLayout(@Query("shopId") String shopId);

    //商城活动订单提交
    @POST(ApiPaths.MALL_ORDER_SUBMIT_PATH)
    Observable<Response<RespInfo<OrderResp>>> submitOrder(@Body MallOrderSubmitReq mallOrderSubmitReq);

    //商品购买校验
    @POST(ApiPaths.PRODUCT_PURCHASE_VALIDATE_PATH)
    Observable<Response<RespInfo<GoodsBuyValidateResponse>>> validateGoodsPurchase(@Body GoodsBuyValidate goodsBuyValidate);

    //获取商店banner轮播
    @POST(ApiPaths.BASE_BANNER_PATH)
    Observable<Response<RespInfo<List<BannersResponse>>>> getShopBanners(@Body ShopBannerBody basicBanner);

    //查询商家详情
    @GET(ApiPaths.SHOP_DETAIL_PATH)
    Observable<Response<RespInfo<ShopDetailResponse>>> getShopDetail(@Query("shopId") String shopId);

    //商品详情查询
    @GET("mall/product/getMallProductInfo/v2")
    Observable<Response<RespInfo<GoodsDetailResponse>>> getGoodsDetail(@Query("productId") String productId);

    //添加用户地址
    @POST(ApiPaths.ADDRESS_INSERT_PATH)
    Observable<Response<RespInfo<UserAddressResponse>>> addUserAddress(@Body UserAddressBody req);

    //删除用户地址
    @POST(ApiPaths.ADDRESS_DELETE_PATH)
    Observable<Response<RespInfo<Integer>>> deleteUserAddress(@Body UserAddressBody req);

    //更新用户地址
    @POST(ApiPaths.ADDRESS_UPDATE_PATH)
    Observable<Response<RespInfo<Integer>>> updateUserAddress(@Body UserAddressBody req);

    //查询用户地址分页
    @POST(ApiPaths.ADDRESS_PAGE_PATH)
    Observable<Response<RespInfo<List<UserAddressResponse>>>> selectUserAddressPage(@Query("pageNo") int page, @Query("pageSize") int pageSize, @Body UserAddressBody req);
}
