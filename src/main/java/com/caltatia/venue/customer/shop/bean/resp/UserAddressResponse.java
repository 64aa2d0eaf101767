package com.caltatia.venue.customer.shop.bean.resp;

import java.io.Serializable;

/**
 * Serializable address record. Province, city and district start as empty strings, so joining them
 * gives "" rather than "null" when they are unset. isSelect and the int flags default to false and
 * 0.
 */
public class UserAddressResponse implements Serializable {
    public String id;
    public String takerName;//接收者人名
    public String takerPhone;//接收者电话
    public String takerIdCard;//接收者身份证号
    public String takerAddress;//接收者地址
    public String takerLat;//接收者纬度
    public String takerLon;//接收者经度
    public String province = "";//接收者地址省份
    public String city = "";//接收者地址城市
    public String district = "";//接收者地址县城

    public boolean isSelect;

    public int isDefault;
    public int isDelete;
    public String userId;//用户id
    public String createTime;//创建时间
    public String modifyTime;
}
