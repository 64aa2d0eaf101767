/*
 * Mutable bean carrying one text field; the getter returns exactly what the setter last stored, or
 * null if unset.
 */
package com.caltatia.venue.customer.bean.response.order;

/**
 * 退款原因
 */
public class RefundsTypeResponse {
    private String comment;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
