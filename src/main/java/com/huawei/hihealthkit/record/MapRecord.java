/*
 * Record whose payload maps integer keys to double values.
 */
package com.huawei.hihealthkit.record;

import java.util.Map;

public class MapRecord extends HiHealthRecord {

    private Map<Integer, Double> valueMap;

    /**
     * The map is stored by reference, not copied, so later changes made by the caller show through
     * getValueMap.
     */
    public MapRecord(int dataType, Map valueMap, long startTime, long endTime) {
        setDataType(dataType);
        this.valueMap = valueMap;
        setStartTime(startTime);
        setEndTime(endTime);
    }

    public Map getValueMap() {
        return valueMap;
    }

    public void setValueMap(Map valueMap) {
        this.valueMap = valueMap;
    }
}
