/*
 * Carries one atlas image and can be passed between Android components as a Parcelable.
 * writeToParcel flattens the fields, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order.
 */
package com.caltatia.venue.customer.bean.response.altas;

import android.os.Parcel;
import android.os.Parcelable;

public class AltaImgResp implements Parcelable {
    public String atlasId;
    public String id;
    public String imageUrl;
    public String content;
    public String thumImg;
    public long createTime;
    public int likeCount;
    public int commonCount;
    public int isLike;

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, atlasId, imageUrl, content, createTime, likeCount, commonCount,
        // isLike, thumImg, which differs from the declaration order. The reads below must follow
        // it exactly, so add any new field at the same position on both sides.
        dest.writeString(this.id);
        dest.writeString(this.atlasId);
        dest.writeString(this.imageUrl);
        dest.writeString(this.content);
        dest.writeLong(this.createTime);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.commonCount);
        dest.writeInt(this.isLike);
        dest.writeString(this.thumImg);
    }

    public AltaImgResp() {
    }

    protected AltaImgResp(Parcel in) {
        this.id = in.readString();
        this.atlasId = in.readString();
        this.imageUrl = in.readString();
        this.content = in.readString();
        this.createTime = in.readLong();
        this.likeCount = in.readInt();
        this.commonCount = in.readInt();
        this.isLike = in.readInt();
        this.thumImg = in.readString();
    }

    /**
     * Android rebuilds instances through this static CREATOR; newArray only allocates an array of
     * the requested size, with every slot null.
     */
    public static final Parcelable.Creator<AltaImgResp> CREATOR = new Parcelable.Creator<AltaImgResp>() {
        @Override
        public AltaImgResp createFromParcel(Parcel source) {
            return new AltaImgResp(source);
        }

        @Override
        public AltaImgResp[] newArray(int size) {
            return new AltaImgResp[size];
        }
    };
}
