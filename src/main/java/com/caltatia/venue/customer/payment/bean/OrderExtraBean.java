/*
 * Declares an empty payment bean with no fields, methods or behaviour.
 */
package com.caltatia.venue.customer.payment.bean;

@SuppressWarnings("WeakerAccess")
public class OrderExtraBean {
}
