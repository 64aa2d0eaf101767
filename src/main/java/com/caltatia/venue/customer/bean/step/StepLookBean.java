/*
 * Serializable snapshot of a step history list, its chosen entry and totals; serializing throws
 * NotSerializableException unless StepHistoryResponse is Serializable too.
 */
package com.caltatia.venue.customer.bean.step;

import com.caltatia.venue.customer.bean.response.step.StepHistoryResponse;

import java.io.Serializable;
import java.util.List;

public class StepLookBean implements Serializable {
    public List<StepHistoryResponse> data;//历史列表数据
    public StepHistoryResponse selectResponse;//选中
    public long totalTime;//时间
    public double totalKm;//距离
    public long totalSpeed;//速度
    public long totalStep;//步数
    public long totalCalorie;//热量

}
