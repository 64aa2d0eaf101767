/*
 * Represents one regular game arrangement, with club, sport, date and time text, two cost amounts,
 * level, venue and status, kept in private fields behind plain getters and setters. writeToParcel
 * writes all 27 fields in declaration order. The protected Parcel constructor reads them back in
 * that same order, and CREATOR calls that constructor to rebuild instances. A new field must be
 * added at matching positions in both methods, or every later field is read wrongly.
 */
package com.caltatia.venue.customer.bean.response.circle;

import android.os.Parcel;
import android.os.Parcelable;

public class FixEventResponse implements Parcelable {
    private String id;
    private String initiator;
    private int initiatorType;
    private String clubId; //圈子ID
    private String name;
    private String intro;//常规约球介绍
    private String sportsId; //项目ID
    private String sportsName; //项目名称
    private String activitiesDate; //场次日期，格式yyyy-MM-dd,例如2017-09-09
    private String activitiesTiem; //场次时间，格式HH:mm-HH:mm,例如12:30-14:00
    private int costType;
    /**
     * costMan and costWoman are doubles sent with writeDouble, so fractional amounts such as 25.5
     * come back unchanged.
     */
    private double costMan;
    private double costWoman;
    private String level;
    private String levelName;
    private int memberNumber;
    /**
     * A long here, parcelled with writeLong and readLong. Changing its type means changing both
     * calls together.
     */
    private long expireTime;
    private String circlesId;
    private String circlesName;
    private int areaTimesType;
    private String orderNo;
    private String venueId;
    private String venueName;
    private String areaName;
    private int status;
    private String logo;
    private String vacsId;
    /**
     * Returning 0 means the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * Each getter returns its field and each setter stores its argument as given, with no checks.
     * A getter returns null for a string field that was never set or parcelled as null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInitiator() {
        return initiator;
    }

    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    public int getInitiatorType() {
        return initiatorType;
    }

    public void setInitiatorType(int initiatorType) {
        this.initiatorType = initiatorType;
    }

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getSportsId() {
        return sportsId;
    }

    public void setSportsId(String sportsId) {
        this.sportsId = sportsId;
    }

    public String getSportsName() {
        return sportsName;
    }

    public void setSportsName(String sportsName) {
        this.sportsName = sportsName;
    }

    public String getActivitiesDate() {
        return activitiesDate;
    }

    /**
     * Stores the value unchecked, so a date not in the format noted on the field, such as
     * "9/9/2017", is kept as is.
     */
    public void setActivitiesDate(String activitiesDate) {
        this.activitiesDate = activitiesDate;
    }

    public String getActivitiesTiem() {
        return activitiesTiem;
    }

    /**
     * The HH:mm-HH:mm form noted on the field is not enforced, so any string is accepted.
     */
    public void setActivitiesTiem(String activitiesTiem) {
        this.activitiesTiem = activitiesTiem;
    }

    public int getCostType() {
        return costType;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public double getCostMan() {
        return costMan;
    }

    public void setCostMan(double costMan) {
        this.costMan = costMan;
    }

    public double getCostWoman() {
        return costWoman;
    }

    public void setCostWoman(double costWoman) {
        this.costWoman = costWoman;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(int memberNumber) {
        this.memberNumber = memberNumber;
    }

    public long getExpireTime() {
        return expireTime;
    }

    /**
     * Accepts any long, including 0 or negative values.
     */
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getCirclesId() {
        return circlesId;
    }

    public void setCirclesId(String circlesId) {
        this.circlesId = circlesId;
    }

    public String getCirclesName() {
        return circlesName;
    }

    public void setCirclesName(String circlesName) {
        this.circlesName = circlesName;
    }

    public int getAreaTimesType() {
        return areaTimesType;
    }

    public void setAreaTimesType(int areaTimesType) {
        this.areaTimesType = areaTimesType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getVacsId() {
        return vacsId;
    }

    /**
     * vacsId is the last field written and read, so a new field appended after it must also follow
     * it in both parcel methods.
     */
    public void setVacsId(String vacsId) {
        this.vacsId = vacsId;
    }



    /**
     * Strings go through writeString, which also accepts null. The ints, doubles and the long use
     * their own typed calls, and the constructor must use the matching read call for each.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.initiator);
        dest.writeInt(this.initiatorType);
        dest.writeString(this.clubId);
        dest.writeString(this.name);
        dest.writeString(this.intro);
        dest.writeString(this.sportsId);
        dest.writeString(this.sportsName);
        dest.writeString(this.activitiesDate);
        dest.writeString(this.activitiesTiem);
        dest.writeInt(this.costType);
        dest.writeDouble(this.costMan);
        dest.writeDouble(this.costWoman);
        dest.writeString(this.level);
        dest.writeString(this.levelName);
        dest.writeInt(this.memberNumber);
        dest.writeLong(this.expireTime);
        dest.writeString(this.circlesId);
        dest.writeString(this.circlesName);
        dest.writeInt(this.areaTimesType);
        dest.writeString(this.orderNo);
        dest.writeString(this.venueId);
        dest.writeString(this.venueName);
        dest.writeString(this.areaName);
        dest.writeInt(this.status);
        dest.writeString(this.logo);
        dest.writeString(this.vacsId);
    }

    public FixEventResponse() {
    }

    /**
     * Protected, so outside code normally builds instances from a parcel through CREATOR. The
     * reads mirror writeToParcel one for one.
     */
    protected FixEventResponse(Parcel in) {
        this.id = in.readString();
        this.initiator = in.readString();
        this.initiatorType = in.readInt();
        this.clubId = in.readString();
        this.name = in.readString();
        this.intro = in.readString();
        this.sportsId = in.readString();
        this.sportsName = in.readString();
        this.activitiesDate = in.readString();
        this.activitiesTiem = in.readString();
        this.costType = in.readInt();
        this.costMan = in.readDouble();
        this.costWoman = in.readDouble();
        this.level = in.readString();
        this.levelName = in.readString();
        this.memberNumber = in.readInt();
        this.expireTime = in.readLong();
        this.circlesId = in.readString();
        this.circlesName = in.readString();
        this.areaTimesType = in.readInt();
        this.orderNo = in.readString();
        this.venueId = in.readString();
        this.venueName = in.readString();
        this.areaName = in.readString();
        this.status = in.readInt();
        this.logo = in.readString();
        this.vacsId = in.readString();
    }

    /**
     * createFromParcel passes the parcel to the protected constructor. newArray only allocates an
     * array, leaving every slot null.
     */
    public static final Parcelable.Creator<FixEventResponse> CREATOR = new Parcelable.Creator<FixEventResponse>() {
        @Override
        public FixEventResponse createFromParcel(Parcel source) {
            return new FixEventResponse(source);
        }

        @Override
        public FixEventResponse[] newArray(int size) {
            return new FixEventResponse[size];
        }
    };
}
