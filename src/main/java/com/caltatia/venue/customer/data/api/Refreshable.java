/*
 * A one-method callback; each implementer decides what refresh() reloads.
 */
package com.caltatia.venue.customer.data.api;

public interface Refreshable {
    void refresh();
}
