/*
 * Parcelable share payload holding a type code, link, logo, name, sport type, address and
 * description. These are written and read back in that same order. TYPE_EVENT (0) and TYPE_CIRCLE
 * (1) name the values for type, and an unset type is 0, which equals TYPE_EVENT.
 */
package com.caltatia.venue.customer.bean.circle;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 活动分享
 */

public class ShareLinkBean implements Parcelable {
    public static final int TYPE_EVENT = 0;
    public static final int TYPE_CIRCLE = 0x000001;
    public int type;
    public String shareLink;

    /**
     * Retained only in source and declaring no members, so through it the compiler does not limit
     * type to the two constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareTypes {
    }

    public String logo;
    public String name;
    public String sportType;
    public String addr;
    public String desc;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same seven-slot order as the Parcel constructor, with the single int first. Both sides
        // must change together.
        dest.writeInt(this.type);
        dest.writeString(this.shareLink);
        dest.writeString(this.logo);
        dest.writeString(this.name);
        dest.writeString(this.sportType);
        dest.writeString(this.addr);
        dest.writeString(this.desc);
    }

    public ShareLinkBean() {
    }

    /**
     * Reads each slot back in the order writeToParcel wrote it. CREATOR calls this to rebuild a
     * shared bean.
     */
    protected ShareLinkBean(Parcel in) {
        this.type = in.readInt();
        this.shareLink = in.readString();
        this.logo = in.readString();
        this.name = in.readString();
        this.sportType = in.readString();
        this.addr = in.readString();
        this.desc = in.readString();
    }

    public static final Parcelable.Creator<ShareLinkBean> CREATOR = new Parcelable.Creator<ShareLinkBean>() {
        @Override
        public ShareLinkBean createFromParcel(Parcel source) {
            return new ShareLinkBean(source);
        }

        @Override
        public ShareLinkBean[] newArray(int size) {
            return new ShareLinkBean[size];
        }
    };
}
