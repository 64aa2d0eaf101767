/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.caltatia.venue.customer.ui.adapter.match;

public class MatchStub {
}
