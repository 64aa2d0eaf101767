/*
 * Pairs an EventType with a payload of type T, so subscribers receive data along with the event
 * kind.
 */
package com.caltatia.venue.customer.event;

/**
 * 带数据的事件
 * 泛型T 规定的对应的数据
 */


public class DataEvent<T> {

    public EventType source;
    public T payload;

    public DataEvent(EventType source, T payload) {
        this.source = source;
        this.payload = payload;
    }
}
