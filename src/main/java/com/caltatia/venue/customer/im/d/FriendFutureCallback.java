/*
 * Callback contract for friend-request pendency data, delivered either as one item with a
 * timestamp or as a whole list.
 */
package com.caltatia.venue.customer.im.d;

import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;

import java.util.List;

public interface FriendFutureCallback {
    public void onFriendFutureItem(TIMFriendFutureItem item, long timestamp);
    public void onFriendFutureList(List<TIMFriendFutureItem> list);
}
