package com.huawei.hihealthkit;

/**
 * 数据字段的键名常量
 */
public class HiHealthKeys {
    /**
     * 数据ID
     */
    public static final String DATA_ID = "data_id";
    /**
     * 数据开始时间
     */
    public static final String START_TIME = "start_time";
    /**
     * 数据结束时间
     */
    public static final String END_TIME = "end_time";
    /**
     * 数据创建时间
     */
    public static final String CREATE_TIME = "create_time";
    /**
     * 数据修改时间
     */
    public static final String MODIFIED_TIME = "modified_time";
    /**
     * 采样点的值
     */
    public static final String POINT_VALUE = "point_value";
    /**
     * 采样点的单位 点的值的单位
     */
    public static final String POINT_UNIT = "point_unit";
    /**
     * 数据来源设备的唯一码
     */
    public static final String DEVICE_UNIQUECODE = "device_uniquecode";
    /**
     * 数据来源设备的名称
     */
    public static final String DEVICE_NAME = "device_name";
    /**
     * 数据来源设备的型号
     */
    public static final String DEVICE_MODEL = "device_model";
}
