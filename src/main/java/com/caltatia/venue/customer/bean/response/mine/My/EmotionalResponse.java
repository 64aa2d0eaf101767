/*
 * Holds one option as a single name string with a getter and setter.
 */
package com.caltatia.venue.customer.bean.response.mine.My;

/**
 * 情感状态选项
 */
public class EmotionalResponse {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
