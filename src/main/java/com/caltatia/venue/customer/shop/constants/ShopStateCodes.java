/*
 * Four int state constants whose values run from 1 to 4.
 */
package com.caltatia.venue.customer.shop.constants;

public interface ShopStateCodes {
    int STATE_1 = 1;
    int STATE_2 = 2;
    int STATE_3 = 3;
    int STATE_4 = 4;
}
