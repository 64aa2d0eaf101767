package com.caltatia.venue.customer.event;

/**
 * EventBus Event type that has only Event type. just send a Action.
 */


public class ActionEvent {
    /**
     * The only field, and it is not checked for null. No payload travels with this event.
     */
    public EventType source;

    public ActionEvent(EventType source) {
        this.source = source;
    }
}
