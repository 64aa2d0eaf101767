/*
 * Describes one donation step record, which can nest further records in progressList and carry
 * step progress beans. getItemType returns the public type field, so type chooses the item kind in
 * a multi-item list adapter.
 */
package com.caltatia.venue.customer.bean.response.step;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caltatia.venue.customer.bean.step.StepProgressBean;

import java.util.List;

public class DonationStepRecordResponse implements MultiItemEntity {
    /**
     * Defaults to the string "0", so an unset record reads as zero rather than null.
     */
    public String stepNum = "0";
    public List<DonationStepRecordResponse> progressList;
    public List<StepProgressBean> stepProgressBeans;
    public String coverMechanismName;
    public String coverProjectName;
    public long money;
    public long dataTime;
    public int type;
    public String coverProjectLogo;

    @Override
    public int getItemType() {
        return type;
    }
}
