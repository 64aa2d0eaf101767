/*
 * Holds one latitude/longitude point and can be passed between Android components inside a Parcel.
 * writeToParcel flattens the point, the protected constructor rebuilds it, and CREATOR is how
 * Android reaches that constructor.
 */
package com.caltatia.venue.customer.bean.request.step;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 运动轨迹上的一个经纬度点
 */
public class LonLatArrayReq implements Parcelable {
    private double lat;
    private double lon;

    public LonLatArrayReq() {
    }

    /**
     * Reads lat and then lon, the same order writeToParcel writes them in; swapping either side
     * would swap the coordinates.
     */
    protected LonLatArrayReq(Parcel in) {
        this.lat = in.readDouble();
        this.lon = in.readDouble();
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
    }

    /**
     * Android looks up this public static field by name when it rebuilds a LonLatArrayReq from a
     * Parcel.
     */
    public static final Creator<LonLatArrayReq> CREATOR = new Creator<LonLatArrayReq>() {
        @Override
        public LonLatArrayReq createFromParcel(Parcel source) {
            return new LonLatArrayReq(source);
        }

        @Override
        public LonLatArrayReq[] newArray(int size) {
            return new LonLatArrayReq[size];
        }
    };
}
