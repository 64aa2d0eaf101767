/*
 * Lists server paths for venue search, sport types, areas and business districts, app version
 * checks, sign status, token refresh, open-city checks and home-page coupons.
 */
package com.caltatia.venue.customer.constants;

/**
 * Most values are relative and begin with a module segment such as venue, content, society, user
 * or operation. The javadoc on some fields repeats the path with a leading slash.
 */
public interface VenueApiPaths {
    String searchVenueListPath = "venue/venue/searchVenueList";
    String findAllSportTypeByVenueIdPath = "venue/venueSportsType/findAllSportTypeByVenueId";
    String getChildrenByNamePath = "venue/chnArea/getChildrenByName";
    String getBusinessAreaByPidPath = "venue/CBD/getBusinessAreaByPid";
    /**
     * validateAppVersionPath lives under content rather than venue, so its module segment differs
     * from its neighbours.
     */
    String validateAppVersionPath = "content/appVersion/vali";
    String signStatusPath = "society/veSign/signStatus";
    String refreshTokenPath = "user/user/refresh_token";
    String isOpenCityPath = "venue/chnArea/isOpenCity";
    /**
     * 查询
     * /operation/venue/advancedSearch/list/search
     */
    String advancedSearchPath = "operation/venue/advancedSearch/list/search";
    /**
     * 检验老用户是否可领取优惠券
     * /operation/coupon/getOldUserCoupon
     */
    String oldUserCouponPath = "operation/coupon/getOldUserCoupon";
    /**
     * 首页开屏优惠券查看
     * /operation/coupon/getIndexYhqShow
     */
    String indexYhqShowPath = "operation/coupon/getIndexYhqShow";
    /**
     * 首页开屏优惠券REMOVE
     * /operation/coupon/removeIndexYhqShow
     */
    String removeIndexYhqShowPath = "operation/coupon/removeIndexYhqShow";
    /**
     * 通过场地区域查询场地
     */
    String searchVenueListByRangePath = "/venue/venue/searchVenueListByRange";
    /**
     * 查询场地区域（app首页下拉）
     * /venue/areaType/queryVenueAreaType
     */
    String queryVenueAreaTypePath = "venue/areaType/queryVenueAreaType";


}
