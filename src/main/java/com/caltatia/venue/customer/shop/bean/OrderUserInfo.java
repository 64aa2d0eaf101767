/*
 * Serializable buyer contact details; every field starts as an empty string, not null.
 */
package com.caltatia.venue.customer.shop.bean;

import java.io.Serializable;

public class OrderUserInfo implements Serializable {
    public String name = "";
    public String phone = "";
    public String address = "";
    public String idCard = "";

}
