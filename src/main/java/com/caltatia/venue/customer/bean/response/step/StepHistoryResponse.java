/*
 * Holds one step-history entry with public fields for steps, distance, calories, run and cycling
 * figures, dates and user identity. It implements Serializable, and each field is a primitive or
 * String, so any field added later has to be serializable too.
 */
package com.caltatia.venue.customer.bean.response.step;

import java.io.Serializable;

public class StepHistoryResponse implements Serializable {

    public String time;
    public long step;
    public String distance;
    public String metre;
    public long calorie;
    public int month;
    public int maxProgress;
    public boolean isSelect;
    public long dataTime;

    public String endTime;
    public String startTime;
    public String createTime;
    public double run;
    public double cycling;
    public long runTime;
    public long cyclingTime;
    public long runCalorie;
    public long cyclingCalorie;
    public String type;
    public String id;
    public String userNickname;
    public String userId;
    public String year;


}
