/*
 * Shop detail held as strings and string lists. followNumStr starts at "0", while followNum has no
 * default and stays null unless it is set.
 */
package com.caltatia.venue.customer.shop.bean.resp;

import java.util.List;

public class ShopDetailResponse {

    public String id;
    public String shopName;
    public String img;
    public String minPrice;//最小价格
    public String maxPrice;//最大价格
    public List<String> productType;//商品类型
    public List<String> sportType;
    public String phone;// 联系方式
    public String followNum;// 收藏数
    public String followNumStr = "0";
    public String shareUrl;    //分享url
    public int isCollection;

}
