/*
 * Sectioned list item: either a header row with a title or a row wrapping one FilterConditionBean.
 */
package com.caltatia.venue.customer.shop.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ShopFilterBean extends SectionEntity<FilterConditionBean> {

    public ShopFilterBean(FilterConditionBean filterConditionBean) {
        super(filterConditionBean);

    }

    public ShopFilterBean(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
