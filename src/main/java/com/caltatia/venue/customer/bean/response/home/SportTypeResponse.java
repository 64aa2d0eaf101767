/*
 * Sport type entry with an id and a name, used in FilterResponse lists and passable between
 * Android components. writeToParcel writes id and then name, the protected constructor reads them
 * back in that order, and CREATOR connects Android's unparcelling to that constructor.
 */
package com.caltatia.venue.customer.bean.response.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 运动类型
 */
public class SportTypeResponse implements Parcelable {
    private String id;
    private String name;

    public SportTypeResponse() {
    }

    /**
     * Swapping these two reads would put the name into id and the id into name.
     */
    protected SportTypeResponse(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    /**
     * Android finds this public static field by name; newArray returns an array of the given size
     * with null slots.
     */
    public static final Creator<SportTypeResponse> CREATOR = new Creator<SportTypeResponse>() {
        @Override
        public SportTypeResponse createFromParcel(Parcel source) {
            return new SportTypeResponse(source);
        }

        @Override
        public SportTypeResponse[] newArray(int size) {
            return new SportTypeResponse[size];
        }
    };
}
