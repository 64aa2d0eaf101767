/*
 * Request body naming a product by its string id and its numeric type.
 */
package com.caltatia.venue.customer.shop.bean.req;

public class AddFavoriteBody {
    public String productId;
    public int productType;
}
