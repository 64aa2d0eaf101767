/*
 * Holds one day's step record: the id, the first and latest counter readings, the date text and
 * the counted steps.
 */
package com.caltatia.venue.customer.database.entity;

/**
 * 某一天的计步记录，表 STEP_BEAN。start 为当天首次读到的计步器读数，end 为最近一次读数，count 为累加的步数，date 为 PedometerUtils.formatDate 格式的日期。
 */
public class StepBean {
    private Long id;
    private long start;
    private long end;
    private String date;
    /**
     * Stored on its own; nothing here sets it to end minus start.
     */
    private long count;

    /**
     * start, end and count are all longs in a row, so swapping them still compiles.
     */
    public StepBean(Long id, long start, long end, String date, long count) {
        this.id = id;
        this.start = start;
        this.end = end;
        this.date = date;
        this.count = count;
    }

    public StepBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    /**
     * Prints every field and puts only date in single quotes, for log output.
     */
    @Override
    public String toString() {
        return "StepBean{id=" + id + ", start=" + start + ", end=" + end + ", date='" + date + "', count=" + count + "}";
    }
}
