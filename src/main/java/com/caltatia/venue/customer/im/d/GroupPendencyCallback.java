/*
 * Callback contract for group join-request pendency data, delivered either as one item with a
 * timestamp or as a whole list.
 */
package com.caltatia.venue.customer.im.d;

import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;

import java.util.List;

public interface GroupPendencyCallback {
    public void onGroupPendencyItem(TIMGroupPendencyItem item, long timestamp);
    public void onGroupPendencyList(List<TIMGroupPendencyItem> list);
}
