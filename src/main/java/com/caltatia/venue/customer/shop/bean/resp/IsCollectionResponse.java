/*
 * isCollection holds HAS_COLLECTION (1) or NOT_COLLECTION (0) as a plain int.
 */
package com.caltatia.venue.customer.shop.bean.resp;

public class IsCollectionResponse {

    public static final int HAS_COLLECTION = 1;
    public static final int NOT_COLLECTION = 0;

    //0:未收藏1: 收藏
    public int isCollection;

}
