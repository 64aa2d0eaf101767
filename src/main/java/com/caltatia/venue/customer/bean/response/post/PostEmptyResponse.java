/*
 * Declares an empty class that holds no fields or methods at all.
 */
package com.caltatia.venue.customer.bean.response.post;

public class PostEmptyResponse {
}
