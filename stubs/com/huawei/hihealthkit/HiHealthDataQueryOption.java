// Stand-in for HiHealth's HiHealthDataQueryOption (com.huawei.hihealthkit, unserved): options of a health-data query; HiHealthDataQuery carries it through a Parcel.
package com.huawei.hihealthkit;

import android.os.Parcel;
import android.os.Parcelable;

public class HiHealthDataQueryOption implements Parcelable {

    public HiHealthDataQueryOption() {
    }

    protected HiHealthDataQueryOption(Parcel in) {
    }

    public static final Creator<HiHealthDataQueryOption> CREATOR = new Creator<HiHealthDataQueryOption>() {
        @Override
        public HiHealthDataQueryOption createFromParcel(Parcel in) {
            return new HiHealthDataQueryOption(in);
        }

        @Override
        public HiHealthDataQueryOption[] newArray(int size) {
            return new HiHealthDataQueryOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and the Parcel constructor reads nothing, so no query option survives a
     * Parcel here, unlike the HiHealth class, which parcels its options.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
