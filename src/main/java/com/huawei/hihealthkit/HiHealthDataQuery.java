/*
 * Carries the parameters of a health data query: a data type, a start and end time and a nested
 * HiHealthDataQueryOption. Implementing Parcelable lets the query be written into an Android
 * Parcel and rebuilt from one.
 */
package com.huawei.hihealthkit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 健康数据查询参数类
 */
public class HiHealthDataQuery implements Parcelable {
    /**
     * 查询类型
     */
    private int dataType;
    /**
     * 查询开始时间
     */
    private long startTime;
    /**
     * 查询结束时间
     */
    private long endTime;

    /**
     * 查询选项，{@link HiHealthDataQueryOption}
     */
    private HiHealthDataQueryOption queryOption;

    /**
     * Leaves dataType and both times at 0 and queryOption at null until the setters run.
     */
    public HiHealthDataQuery() {

    }

    public HiHealthDataQuery(int dataType, long startTime, long endTime, HiHealthDataQueryOption queryOption) {
        this.dataType = dataType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.queryOption = queryOption;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them (int, long, long, parcelable),
     * so changing one order without the other corrupts every field after the change.
     */
    protected HiHealthDataQuery(Parcel in) {
        dataType = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        // Passes the option class's own loader so the nested Parcelable can be resolved when it is
        // read back.
        queryOption = in.readParcelable(HiHealthDataQueryOption.class.getClassLoader());
    }

    /**
     * Parcel looks up this static CREATOR field to rebuild instances, and it delegates to the
     * Parcel constructor.
     */
    public static final Creator<HiHealthDataQuery> CREATOR = new Creator<HiHealthDataQuery>() {
        @Override
        public HiHealthDataQuery createFromParcel(Parcel in) {
            return new HiHealthDataQuery(in);
        }

        @Override
        public HiHealthDataQuery[] newArray(int size) {
            return new HiHealthDataQuery[size];
        }
    };

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public HiHealthDataQueryOption getQueryOption() {
        return queryOption;
    }

    public void setQueryOption(HiHealthDataQueryOption queryOption) {
        this.queryOption = queryOption;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dataType);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        // The flags are passed on to the nested option's own writeToParcel.
        dest.writeParcelable(queryOption, flags);
    }
}
