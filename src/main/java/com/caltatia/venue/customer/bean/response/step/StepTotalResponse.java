/*
 * Holds week, month and all-time totals as strings. The four step and day fields default to "0",
 * while every run and cycling field starts null.
 */
package com.caltatia.venue.customer.bean.response.step;

public class StepTotalResponse {
    public String weekStep = "0";
    public String monthStep = "0";
    public String totalStep = "0";
    public String totalDay = "0";
    public String weekRun;
    public String weekRunTime;
    public String weekCycling;
    public String weekCyclingTime;
    public String monthRun;
    public String monthRunTime;
    public String monthCycling;
    public String monthCyclingTime;
    public String totalRun;
    public String totalRunTime;
    public String totalCycling;
    public String totalCyclingTime;
}
