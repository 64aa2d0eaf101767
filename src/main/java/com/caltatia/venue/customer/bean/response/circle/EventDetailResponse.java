/*
 * Carries the detail of one arranged game, including creator, venue, time window, cost, a button
 * state and the teams taking part, and can be passed between Android components as a Parcelable.
 * writeToParcel writes every field in a fixed sequence. The Parcel constructor reads them back in
 * exactly that sequence with matching types, and the nested BtnBean and TeamBean list are rebuilt
 * by their own CREATORs. Android rebuilds the object through CREATOR, so any added field must go
 * into both methods at the same position.
 */
package com.caltatia.venue.customer.bean.response.circle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 约球详情
 */

public class EventDetailResponse implements Parcelable {
    public int standard;
    public int callPermission;
    public String city;
    public int applyCount;
    public boolean isMy;
    public double lon;
    public int type;
    public int isArrive;
    public String createrLogo;
    public boolean isJoin;
    public long activitiesStart;
    public String province;
    public String areaName;
    public long areaStartTime;
    public int costType;
    public String intro;
    public int teamAge;
    public String teamAgeName;
    public String venueId;
    public String activitiesOrderNo;
    public String id;
    public String circlesName;
    public double lat;
    public long areaEndTime;
    public String address;
    public double cost;
    public String orderNo;
    public int level;
    public String sportsName;
    public String createrPhone;
    public String levelName;
    public long activitiesEnd;
    public String createrName;
    public String venueName;
    public String areaId;
    public String expireTime;
    public String circlesId;
    public long createTime;
    public int hasReferee;
    public String district;
    public String name;
    public boolean isOver;
    public String sportsId;
    public int clothColor;
    public int status;

    public String createrAccount;
    public String personalSign;

    /**
     * May be null. writeParcelable writes a null marker for it and readParcelable then returns
     * null, so a missing button comes back as null.
     */
    public BtnBean btn;
    /**
     * writeTypedList writes a null list as a length of -1, and createTypedArrayList turns that
     * back into null. An empty list comes back as an empty ArrayList.
     */
    public List<TeamBean> teamList;

    /**
     * Team entry parcelled on its own, so the outer class can store a list of these with
     * writeTypedList.
     */
    public static class TeamBean implements Parcelable{
        /**
         * teamLogo
         * teamName
         */

        public String teamLogo;
        public String teamName;
        public String clothColorName;
        public int clothColor;
        public String teamId;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is teamId, teamName, teamLogo, clothColorName, clothColor,
            // which differs from the field declaration order. The Parcel constructor below reads
            // in this same order, and that match is what keeps each value in its own field.
            dest.writeString(this.teamId);
            dest.writeString(this.teamName);
            dest.writeString(this.teamLogo);
            dest.writeString(this.clothColorName);
            dest.writeInt(this.clothColor);
        }

        public TeamBean() {
        }

        protected TeamBean(Parcel in) {
            this.teamId = in.readString();
            this.teamName = in.readString();
            this.teamLogo = in.readString();
            this.clothColorName = in.readString();
            this.clothColor = in.readInt();
        }

