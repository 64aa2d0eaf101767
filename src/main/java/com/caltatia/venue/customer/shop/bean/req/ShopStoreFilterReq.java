/*
 * Store query with paging, shop name, sport, price bounds and a typed list of shop ids. The prices
 * are strings, so nothing here checks that they are numbers or that min is below max.
 */
package com.caltatia.venue.customer.shop.bean.req;

import java.util.ArrayList;

public class ShopStoreFilterReq {

//    pageNo: 页码
//• pageSize: 每页数据条数
//• shopName: 商铺名称
//• sportId: 运动项目
//• minPrice: 最小价格
//• maxPrice: 最大价格

    public int pageNo;
    public int pageSize;
    public String shopName;
    public String sportId;
    public String minPrice;
    public String maxPrice;
    public ArrayList<String> shopIds;

    /**
     * Lists all seven fields in declaration order and quotes the strings. A null list prints as
     * shopIds=null.
     */
    @Override
    public String toString() {
        return "ShopStoreFilterReq{" +
                "pageNo=" + pageNo +
                ", pageSize=" + pageSize +
                ", shopName='" + shopName + '\'' +
                ", sportId='" + sportId + '\'' +
                ", minPrice='" + minPrice + '\'' +
                ", maxPrice='" + maxPrice + '\'' +
                ", shopIds=" + shopIds +
                '}';
    }
}
