/*
 * Mutable holder pairing an int code with an arbitrary payload object.
 */
package com.caltatia.venue.customer.bean;

public final class MessageEvent {
    public int what;
    public Object obj;
}
