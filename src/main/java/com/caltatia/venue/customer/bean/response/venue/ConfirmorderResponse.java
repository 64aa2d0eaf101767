/*
 * Carries the order-confirmation data for a venue booking: venue name and id, a weekday time text,
 * the total price, the chosen seats as a CH_seatInfo list, an optional voucher id, type and
 * amount, and a sport id. It is Parcelable, so the whole order, seats included, can pass to
 * another component: writeTypedList flattens the seat list and CH_seatInfo.CREATOR rebuilds it.
 * The protected constructor and writeToParcel have to keep the same field order, or every later
 * field is read wrongly.
 */
package com.caltatia.venue.customer.bean.response.venue;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ConfirmorderResponse  implements Parcelable {
    /**
     * Delegates to the protected Parcel constructor; newArray only allocates an array whose slots
     * are null.
     */
    public static final Creator<ConfirmorderResponse> CREATOR = new Creator<ConfirmorderResponse>() {
        @Override
        public ConfirmorderResponse createFromParcel(Parcel in) {
            return new ConfirmorderResponse(in);
        }

        @Override
        public ConfirmorderResponse[] newArray(int size) {
            return new ConfirmorderResponse[size];
        }
    };
    private String venueName;//场馆名称
    private String orderTimeWeek;//时间周几
    private float totalprice;//价格
    private String venueId;
    /**
     * Each seat is parcelled by its own writeToParcel, so any change to CH_seatInfo's parcel
     * layout also changes what this class writes and reads.
     */
    private List<CH_seatInfo> place;
    private String userVoucherId;//红包id
    private int type;//1站内红包
    private String voucherMoney;//红包金额
    private String sportId;//场馆ID

    /**
     * Mirrors writeToParcel's order. If the written seat list was null, createTypedArrayList
     * returns null, so place can come back null.
     */
    protected ConfirmorderResponse(Parcel in) {
        venueName = in.readString();
        orderTimeWeek = in.readString();
        // A float like each seat's price; this class stores the total as given and never sums it
        // from place.
        totalprice = in.readFloat();
        venueId = in.readString();
        place = in.createTypedArrayList(CH_seatInfo.CREATOR);
        userVoucherId = in.readString();
        type = in.readInt();
        voucherMoney = in.readString();
        sportId = in.readString();
    }

    /**
     * The voucher fields are written even when no voucher was chosen; null strings are written as
     * null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(venueName);
        dest.writeString(orderTimeWeek);
        dest.writeFloat(totalprice);
        dest.writeString(venueId);
        dest.writeTypedList(place);
        dest.writeString(userVoucherId);
        dest.writeInt(type);
        dest.writeString(voucherMoney);
        dest.writeString(sportId);
    }

    /**
     * Returns 0 because no file descriptors are written, neither here nor in the nested seats.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getUserVoucherId() {
        return userVoucherId;
    }

    public void setUserVoucherId(String userVoucherId) {
        this.userVoucherId = userVoucherId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVoucherMoney() {
        return voucherMoney;
    }

    public void setVoucherMoney(String voucherMoney) {
        this.voucherMoney = voucherMoney;
    }

    /**
     * Builds an empty order in code, with all references null, and type and totalprice at zero.
     */
    public ConfirmorderResponse() {
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public List<CH_seatInfo> getPlace() {
        return place;
    }

    public void setPlace(List<CH_seatInfo> place) {
        this.place = place;
    }

    public float getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(float totalprice) {
        this.totalprice = totalprice;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getOrderTimeWeek() {
        return orderTimeWeek;
    }

    public void setOrderTimeWeek(String orderTimeWeek) {
        this.orderTimeWeek = orderTimeWeek;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }
}
