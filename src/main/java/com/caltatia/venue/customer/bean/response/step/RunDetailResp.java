/*
 * Public fields for one run: its timing, step count, metre distance and calorie figures. Frequency
 * samples are Long values and speed samples are strings. Coordinates reuse the request-side
 * LonLatArraysReq and LonLatArrayReq types.
 */
package com.caltatia.venue.customer.bean.response.step;

import com.caltatia.venue.customer.bean.request.step.LonLatArrayReq;
import com.caltatia.venue.customer.bean.request.step.LonLatArraysReq;

import java.util.List;

public class RunDetailResp {

    public long time;
    public int type;
    public long step;
    public long createTime;
    public long endTime;
    public double metre;
    public long startTime;
    public int calorie;
    public List<Long> frequencyArray;
    public List<String> speedArray;
    public List<LonLatArraysReq> lonLatArrays;
    public List<LonLatArrayReq> lonLatPointArray;


}
