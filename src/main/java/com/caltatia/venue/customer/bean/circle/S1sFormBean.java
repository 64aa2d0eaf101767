/*
 * Parcelable holder for a match form's values: name, times, order and venue, area, cost, level,
 * team settings, expiry, circle, intro, image, coordinates and payment kind. All 25 fields are
 * written by writeToParcel and read back by the Parcel constructor in one matching order, and
 * CREATOR rebuilds instances through that constructor. Most values are strings, including cost,
 * hasReferee, clothColor and the coordinates. Only costType, teamAge and areaTimesType are ints.
 */
package com.caltatia.venue.customer.bean.circle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @文件名：S1sFormBean
 */
public class S1sFormBean implements Parcelable {

    public String name;
    public String matchStart;
    public String matchEnd;
    public String orderNo;
    public String venueId;
    public String venueName;
    public String areaId;
    public String areaName;
    public String standard;
    public int costType;
    /**
     * Stored as text, unlike the double cost in EventFormBean, so no numeric parsing or rounding
     * happens in this class.
     */
    public String cost;
    public String level;
    public int teamAge;
    public String hasReferee;
    public String water;
    public String clothColor;
    public String expireTime;
    public String circlesId;
    public String intro; // 赛事简介
    public String logo;
    public String fileName;
    public String lon;
    public String lat;
    public int areaTimesType; // 0:时间段发放 1:包场时长/周发放
    public String payType; // 付款方式:"balance_pay" 余额支付

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout. The three ints sit in slots 10, 13 and 24
        // (costType, teamAge, areaTimesType). The constructor must read ints at those same slots,
        // or every later field shifts.
        dest.writeString(this.name);
        dest.writeString(this.matchStart);
        dest.writeString(this.matchEnd);
        dest.writeString(this.orderNo);
        dest.writeString(this.venueId);
        dest.writeString(this.venueName);
        dest.writeString(this.areaId);
        dest.writeString(this.areaName);
        dest.writeString(this.standard);
        dest.writeInt(this.costType);
        dest.writeString(this.cost);
        dest.writeString(this.level);
        dest.writeInt(this.teamAge);
        dest.writeString(this.hasReferee);
        dest.writeString(this.water);
        dest.writeString(this.clothColor);
        dest.writeString(this.expireTime);
        dest.writeString(this.circlesId);
        dest.writeString(this.intro);
        dest.writeString(this.logo);
        dest.writeString(this.fileName);
        dest.writeString(this.lon);
        dest.writeString(this.lat);
        dest.writeInt(this.areaTimesType);
        dest.writeString(this.payType);
    }

    /**
     * Leaves every string null and every int 0, so a form can be filled field by field.
     */
    public S1sFormBean() {
    }

    /**
     * Mirrors writeToParcel slot by slot. A new field must be added at the same position in both
     * methods.
     */
    protected S1sFormBean(Parcel in) {
        this.name = in.readString();
        this.matchStart = in.readString();
        this.matchEnd = in.readString();
        this.orderNo = in.readString();
        this.venueId = in.readString();
        this.venueName = in.readString();
        this.areaId = in.readString();
        this.areaName = in.readString();
        this.standard = in.readString();
        this.costType = in.readInt();
        this.cost = in.readString();
        this.level = in.readString();
        this.teamAge = in.readInt();
        this.hasReferee = in.readString();
        this.water = in.readString();
        this.clothColor = in.readString();
        this.expireTime = in.readString();
        this.circlesId = in.readString();
        this.intro = in.readString();
        this.logo = in.readString();
        this.fileName = in.readString();
        this.lon = in.readString();
        this.lat = in.readString();
        this.areaTimesType = in.readInt();
        this.payType = in.readString();
    }

/**
 * Rebuilds the bean from a Parcel. newArray only allocates the array, leaving every slot null.
 */
public static final Parcelable.Creator<S1sFormBean> CREATOR = new Parcelable.Creator<S1sFormBean>() {
    @Override
    public S1sFormBean createFromParcel(Parcel source) {
        return new S1sFormBean(source);
    }

    @Override
    public S1sFormBean[] newArray(int size) {
        return new S1sFormBean[size];
    }
};
}
