/*
 * Describes one bookable seat on a venue seat map: its time range, place, price, row and column,
 * ticket and area ids, sale status, order number and package marks. The class is Parcelable, so a
 * seat can pass between Android components: writeToParcel flattens every field, and the protected
 * constructor reads them back in exactly the same order. seatCilckNum uses the same codes 1 to 5
 * that SeatStatus names. The remaining members are plain getters and setters without validation.
 */
package com.caltatia.venue.customer.bean.response.venue;

import android.os.Parcel;
import android.os.Parcelable;

public class CH_seatInfo  implements Parcelable {


    /**
     * Rebuilds a seat through the protected Parcel constructor. newArray only allocates an array
     * whose slots are all null.
     */
    public static final Creator<CH_seatInfo> CREATOR = new Creator<CH_seatInfo>() {
        @Override
        public CH_seatInfo createFromParcel(Parcel in) {
            return new CH_seatInfo(in);
        }

        @Override
        public CH_seatInfo[] newArray(int size) {
            return new CH_seatInfo[size];
        }
    };
    private String startTime; //开始时间
    private String endTime;//结束时间
    private String place;//所在位置
    private float price;//价格
    /**
     * Integer rather than int, so row and column may be null; both go through writeValue, which
     * keeps that null when parcelled.
     */
    private Integer raw;//排
    private Integer column;//列
    /**
     * Defaults to 0, which is none of the listed codes 1 to 5, so a new seat has no click state
     * until one is set.
     */
    private int seatCilckNum = 0;// 座位的点击状态 0x001（1）=可预约, 0x002（2）=已预约,0x003（3）=不可约,  0x004（4） =再次点击消失 ，0x005（5）= 回退至已预约
    /**
     * Also defaults to 0, outside its listed codes 1 to 3.
     */
    private  int seatCilckNum_packMark = 0;// //座位的套餐状态 0x001（1） =再次点击消失,0x002（2） =不可约,0x003（3） =已预约
    private String ticketId;
    private String areaId;
    private Integer status;//状态 0未卖1已卖2被选 3不可分割
    private Integer Show_column;//展示列
    private String orderNum;//订单号 已售标记用
    private int minReserve;
    private String bookingSchemeId;
    private String packMark ;//套餐id标识
    private String packMark_parent ;//父套餐id标识
    /**
     * Leaves every reference field null and the ints and price at zero.
     */
    public CH_seatInfo() {
    }

    /**
     * Reads the fields in the same order, with the same kind of call, as writeToParcel writes
     * them. Adding, dropping or reordering a field on one side but not the other shifts every
     * later read and yields a wrong seat.
     */
    protected CH_seatInfo(Parcel in) {
        startTime = in.readString();
        endTime = in.readString();
        place = in.readString();
        price = in.readFloat();
        // readValue with Integer's class loader returns either a boxed Integer or null, matching
        // writeValue, so a null row survives the round trip where readInt could not.
        raw = (Integer) in.readValue(Integer.class.getClassLoader());
        column = (Integer) in.readValue(Integer.class.getClassLoader());
        // The primitive click states use readInt and writeInt directly, since they can never be
        // null.
        seatCilckNum = in.readInt();
        seatCilckNum_packMark = in.readInt();
        ticketId = in.readString();
        areaId = in.readString();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        Show_column = (Integer) in.readValue(Integer.class.getClassLoader());
        orderNum = in.readString();
        minReserve = in.readInt();
        bookingSchemeId = in.readString();
        packMark = in.readString();
        packMark_parent = in.readString();
    }

    public int getSeatCilckNum_packMark() {
        return seatCilckNum_packMark;
    }

    public void setSeatCilckNum_packMark(int seatCilckNum_packMark) {
        this.seatCilckNum_packMark = seatCilckNum_packMark;
    }

    public String getPackMark_parent() {
        return packMark_parent;
    }

    public void setPackMark_parent(String packMark_parent) {
        this.packMark_parent = packMark_parent;
    }

    public String getPackMark() {
        return packMark;
    }

    public void setPackMark(String packMark) {
        this.packMark = packMark;
    }

    /**
     * Static accessor that returns the same shared CREATOR instance.
     */
    public static Creator<CH_seatInfo> getCREATOR() {
        return CREATOR;
    }

    public String getBookingSchemeId() {
        return bookingSchemeId;
    }

    public void setBookingSchemeId(String bookingSchemeId) {
        this.bookingSchemeId = bookingSchemeId;
    }




    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }


    public int getSeatCilckNum() {
        return seatCilckNum;
    }

    public void setSeatCilckNum(int seatCilckNum) {
        this.seatCilckNum = seatCilckNum;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getMinReserve() {
        return minReserve;
    }

    public void setMinReserve(int minReserve) {
        this.minReserve = minReserve;
    }

    public Integer getShow_column() {
        return Show_column;
    }

    public void setShow_column(Integer show_column) {
        Show_column = show_column;
    }

    public Integer getRaw() {
        return raw;
    }

    public void setRaw(Integer raw) {
        this.raw = raw;
    }

    public Integer getColumn() {
        return column;
    }

    public void setColumn(Integer column) {
        this.column = column;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Returns 0 because writeToParcel puts no file descriptors into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seventeen fields in the fixed order the Parcel constructor reads. Strings use
     * writeString, price uses writeFloat, and the primitive ints use writeInt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(place);
        dest.writeFloat(price);
        dest.writeValue(raw);
        dest.writeValue(column);
        dest.writeInt(seatCilckNum);
        dest.writeInt(seatCilckNum_packMark);
        dest.writeString(ticketId);
        dest.writeString(areaId);
        // status and Show_column are nullable Integers too, so they also go through writeValue.
        dest.writeValue(status);
        dest.writeValue(Show_column);
        dest.writeString(orderNum);
        dest.writeInt(minReserve);
        dest.writeString(bookingSchemeId);
        dest.writeString(packMark);
        dest.writeString(packMark_parent);
    }

    /**
     * Lists every field, quoting the strings and leaving numbers bare; a null startTime prints as
     * startTime='null'.
     */
    @Override
    public String toString() {
        return "CH_seatInfo{" +
                "startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", place='" + place + '\'' +
                ", price=" + price +
                ", raw=" + raw +
                ", column=" + column +
                ", seatCilckNum=" + seatCilckNum +
                ", seatCilckNum_packMark=" + seatCilckNum_packMark +
                ", ticketId='" + ticketId + '\'' +
                ", areaId='" + areaId + '\'' +
                ", status=" + status +
                ", Show_column=" + Show_column +
                ", orderNum='" + orderNum + '\'' +
                ", minReserve=" + minReserve +
                ", bookingSchemeId='" + bookingSchemeId + '\'' +
                ", packMark='" + packMark + '\'' +
                ", packMark_parent='" + packMark_parent + '\'' +
                '}';
    }
}
