/*
 * Groups a tag string and three int codes as shared constants.
 */
package com.caltatia.venue.customer.shop.constants;

public interface ProductDetailCodes {

    String PRODUCT_DETAIL_TAG = "lg:product:detail";
    int DETAIL_CODE_A = 11;
    int DETAIL_CODE_B = 10;
    int DETAIL_CODE_C = 8;

}
