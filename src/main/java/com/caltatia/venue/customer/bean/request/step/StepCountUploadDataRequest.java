/*
 * Holds step count, start and end times, metre, calorie, speed and frequency lists and two
 * location lists, and moves them through a Parcel. A Parcel holds no field names, so writeToParcel
 * and the Parcel constructor must handle the fields in the same order. CREATOR calls that
 * constructor.
 */
package com.caltatia.venue.customer.bean.request.step;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StepCountUploadDataRequest implements Parcelable {

    /**
     * This field is declared first, but it is written and read after lonLatArrays. Only the Parcel
     * order matters.
     */
    private List<LonLatArrayReq> lonLatPointArray;

    private long step;
    private String startTime;
    private double metre;
    private List<String> speedArray;
    public List<Long> frequencyArray;
    private int type;
    private String endTime;
    private long time;
    private double calorie;
    private List<LonLatArraysReq> lonLatArrays;

    protected StepCountUploadDataRequest(Parcel in) {
        step = in.readLong();
        startTime = in.readString();
        metre = in.readDouble();
        speedArray = in.createStringArrayList();
        // writeList writes a null frequencyArray as length -1, and readList then adds no items, so
        // it reads back as an empty list. The other lists here read back as null.
        ArrayList<Long> list = new ArrayList<>();
        // Each Long is written with its own type tag, so no class loader is needed to read it.
        in.readList(list, null);
        frequencyArray = list;
        type = in.readInt();
        endTime = in.readString();
        time = in.readLong();
        lonLatArrays = in.createTypedArrayList(LonLatArraysReq.CREATOR);
        lonLatPointArray = in.createTypedArrayList(LonLatArrayReq.CREATOR);
        calorie = in.readDouble();
    }

    /**
     * The arguments follow the Parcel order, not the field order: lonLatArrays comes before
     * lonLatPointArray, and calorie is last. The lists are kept as given.
     */
    public StepCountUploadDataRequest(long step, String startTime, double metre, List<String> speedArray, List<Long> frequencyArray, int type, String endTime, long time, List<LonLatArraysReq> lonLatArrays,List<LonLatArrayReq> lonLatPointArray,double calorie) {
        this.step = step;
        this.startTime = startTime;
        this.metre = metre;
        this.speedArray = speedArray;
        this.frequencyArray = frequencyArray;
        this.type = type;
        this.endTime = endTime;
        this.time = time;
        this.lonLatArrays = lonLatArrays;
        this.lonLatPointArray = lonLatPointArray;
        this.calorie = calorie;
    }

    /**
     * Leaves numbers at zero and lists and texts null for the setters to fill.
     */
    public StepCountUploadDataRequest() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each step must match the Parcel constructor at the same position. A new field goes in at
        // the same place in both.
        dest.writeLong(step);
        dest.writeString(startTime);
        dest.writeDouble(metre);
        dest.writeStringList(speedArray);
        dest.writeList(frequencyArray);
        dest.writeInt(type);
        dest.writeString(endTime);
        dest.writeLong(time);
        // writeTypedList has each element write itself through its own writeToParcel.
        dest.writeTypedList(lonLatArrays);
        dest.writeTypedList(lonLatPointArray);
        dest.writeDouble(calorie);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<LonLatArrayReq> getLonLatPointArray() {
        return lonLatPointArray;
    }

    public void setLonLatPointArray(List<LonLatArrayReq> lonLatPointArray) {
        this.lonLatPointArray = lonLatPointArray;
    }

    /**
     * createFromParcel depends on the read order in the Parcel constructor.
     */
    public static final Creator<StepCountUploadDataRequest> CREATOR = new Creator<StepCountUploadDataRequest>() {
        @Override
        public StepCountUploadDataRequest createFromParcel(Parcel in) {
            return new StepCountUploadDataRequest(in);
        }

        @Override
        public StepCountUploadDataRequest[] newArray(int size) {
            return new StepCountUploadDataRequest[size];
        }
    };

    public long getStep() {
        return step;
    }

    public void setStep(long step) {
        this.step = step;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public double getMetre() {
        return metre;
    }

    public void setMetre(double metre) {
        this.metre = metre;
    }

    public List<String> getSpeedArray() {
        return speedArray;
    }

    public void setSpeedArray(List<String> speedArray) {
        this.speedArray = speedArray;
    }

    public List<Long> getFrequencyArray() {
        return frequencyArray;
    }

    public void setFrequencyArray(List<Long> frequencyArray) {
        this.frequencyArray = frequencyArray;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getCalorie() {
        return calorie;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public List<LonLatArraysReq> getLonLatArrays() {
        return lonLatArrays;
    }

    public void setLonLatArrays(List<LonLatArraysReq> lonLatArrays) {
        this.lonLatArrays = lonLatArrays;
    }
}
