/*
 * Declares an empty class with no fields or methods to carry.
 */
package com.caltatia.venue.customer.bean.response.post;

public class PostAckResponse {
}
