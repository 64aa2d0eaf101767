/*
 * Declares an empty class with no fields or methods.
 */
package com.caltatia.venue.customer.shop.ui.fragment;

public class ShoppingMallPlaceholder {


}
