/*
 * Supplies one competition level option to a picker view: the picker shows comment through
 * getPickerViewText, while the int val is kept alongside it.
 */
package com.caltatia.venue.customer.bean.response.match;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 比赛级别
 */

public class CompetitionLevelResp implements IPickerViewData {

    public String comment;
    public int val;


    @Override
    public String getPickerViewText() {
        return comment;
    }
}
