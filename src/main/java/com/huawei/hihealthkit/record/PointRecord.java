/*
 * Record that keeps its point value and unit in a ContentValues under the keys point_value and
 * point_unit. These are the same strings as HiHealthKeys.POINT_VALUE and POINT_UNIT.
 */
package com.huawei.hihealthkit.record;

import android.content.ContentValues;

public final class PointRecord extends HiHealthRecord {

    private ContentValues values = new ContentValues();

    public PointRecord() {
    }

    public PointRecord(int dataType, long startTime, long endTime, int pointValue, int pointUnit) {
        setDataType(dataType);
        setPointValue(pointValue);
        setPointUnit(pointUnit);
        setStartTime(startTime);
        setEndTime(endTime);
    }

    /**
     * The overloads store the value as Double, Integer or Float. getPointValue converts through
     * getAsInteger, so 2.7 stored as a double reads back as 2.
     */
    public void setPointValue(double pointValue) {
        values.put("point_value", pointValue);
    }

    public void setPointValue(int pointValue) {
        values.put("point_value", pointValue);
    }

    public void setPointValue(float pointValue) {
        values.put("point_value", pointValue);
    }

    public int getPointValue() {
        Integer value = values.getAsInteger("point_value");
        // A missing key gives null, which is mapped to 0, so an unset value and a zero value look
        // the same.
        return value == null ? 0 : value;
    }

    public void setPointUnit(int pointUnit) {
        values.put("point_unit", pointUnit);
    }

    public int getPointUnit() {
        Integer value = values.getAsInteger("point_unit");
        return value == null ? 0 : value;
    }
}
