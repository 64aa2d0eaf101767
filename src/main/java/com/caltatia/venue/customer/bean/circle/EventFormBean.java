/*
 * Parcelable form for an event or match request. toEventForm turns it into a key-value map.
 * writeToParcel and the Parcel constructor move all 25 fields in one fixed order, and CREATOR
 * rebuilds instances through that constructor. toEventForm chooses keys by type: the sports keys
 * only for type 1 and the team keys only for type 2. Most shared keys are put even when null.
 * venueName and the two long time fields travel in the parcel but are never put in the map.
 */
package com.caltatia.venue.customer.bean.circle;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alnovex.app.library.util.StringUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * 发起活动/约球表单bean
 */


public class EventFormBean implements Parcelable {
    public String id;
    public int type; // 1:活动 2:约球
    public String intro;  // 活动简介
    public String sportsId;
    public String sportsName;
    public String activitiesStart;// 开始时间
    public String activitiesEnd; //结束时间
    public int costType; // 费用类型 1:固定费用 2:AA制
    public double cost;  // 费用类型为1时候,填写费用
    public String standard; //费用标准
    public String venueId;
    public String orderNo; // 订单id
    public String callPermission;
    public String name;  // 活动名称
    public String level;
    public String circlesId; // 圈id
    public String circlesName; // 圈名字
    public String matchingTeamId;
    public String teamId;
    public int clothColor;   // 球衣颜色 1:深 2:浅
    public int hasReferee;   // 有无裁判 0: 无 1：有
    public int teamAge;
    public String venueName; // 名字

    /**
     * Numeric twins of the string start and end times. They are parcelled in the last two slots
     * but are not sent by toEventForm.
     */
    public long activitiesStartLong;//开始时间:long类型
    public long activitiesEndLong; //结束时间

    public EventFormBean() {

    }

    /**
     * Must read in exactly the order writeToParcel writes. Swapping two readString calls silently
     * swaps those fields, and reading an int where a string was written shifts every value after
     * it.
     */
    protected EventFormBean(Parcel in) {
        this.id = in.readString();
        this.type = in.readInt();
        this.intro = in.readString();
        this.sportsId = in.readString();
        this.sportsName = in.readString();
        this.activitiesStart = in.readString();
        this.activitiesEnd = in.readString();
        this.costType = in.readInt();
        this.cost = in.readDouble();
        this.standard = in.readString();
        this.venueId = in.readString();
        this.orderNo = in.readString();
        this.callPermission = in.readString();
        this.name = in.readString();
        this.level = in.readString();
        this.circlesId = in.readString();
        this.circlesName = in.readString();
        this.matchingTeamId = in.readString();
        this.teamId = in.readString();
        this.clothColor = in.readInt();
        this.hasReferee = in.readInt();
        this.teamAge = in.readInt();
        this.venueName = in.readString();
        this.activitiesStartLong = in.readLong();
        this.activitiesEndLong = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.intro);
        dest.writeString(this.sportsId);
        dest.writeString(this.sportsName);
        dest.writeString(this.activitiesStart);
        dest.writeString(this.activitiesEnd);
        dest.writeInt(this.costType);
        dest.writeDouble(this.cost);
        dest.writeString(this.standard);
        dest.writeString(this.venueId);
        dest.writeString(this.orderNo);
        dest.writeString(this.callPermission);
        dest.writeString(this.name);
        dest.writeString(this.level);
        dest.writeString(this.circlesId);
        dest.writeString(this.circlesName);
        dest.writeString(this.matchingTeamId);
        dest.writeString(this.teamId);
        dest.writeInt(this.clothColor);
        dest.writeInt(this.hasReferee);
        dest.writeInt(this.teamAge);
        dest.writeString(this.venueName);
        dest.writeLong(this.activitiesStartLong);
        dest.writeLong(this.activitiesEndLong);
    }

    /**
     * Parcelable requires this creator. createFromParcel delegates to the Parcel constructor, so
     * the read order lives in one place.
     */
    public static final Creator<EventFormBean> CREATOR = new Creator<EventFormBean>() {
        @Override
        public EventFormBean createFromParcel(Parcel source) {
            return new EventFormBean(source);
        }

        @Override
        public EventFormBean[] newArray(int size) {
            return new EventFormBean[size];
        }
    };

    public Map<String, Object> toEventForm() {
        // Builds a new HashMap on every call, and the bean itself is not changed. type, costType,
        // cost, clothColor, hasReferee and teamAge go in as boxed numbers.
        Map<String, Object> map = new HashMap<>();
        // id, intro and callPermission are added only when StringUtils2.isEmpty reports them
        // non-empty. Keys such as activitiesStart, standard, venueId, orderNo, name and level are
        // put unconditionally, so the map can hold null values.
        if (!StringUtils2.isEmpty(id)) {
            map.put("id", id);
        }
        // 类型
        map.put("type", type);
        // 活动简介
        if (!StringUtils2.isEmpty(intro)) {
            map.put("intro", intro);
        }
        // 运动类型
        if (type == 1) {
            // Sent only when type is 1. For type 2 or any other value, sportsId and sportsName are
            // left out even if they are set.
            map.put("sportsId", sportsId);
            map.put("sportsName", sportsName);
        }
        // 活动开始
        map.put("activitiesStart", activitiesStart);
        // 活动结束
        map.put("activitiesEnd", activitiesEnd);
        // 费用类型
        map.put("costType", costType);
        // 费用
        map.put("cost", cost);
        // 费用标准
        map.put("standard", standard);
        // 场馆
        map.put("venueId", venueId);
        // 订单号
        map.put("orderNo", orderNo);
        if (!StringUtils2.isEmpty(callPermission)) {
            map.put("callPermission", callPermission);
        }
        // 名称
        map.put("name", name);
        // 水平
        map.put("level", level);
        // 圈子id
        map.put("circlesId", circlesId);
        // 圈子名称
        map.put("circlesName", circlesName);
        // 约球
        if (type == 2) {
            // 匹配组队id
            if (!TextUtils.isEmpty(matchingTeamId)) {
                // Uses TextUtils.isEmpty, which treats null and "" as empty. For example, type 2
                // with matchingTeamId "" yields teamId, clothColor, hasReferee and teamAge, but no
                // matchingTeamId and no sportsId.
                map.put("matchingTeamId", matchingTeamId);
            }
            // 组队id
            map.put("teamId", teamId);
            // 球衣颜色
            map.put("clothColor", clothColor);
            // 有无裁判
            map.put("hasReferee", hasReferee);
            // teamAge, like clothColor and hasReferee, is a primitive, so a value that was never
            // set goes out as 0 rather than being left out.
            map.put("teamAge", teamAge);

        }

        // For a type other than 1 or 2, the map holds only the shared keys.
        return map;

    }

}
