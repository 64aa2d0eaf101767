/*
 * Sport entry with a boxed inc and a name. The name-only constructor leaves inc null.
 */
package com.caltatia.venue.customer.shop.bean.resp;

public class SportTypeResp {

    public Integer inc;
    public String name;

    public SportTypeResp() {
    }
    public SportTypeResp(String name) {
        this.name = name;
    }
}
