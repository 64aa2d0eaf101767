// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (library not served).
package com.chad.library.adapter.base.entity;

/**
 * A row that tells a multi-type adapter which layout it uses.
 */
public interface MultiItemEntity {
    int getItemType();
}
