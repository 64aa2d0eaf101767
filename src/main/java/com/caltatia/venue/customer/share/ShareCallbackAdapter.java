/*
 * Empty defaults, so subclasses override only the events they need; ShareHelper calls reset after
 * every result, error or cancel.
 */
package com.caltatia.venue.customer.share;

public abstract class ShareCallbackAdapter implements ShareCallback{

    @Override
    public void onStart() {

    }

    @Override
    public void onResult() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onCancel() {

    }

    public void reset() {

    }
}
