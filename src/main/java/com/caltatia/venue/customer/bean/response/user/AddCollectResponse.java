/*
 * Empty final class; it declares no fields or methods.
 */
package com.caltatia.venue.customer.bean.response.user;

public final class AddCollectResponse {

}
