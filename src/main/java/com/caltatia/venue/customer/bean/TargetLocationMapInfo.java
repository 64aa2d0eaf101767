/*
 * Parcelable value for one marked place on a map screen, so it can travel in an Intent or Bundle
 * between screens. writeToParcel and the Parcel constructor must handle the nine fields in exactly
 * the same order and with matching types, and CREATOR is the hook Android uses to rebuild single
 * instances and arrays.
 */
package com.caltatia.venue.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地图页（MapListActivity）上标注的一个地点：场馆、活动地点或商品场地
 */
public class TargetLocationMapInfo implements Parcelable {
    private String id;
    private String modelId;
    private String name;
    /**
     * Coordinates are doubles, written with writeDouble and read back with readDouble.
     */
    private double lat;
    private double lon;
    /**
     * Price is kept as text rather than a number.
     */
    private String price;
    private String city;
    private String address;
    private String sportTypeName;

    /**
     * No-argument constructor for building instances by hand; every field starts as null or 0.
     */
    public TargetLocationMapInfo() {
    }

    /**
     * Reads fields in the order writeToParcel writes them: id, modelId, name, lat, lon, price,
     * city, address, sportTypeName. A new field must go at the same position in both methods, or
     * every later field reads misaligned data.
     */
    protected TargetLocationMapInfo(Parcel in) {
        this.id = in.readString();
        this.modelId = in.readString();
        this.name = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.price = in.readString();
        this.city = in.readString();
        this.address = in.readString();
        this.sportTypeName = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSportTypeName() {
        return sportTypeName;
    }

    public void setSportTypeName(String sportTypeName) {
        this.sportTypeName = sportTypeName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.modelId);
        dest.writeString(this.name);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeString(this.price);
        dest.writeString(this.city);
        dest.writeString(this.address);
        dest.writeString(this.sportTypeName);
    }

    /**
     * Parcelable needs this public static field named CREATOR; newArray lets the framework build
     * typed arrays.
     */
    public static final Creator<TargetLocationMapInfo> CREATOR = new Creator<TargetLocationMapInfo>() {
        @Override
        public TargetLocationMapInfo createFromParcel(Parcel source) {
            return new TargetLocationMapInfo(source);
        }

        @Override
        public TargetLocationMapInfo[] newArray(int size) {
            return new TargetLocationMapInfo[size];
        }
    };
}
