/*
 * Holds one step-counting reading (elapsed time, distance, speed text, heat and a paused flag) and
 * lets Android pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR is what the platform calls to
 * rebuild the object.
 */
package com.caltatia.venue.customer.bean.step;

import android.os.Parcel;
import android.os.Parcelable;

public class StepCountingBean implements Parcelable {
    private long time;//时间
    private double distance;//距离
    private String speed;//速度
    private double heat;//热量
    private boolean stop;//暂停


    public boolean isStop() {
        return stop;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public double getHeat() {
        return heat;
    }

    public void setHeat(double heat) {
        this.heat = heat;
    }

    public StepCountingBean() {
    }

    /**
     * Reads long, double, String, double, byte in exactly the order writeToParcel writes them;
     * reordering either side shifts every later field.
     */
    protected StepCountingBean(Parcel in) {
        time = in.readLong();
        distance = in.readDouble();
        speed = in.readString();
        heat = in.readDouble();
        // Any non-zero byte reads back as true, matching the 1 or 0 written below.
        stop = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(time);
        dest.writeDouble(distance);
        dest.writeString(speed);
        dest.writeDouble(heat);
        dest.writeByte((byte) (stop ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<StepCountingBean> CREATOR = new Creator<StepCountingBean>() {
        @Override
        public StepCountingBean createFromParcel(Parcel in) {
            return new StepCountingBean(in);
        }

        @Override
        public StepCountingBean[] newArray(int size) {
            return new StepCountingBean[size];
        }
    };
}
