/*
 * Parcelable carrier for an applicant's type, name, phone, gender code and price. CREATOR rebuilds
 * it through the protected Parcel constructor.
 */
package com.caltatia.venue.customer.bean.circle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @文件名：ApplyBean
 * @功能描述：同城约球:频繁约球预览页面bean
 */
public class ApplyBean implements Parcelable {

    public int type;
    public String name;
    public String phone;
    public int gender;//0,1,2 ===》 未知,男，女
    public double price;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly: int,
        // string, string, int, double. Reordering either side shifts every later field.
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeInt(this.gender);
        dest.writeDouble(this.price);
    }

    public ApplyBean() {
    }

    /**
     * Reads in the same sequence that writeToParcel wrote. Adding a field means adding it at the
     * same position in both methods.
     */
    protected ApplyBean(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
        this.phone = in.readString();
        this.gender = in.readInt();
        this.price = in.readDouble();
    }

    public static final Parcelable.Creator<ApplyBean> CREATOR = new Parcelable.Creator<ApplyBean>() {
        @Override
        public ApplyBean createFromParcel(Parcel source) {
            return new ApplyBean(source);
        }

        @Override
        public ApplyBean[] newArray(int size) {
            return new ApplyBean[size];
        }
    };
}
