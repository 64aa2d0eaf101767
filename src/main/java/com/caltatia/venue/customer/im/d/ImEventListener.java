/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.caltatia.venue.customer.im.d;

public interface ImEventListener {
}