        /**
         * The outer constructor passes this to createTypedArrayList to rebuild each team entry.
         */
        public static final Parcelable.Creator<TeamBean> CREATOR = new Parcelable.Creator<TeamBean>() {
            @Override
            public TeamBean createFromParcel(Parcel source) {
                return new TeamBean(source);
            }

            @Override
            public TeamBean[] newArray(int size) {
                return new TeamBean[size];
            }
        };
    }

    /**
     * Holds one button index and label, parcelled as an int followed by a string and read back in
     * that order.
     */
    public static class BtnBean implements Parcelable {
        /**
         * btn_index : 1
         * btn_txt : 完善
         */

        public int btn_index;
        public String btn_txt;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.btn_index);
            dest.writeString(this.btn_txt);
        }

        public BtnBean() {
        }

        protected BtnBean(Parcel in) {
            this.btn_index = in.readInt();
            this.btn_txt = in.readString();
        }

        public static final Parcelable.Creator<BtnBean> CREATOR = new Parcelable.Creator<BtnBean>() {
            @Override
            public BtnBean createFromParcel(Parcel source) {
                return new BtnBean(source);
            }

            @Override
            public BtnBean[] newArray(int size) {
                return new BtnBean[size];
            }
        };
    }

    /**
     * Returning 0 means the parcel carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.standard);
        dest.writeInt(this.callPermission);
        dest.writeString(this.city);
        dest.writeInt(this.applyCount);
        // Each boolean is stored as one byte, 1 for true and 0 for false. The constructor turns
        // any non-zero byte back into true, so isMy true goes out as 1 and comes back true.
        dest.writeByte(this.isMy ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.lon);
        dest.writeInt(this.type);
        dest.writeInt(this.isArrive);
        dest.writeString(this.createrLogo);
        dest.writeByte(this.isJoin ? (byte) 1 : (byte) 0);
        dest.writeLong(this.activitiesStart);
        dest.writeString(this.province);
        dest.writeString(this.areaName);
        dest.writeLong(this.areaStartTime);
        dest.writeInt(this.costType);
        dest.writeString(this.intro);
        dest.writeInt(this.teamAge);
        dest.writeString(this.teamAgeName);
        dest.writeString(this.venueId);
        dest.writeString(this.activitiesOrderNo);
        dest.writeString(this.id);
        dest.writeString(this.circlesName);
        dest.writeDouble(this.lat);
        dest.writeLong(this.areaEndTime);
        dest.writeString(this.address);
        dest.writeDouble(this.cost);
        dest.writeString(this.orderNo);
        dest.writeInt(this.level);
        dest.writeString(this.sportsName);
        dest.writeString(this.createrPhone);
        dest.writeString(this.levelName);
        dest.writeLong(this.activitiesEnd);
        dest.writeString(this.createrName);
        dest.writeString(this.venueName);
        dest.writeString(this.areaId);
        dest.writeString(this.expireTime);
        dest.writeString(this.circlesId);
        dest.writeLong(this.createTime);
        dest.writeInt(this.hasReferee);
        dest.writeString(this.district);
        dest.writeString(this.name);
        dest.writeByte(this.isOver ? (byte) 1 : (byte) 0);
        dest.writeString(this.sportsId);
        dest.writeInt(this.clothColor);
        dest.writeInt(this.status);
        // writeParcelable writes the class name before the contents so the reader can locate
        // BtnBean.CREATOR. The flags are passed through unchanged.
        dest.writeParcelable(this.btn, flags);
        dest.writeString(this.createrAccount);
        dest.writeString(this.personalSign);
        // Written last, so any new field placed after it must also be read after
        // createTypedArrayList in the constructor.
        dest.writeTypedList(this.teamList);
    }

    public EventDetailResponse() {
    }

    /**
     * Every read must follow the write sequence with the same primitive type. Leaving out one
     * read, or reading an int where a string was written, misplaces the value of every field after
     * it.
     */
    protected EventDetailResponse(Parcel in) {
        this.standard = in.readInt();
        this.callPermission = in.readInt();
        this.city = in.readString();
        this.applyCount = in.readInt();
        this.isMy = in.readByte() != 0;
        this.lon = in.readDouble();
        this.type = in.readInt();
        this.isArrive = in.readInt();
        this.createrLogo = in.readString();
        this.isJoin = in.readByte() != 0;
        this.activitiesStart = in.readLong();
        this.province = in.readString();
        this.areaName = in.readString();
        this.areaStartTime = in.readLong();
        this.costType = in.readInt();
        this.intro = in.readString();
        this.teamAge = in.readInt();
        this.teamAgeName = in.readString();
        this.venueId = in.readString();
        this.activitiesOrderNo = in.readString();
        this.id = in.readString();
        this.circlesName = in.readString();
        this.lat = in.readDouble();
        this.areaEndTime = in.readLong();
        this.address = in.readString();
        this.cost = in.readDouble();
        this.orderNo = in.readString();
        this.level = in.readInt();
        this.sportsName = in.readString();
        this.createrPhone = in.readString();
        this.levelName = in.readString();
        this.activitiesEnd = in.readLong();
        this.createrName = in.readString();
        this.venueName = in.readString();
        this.areaId = in.readString();
        this.expireTime = in.readString();
        this.circlesId = in.readString();
        this.createTime = in.readLong();
        this.hasReferee = in.readInt();
        this.district = in.readString();
        this.name = in.readString();
        this.isOver = in.readByte() != 0;
        this.sportsId = in.readString();
        this.clothColor = in.readInt();
        this.status = in.readInt();
        // The BtnBean class loader lets readParcelable load the class whose name was written and
        // call its CREATOR.
        this.btn = in.readParcelable(BtnBean.class.getClassLoader());
        this.createrAccount = in.readString();
        this.personalSign = in.readString();
        this.teamList = in.createTypedArrayList(TeamBean.CREATOR);
    }

    /**
     * Android calls createFromParcel to rebuild a single object and newArray to size arrays of
     * them.
     */
    public static final Parcelable.Creator<EventDetailResponse> CREATOR = new Parcelable.Creator<EventDetailResponse>() {
        @Override
        public EventDetailResponse createFromParcel(Parcel source) {
            return new EventDetailResponse(source);
        }

        @Override
        public EventDetailResponse[] newArray(int size) {
            return new EventDetailResponse[size];
        }
    };
}
