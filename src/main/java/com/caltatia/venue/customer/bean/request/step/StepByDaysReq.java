/*
 * Request body of step records, each a dataTime text and a step count.
 */
package com.caltatia.venue.customer.bean.request.step;

import java.util.List;

public class StepByDaysReq {

    public List<StepRecord> dtos;

    public static class StepRecord {
        public String dataTime;
        public long step;
    }
}
