/*
 * Request body with a description text and a parent id text.
 */
package com.caltatia.venue.customer.bean.request.user;

public class AddCommentBody {
    public	String	description;
    public	String	parentId;
}
