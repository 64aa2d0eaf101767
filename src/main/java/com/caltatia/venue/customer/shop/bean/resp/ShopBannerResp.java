/*
 * Banner record with id, image, inner json string, status, link type, sort order, creation time
 * and outer link. It also holds an InsideJson that has only a product id.
 */
package com.caltatia.venue.customer.shop.bean.resp;

public class ShopBannerResp {

//    　• id:bannerId,
//    • imgUrl:图片地址,
//            • insideJsonParam:点击Url跳转内部模快的json串,
//    • linkInside:点击跳转类型(0:外部链接,1:跳转内部模块 2：关联商品),
//            • orderNum:排序值,
//    • status:状态(0:未上架1:上架)


    public String id;
    public String imgUrl;
    public String insideJsonParam;
    public int status;
    public String linkInside;
    public int orderNum;
    public long createTime;

    public String linkOutside;//链接url
    public InsideJson insideJson;

    public class InsideJson {
        public String productId;
    }

}
