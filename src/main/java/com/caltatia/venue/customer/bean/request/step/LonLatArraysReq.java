/*
 * Wraps one list of LonLatArrayReq so that a list of such lists can go through a Parcel or,
 * through LonLatArraysConverter, into JSON. CREATOR calls the Parcel constructor, which reads back
 * what writeToParcel wrote.
 */
package com.caltatia.venue.customer.bean.request.step;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LonLatArraysReq implements Parcelable {
    private List<LonLatArrayReq> lonLatArray;

    protected LonLatArraysReq(Parcel in) {
        // Reads the one typed list that writeToParcel wrote. A null list is written as length -1
        // and reads back as null.
        lonLatArray = in.createTypedArrayList(LonLatArrayReq.CREATOR);
    }


    public LonLatArraysReq(List<LonLatArrayReq> lonLatArray) {
        this.lonLatArray = lonLatArray;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(lonLatArray);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LonLatArraysReq> CREATOR = new Creator<LonLatArraysReq>() {
        @Override
        public LonLatArraysReq createFromParcel(Parcel in) {
            return new LonLatArraysReq(in);
        }

        @Override
        public LonLatArraysReq[] newArray(int size) {
            return new LonLatArraysReq[size];
        }
    };

    public LonLatArraysReq() {
    }

    public List<LonLatArrayReq> getLonLatArray() {
        return lonLatArray;
    }

    /**
     * Keeps the given list itself, so the caller's later changes show here.
     */
    public void setLonLatArray(List<LonLatArrayReq> lonLatArray) {
        this.lonLatArray = lonLatArray;
    }
}
