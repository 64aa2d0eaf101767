/*
 * Holds a modulus and a public key, both as plain strings.
 */
package com.caltatia.venue.customer.bean.response.system;

public class PublicKeyResponse {

    public String modulus;
    public String publicKey;

}
