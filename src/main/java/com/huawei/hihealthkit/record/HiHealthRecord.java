/*
 * Base record that holds a time span, an integer data type and a DataSource, exposed through plain
 * getters and setters. Subclasses reuse these members; MapRecord and PointRecord fill the fields
 * through the setters in their constructors.
 */
package com.huawei.hihealthkit.record;

import com.huawei.hihealth.data.DataSource;

public class HiHealthRecord {

    private long startTime;
    private long endTime;
    private int dataType;
    private DataSource source;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public DataSource getSource() {
        return source;
    }

    public void setSource(DataSource source) {
        this.source = source;
    }
}
