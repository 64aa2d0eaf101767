/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.caltatia.venue.customer.ui.fragment.userposts;

public class EmptyFragment {
}
