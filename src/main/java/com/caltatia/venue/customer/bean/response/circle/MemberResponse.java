/*
 * Carries the people in one arranged game: two counts and a list of member entries holding order,
 * payment and profile data, passed between Android components as a Parcelable. The outer object
 * writes its two counts and then the list with writeList. Its Parcel constructor reads them back
 * in that order, using the MemberListBean class loader so each entry is rebuilt through
 * MemberListBean.CREATOR.
 */
package com.caltatia.venue.customer.bean.response.circle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 参与约球人员
 */

public class MemberResponse implements Parcelable {

    /**
     * allNumber and joinNumber are stored as received. Nothing here derives them from the size of
     * memberList.
     */
    public int allNumber;
    public int joinNumber;
    public List<MemberListBean> memberList;

    /**
     * Member entry whose writeToParcel and Parcel constructor handle the same 18 fields in the
     * same order and with the same types. A new field must be added at matching positions in both.
     */
    public static class MemberListBean implements Parcelable {
        public double cost;
        public String orderNo;
        public int role;
        public int gender;
        public long payTime;
        public String city;
        public String photo;
        public String amId;
        public int type;
        public String province;
        public long createTime;
        public String nickname;
        public String id;
        public int payStatus;
        public String account;
        public int age;
        public String memberId;//会员ID
        public boolean care;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.cost);
            dest.writeString(this.orderNo);
            dest.writeInt(this.role);
            dest.writeInt(this.gender);
            dest.writeLong(this.payTime);
            dest.writeString(this.city);
            dest.writeString(this.photo);
            dest.writeString(this.amId);
            dest.writeInt(this.type);
            dest.writeString(this.province);
            dest.writeLong(this.createTime);
            dest.writeString(this.nickname);
            dest.writeString(this.id);
            dest.writeInt(this.payStatus);
            dest.writeString(this.account);
            dest.writeInt(this.age);
            dest.writeString(this.memberId);
            // care is stored as a single byte, 1 for true and 0 for false, and any non-zero byte
            // reads back as true.
            dest.writeByte(this.care ? (byte) 1 : (byte) 0);
        }

        public MemberListBean() {
        }

        protected MemberListBean(Parcel in) {
            this.cost = in.readDouble();
            this.orderNo = in.readString();
            this.role = in.readInt();
            this.gender = in.readInt();
            this.payTime = in.readLong();
            this.city = in.readString();
            this.photo = in.readString();
            this.amId = in.readString();
            this.type = in.readInt();
            this.province = in.readString();
            this.createTime = in.readLong();
            this.nickname = in.readString();
            this.id = in.readString();
            this.payStatus = in.readInt();
            this.account = in.readString();
            this.age = in.readInt();
            this.memberId = in.readString();
            this.care = in.readByte() != 0;
        }

        public static final Parcelable.Creator<MemberListBean> CREATOR = new Parcelable.Creator<MemberListBean>() {
            @Override
            public MemberListBean createFromParcel(Parcel source) {
                return new MemberListBean(source);
            }

            @Override
            public MemberListBean[] newArray(int size) {
                return new MemberListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.allNumber);
        dest.writeInt(this.joinNumber);
        // writeList writes each entry together with its class name, so readList needs a class
        // loader that can load MemberListBean. A null list is written as a length of -1 and comes
        // back as an empty list, because the constructor always creates the ArrayList first.
        dest.writeList(this.memberList);
    }

    public MemberResponse() {
    }

    protected MemberResponse(Parcel in) {
        this.allNumber = in.readInt();
        this.joinNumber = in.readInt();
        // readList fills an existing list instead of returning one, so the list must exist before
        // the call.
        this.memberList = new ArrayList<MemberListBean>();
        in.readList(this.memberList, MemberListBean.class.getClassLoader());
    }

    /**
     * createFromParcel passes the parcel to the protected constructor. newArray only allocates an
     * array of null slots.
     */
    public static final Parcelable.Creator<MemberResponse> CREATOR = new Parcelable.Creator<MemberResponse>() {
        @Override
        public MemberResponse createFromParcel(Parcel source) {
            return new MemberResponse(source);
        }

        @Override
        public MemberResponse[] newArray(int size) {
            return new MemberResponse[size];
        }
    };
}
