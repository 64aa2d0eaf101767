/*
 * Carries the detail of one venue as a data bean and moves it between Android components through a
 * Parcel. The Parcel constructor and writeToParcel form a matched pair: each parcelled field is
 * written and read at the same position in one fixed sequence. The nested beans handle their own
 * parts: ImgBean and DoorTicketsBean travel as typed lists, SportsTypeBean as a single parcelable,
 * and SportTypeResponse lists go through that class's CREATOR. Getters and setters only store and
 * return fields. The order in which fields are declared does not matter, the parcel sequence does,
 * and venueService is not part of that sequence.
 */
package com.caltatia.venue.customer.bean.response.venue;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;

import java.util.List;

/**
 * 场馆详情  bean
 *
 */
public final class VenueDetailResponse implements Parcelable {

        /**
         * haveMarketingActivities is declared apart from the other fields, but its place in the
         * parcel is between provideBill and logo. That place is set by the read and write calls,
         * not by where the field sits in the class.
         */
        private int haveMarketingActivities;
        public int getHaveMarketingActivities() {
                return haveMarketingActivities;
        }

        public void setHaveMarketingActivities(int haveMarketingActivities) {
                this.haveMarketingActivities=haveMarketingActivities;
        }
        /**
         * Rebuilds an instance by reading values in the same sequence writeToParcel writes them,
         * with matching primitive types. A Parcel is untyped, so changing one read without the
         * matching write shifts every later read and fills fields with bytes meant for others.
         * venueService is never read here, so it stays null on an instance created from a parcel.
         */
        protected VenueDetailResponse(Parcel in) {
                id = in.readString();
                name = in.readString();
                stepFinish = in.readInt();
                sportId = in.readString();
                sportName = in.readString();
                officeTimeBegin = in.readString();
                officeTimeEnd = in.readString();
                province = in.readString();
                city = in.readString();
                district = in.readString();
                // voucherNum and cardNum come straight after district and before address in the
                // stream, although their fields are declared further down.
                voucherNum = in.readInt();
                cardNum = in.readInt();
                address = in.readString();
                // priceIndex is read as a double here and written with writeDouble, so the 8-byte
                // value round-trips unchanged.
                priceIndex = in.readDouble();
                businessCirclesId = in.readString();
                businessCircles = in.readString();
                lon = in.readDouble();
                lat = in.readDouble();
                mapType = in.readInt();
                description = in.readString();
                transportation = in.readString();
                // score is read with readFloat; writing it with any other width would misalign
                // every field after it.
                score = in.readFloat();
                tel = in.readString();
                minCost = in.readInt();
                perCost = in.readInt();
                bussinessAccountId = in.readString();
                canOrderDay = in.readInt();
                provideBill = in.readInt();
                // Read here, between provideBill and logo, to mirror the write position.
                haveMarketingActivities=in.readInt();
                logo = in.readString();
                creater = in.readString();
                createTime = in.readLong();
                modifier = in.readString();
                modifyTime = in.readLong();
                status = in.readInt();
                canBook = in.readInt();
                // readParcelable reads the class name recorded by writeParcelable and looks up
                // that class's CREATOR through the given class loader; passing the bean's own
                // loader lets app classes be found. If the writer stored null, this returns null.
                sportsType = in.readParcelable(SportsTypeBean.class.getClassLoader());
                // createStringArrayList reads a length and then that many strings. A null list is
                // written as length -1 and comes back as null, so null and empty lists stay
                // distinct after the round trip.
                facility = in.createStringArrayList();
                label = in.createStringArrayList();
                // Typed lists store no class name per element, so the element CREATOR must be
                // given here; each ImgBean or DoorTicketsBean element is rebuilt by its own Parcel
                // constructor.
                img = in.createTypedArrayList(ImgBean.CREATOR);
                doorTickets = in.createTypedArrayList(DoorTicketsBean.CREATOR);
                // isHasUseTicket, videoUrl and sportType are the last three values in the stream.
                // New fields appended after them in both methods leave earlier positions
                // untouched.
                isHasUseTicket=in.readInt();
                videoUrl=in.readString();
                // The layout of each SportTypeResponse element is defined by that class's own
                // writeToParcel and CREATOR, so changes there change this stream too.
                sportType=in.createTypedArrayList(SportTypeResponse.CREATOR);
        }

        /**
         * Android looks up this public static field named CREATOR when unparcelling.
         * createFromParcel delegates to the Parcel constructor, and newArray supplies typed arrays
         * of the requested size.
         */
        public static final Creator<VenueDetailResponse> CREATOR = new Creator<VenueDetailResponse>() {
                @Override
                public VenueDetailResponse createFromParcel(Parcel in) {
                        return new VenueDetailResponse(in);
                }

                @Override
                public VenueDetailResponse[] newArray(int size) {
                        return new VenueDetailResponse[size];
                }
        };

        /**
         * sportType is a list of SportTypeResponse, distinct from sportsType, which holds one
         * SportsTypeBean. The names differ by one letter, so check which one a caller needs.
         */
        public List<SportTypeResponse> getSportType() {
                return sportType;
        }

        public void setSportType(List<SportTypeResponse> sportType) {
                this.sportType = sportType;
        }

        public String getVideoUrl() {
                return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
        }

        /**
         * canBook is parcelled right after status, at the end of the block of primitives and
         * strings and before the object fields.
         */
        private int canBook;

        public int getCanBook() {
                return canBook;
        }

        public void setCanBook(int canBook) {
                this.canBook = canBook;
        }

        private int status;

        public int getStatus() {
                return status;
        }

        public void setStatus(int status) {
                this.status = status;
        }

        /**
         * Primitive fields below default to 0 and object fields to null until a setter or the
         * Parcel constructor assigns them. writeString writes null as a marker, and readString
         * returns null again.
         */
        private String id;
        private String name;
        private int stepFinish;
        private String sportId;
        private String sportName;
        private String officeTimeBegin;
        private String officeTimeEnd;
        private String province;
        private String city;
        private String district;
        private String address;
        private String businessCirclesId;
        private String businessCircles;
        /**
         * lon and lat are parcelled as full doubles, lon first. Because both have the same type,
         * swapping the two read calls would silently exchange the coordinates.
         */
        private double lon;
        private double lat;
        private int mapType;
        private String description;
        private String transportation;
        private float score;
        private String tel;
        /**
         * minCost and perCost are both ints and sit next to each other in the stream, so a swapped
         * read order would exchange them without any error.
         */
        private int minCost;
        private int perCost;
        private String bussinessAccountId;
        private int canOrderDay;
        private int provideBill;
        private String logo;
        private String creater;
        /**
         * createTime and modifyTime are longs here, while the nested DoorTicketsBean keeps its
         * createTime as a String; the two are not interchangeable.
         */
        private long createTime;
        private String modifier;
        private long modifyTime;

        /**
         * These accessors appear before the fields they use; Java resolves fields regardless of
         * where they are declared in the class.
         */
        public int getVoucherNum() {
                return voucherNum;
        }

        public void setVoucherNum(int voucherNum) {
                this.voucherNum = voucherNum;
        }

        public int getCardNum() {
                return cardNum;
        }

        public void setCardNum(int cardNum) {
                this.cardNum = cardNum;
        }

        private int voucherNum;
        private int cardNum;
        /**
         * priceIndex sits between address and businessCirclesId in the parcel stream.
         */
        private double priceIndex;

        public double getPriceIndex() {
                return priceIndex;
        }

        public void setPriceIndex(double priceIndex) {
                this.priceIndex = priceIndex;
        }

        /**
         * sportsType is written with writeParcelable, which accepts null; the other object fields
         * below are parcelled as lists.
         */
        private SportsTypeBean sportsType;
        private List<String> facility;
        private List<String> label;
        private List<ImgBean> img;
        /**
         * venueService is neither written nor read by the Parcel methods, and VenueServiceBean
         * does not implement Parcelable, so its value lives only in the instance it was set on.
         */
        private List<VenueServiceBean> venueService;
        private List<DoorTicketsBean> doorTickets;


        private int isHasUseTicket;
        public int getIsHasUseTicket() {
                return isHasUseTicket;
        }
        public void setIsHasUseTicket(int isHasUseTicket) {
                this.isHasUseTicket = isHasUseTicket;
        }
        private String videoUrl;

       /**
        * sportType is the final value written and read.
        */
       private List<SportTypeResponse> sportType;




        public String getId() {
                return id;
        }

        public void setId(String id) {
                this.id = id;
        }

        public String getName() {
                return name;
        }

        public void setName(String name) {
                this.name = name;
        }

        public int getStepFinish() {
                return stepFinish;
        }

        public void setStepFinish(int stepFinish) {
                this.stepFinish = stepFinish;
        }

        public String getSportId() {
                return sportId;
        }

        public void setSportId(String sportId) {
                this.sportId = sportId;
        }

        public String getSportName() {
                return sportName;
        }

        public void setSportName(String sportName) {
                this.sportName = sportName;
        }

        public String getOfficeTimeBegin() {
                return officeTimeBegin;
        }

        public void setOfficeTimeBegin(String officeTimeBegin) {
                this.officeTimeBegin = officeTimeBegin;
        }

        public String getOfficeTimeEnd() {
                return officeTimeEnd;
        }

        public void setOfficeTimeEnd(String officeTimeEnd) {
                this.officeTimeEnd = officeTimeEnd;
        }

        public String getProvince() {
                return province;
        }

        public void setProvince(String province) {
                this.province = province;
        }

        public String getCity() {
                return city;
        }

        public void setCity(String city) {
                this.city = city;
        }

        public String getDistrict() {
                return district;
        }

        public void setDistrict(String district) {
                this.district = district;
        }

        public String getAddress() {
                return address;
        }

        public void setAddress(String address) {
                this.address = address;
        }

        public String getBusinessCirclesId() {
                return businessCirclesId;
        }

        public void setBusinessCirclesId(String businessCirclesId) {
                this.businessCirclesId = businessCirclesId;
        }

        public String getBusinessCircles() {
                return businessCircles;
        }

        public void setBusinessCircles(String businessCircles) {
                this.businessCircles = businessCircles;
        }

        public double getLon() {
                return lon;
        }

        public void setLon(double lon) {
                this.lon = lon;
        }

        public double getLat() {
                return lat;
        }

        public void setLat(double lat) {
                this.lat = lat;
        }

        public int getMapType() {
                return mapType;
        }

        public void setMapType(int mapType) {
                this.mapType = mapType;
        }

        public String getDescription() {
                return description;
        }

        public void setDescription(String description) {
                this.description = description;
        }

        public String getTransportation() {
                return transportation;
        }

        public void setTransportation(String transportation) {
                this.transportation = transportation;
        }

        public float getScore() {
                return score;
        }

        public void setScore(float score) {
                this.score = score;
        }

        public String getTel() {
                return tel;
        }

        public void setTel(String tel) {
                this.tel = tel;
        }

        public int getMinCost() {
                return minCost;
        }

        public void setMinCost(int minCost) {
                this.minCost = minCost;
        }

        public int getPerCost() {
                return perCost;
        }

        public void setPerCost(int perCost) {
                this.perCost = perCost;
        }

        public String getBussinessAccountId() {
                return bussinessAccountId;
        }

        public void setBussinessAccountId(String bussinessAccountId) {
                this.bussinessAccountId = bussinessAccountId;
        }

        public int getCanOrderDay() {
                return canOrderDay;
        }

        public void setCanOrderDay(int canOrderDay) {
                this.canOrderDay = canOrderDay;
        }

        public int getProvideBill() {
                return provideBill;
        }

        public void setProvideBill(int provideBill) {
                this.provideBill = provideBill;
        }

        public String getLogo() {
                return logo;
        }

        public void setLogo(String logo) {
                this.logo = logo;
        }

        public String getCreater() {
                return creater;
        }

        public void setCreater(String creater) {
                this.creater = creater;
        }

        public long getCreateTime() {
                return createTime;
        }

        public void setCreateTime(long createTime) {
                this.createTime = createTime;
        }

        public String getModifier() {
                return modifier;
        }

        public void setModifier(String modifier) {
                this.modifier = modifier;
        }

        public long getModifyTime() {
                return modifyTime;
        }

        public void setModifyTime(long modifyTime) {
                this.modifyTime = modifyTime;
        }

        /**
         * Returns the single SportsTypeBean. Since that class holds no fields, an instance
         * restored from a parcel carries no data beyond whether it was null.
         */
        public SportsTypeBean getSportsType() {
                return sportsType;
        }

        public void setSportsType(SportsTypeBean sportsType) {
                this.sportsType = sportsType;
        }

        /**
         * This and the other list getters return the stored list itself, so changes a caller makes
         * to it are seen by this object. The setters likewise keep the caller's list rather than
         * copying it.
         */
        public List<String> getFacility() {
                return facility;
        }

        public void setFacility(List<String> facility) {
                this.facility = facility;
        }

        public List<String> getLabel() {
                return label;
        }

        public void setLabel(List<String> label) {
                this.label = label;
        }

        public List<ImgBean> getImg() {
                return img;
        }

        public void setImg(List<ImgBean> img) {
                this.img = img;
        }

        public List<VenueDetailResponse.VenueServiceBean> getVenueService() {
                return venueService;
        }

        public void setVenueService(List<VenueDetailResponse.VenueServiceBean> venueService) {
                this.venueService = venueService;
        }


        public List<VenueDetailResponse.DoorTicketsBean> getDoorTickets() {
                return doorTickets;
        }

        public void setDoorTickets(List<VenueDetailResponse.DoorTicketsBean> doorTickets) {
                this.doorTickets = doorTickets;
        }

        /**
         * Returns 0 because no field holds a file descriptor that the parcel would have to treat
         * specially.
         */
        @Override
        public int describeContents() {
                return 0;
        }

        // Field order must match the Parcel constructor.
        @Override
        public void writeToParcel(Parcel dest, int flags) {
                // Strings are written with writeString throughout, which accepts null, so unset
                // text fields need no check before parcelling.
                dest.writeString(id);
                dest.writeString(name);
                dest.writeInt(stepFinish);
                dest.writeString(sportId);
                dest.writeString(sportName);
                dest.writeString(officeTimeBegin);
                dest.writeString(officeTimeEnd);
                dest.writeString(province);
                dest.writeString(city);
                dest.writeString(district);
                // Written after district and before address, matching the read order rather than
                // the order in which the fields are declared.
                dest.writeInt(voucherNum);
                dest.writeInt(cardNum);
                dest.writeString(address);
                dest.writeDouble(priceIndex);
                dest.writeString(businessCirclesId);
                dest.writeString(businessCircles);
                dest.writeDouble(lon);
                dest.writeDouble(lat);
                dest.writeInt(mapType);
                dest.writeString(description);
                dest.writeString(transportation);
                dest.writeFloat(score);
                dest.writeString(tel);
                dest.writeInt(minCost);
                dest.writeInt(perCost);
                dest.writeString(bussinessAccountId);
                dest.writeInt(canOrderDay);
                dest.writeInt(provideBill);
                // Written between provideBill and logo to mirror the read at the same position.
                dest.writeInt(haveMarketingActivities);
                dest.writeString(logo);
                dest.writeString(creater);
                dest.writeLong(createTime);
                dest.writeString(modifier);
                dest.writeLong(modifyTime);
                dest.writeInt(status);
                dest.writeInt(canBook);
                // writeParcelable records the class name before calling
                // SportsTypeBean.writeToParcel, or writes a null marker when sportsType is null,
                // so readParcelable can restore either case.
                dest.writeParcelable(sportsType, flags);
                // writeStringList writes the size, or -1 for null, followed by each string, which
                // is the layout createStringArrayList expects.
                dest.writeStringList(facility);
                dest.writeStringList(label);
                // writeTypedList writes the size and then each element's own writeToParcel, with
                // no class name. Null elements are marked so that they read back as null.
                dest.writeTypedList(img);
                dest.writeTypedList(doorTickets);
                dest.writeInt(isHasUseTicket);
                dest.writeString(videoUrl);
                // The write sequence ends here, and the reader stops at the same point. No length
                // or version marker separates this bean from whatever the caller writes next into
                // the same Parcel.
                dest.writeTypedList(sportType);
        }

        /**
         * Parcelable holder with no fields. writeToParcel writes nothing and the Parcel
         * constructor reads nothing, so the pair stays in step. In the outer stream it costs only
         * what writeParcelable adds around it.
         */
        public static class SportsTypeBean  implements Parcelable{
			/**
			 * Public no-arg constructor for direct creation; the protected Parcel constructor is
			 * the one CREATOR uses.
			 */
			public SportsTypeBean() {
			}

			/**
			 * readParcelable finds this CREATOR through the recorded class name, then
			 * createFromParcel builds the instance through the empty Parcel constructor.
			 */
			public static final Parcelable.Creator<SportsTypeBean> CREATOR = new Creator<SportsTypeBean>() {
					@Override
					public SportsTypeBean createFromParcel(Parcel source) {
							return new SportsTypeBean(source);
					}

					@Override
					public SportsTypeBean[] newArray(int size) {
							return new SportsTypeBean[size];
					}
			};

			@Override
			public int describeContents() {
					return 0;
			}

			/**
			 * Writes nothing. If fields are added, both this method and the Parcel constructor
			 * below need matching calls in the same order.
			 */
			@Override
			public void writeToParcel(Parcel dest, int flags) {

			}

			protected SportsTypeBean(Parcel in) {
			}
	}

        /**
         * Plain holder for a facility name and a type string. It has no Parcel support and appears
         * only in the venueService list, which the outer bean does not parcel.
         */
        public static class VenueServiceBean {

                private String facilityName;
                private String type;

                public String getFacilityName() {
                        return facilityName;
                }

                public void setFacilityName(String facilityName) {
                        this.facilityName = facilityName;
                }

                public String getType() {
                        return type;
                }

                public void setType(String type) {
                        this.type = type;
                }
        }

        /**
         * One image entry with an index and a URL, both kept as strings; nothing in this class
         * parses the index or sorts images by it.
         */
        public static class ImgBean implements Parcelable {

                private String index;
                private String url;

                /**
                 * Public no-arg constructor for direct creation; restoring from a parcel goes
                 * through the protected constructor instead.
                 */
                public ImgBean() {
                }

                public String getIndex() {
                        return index;
                }

                public void setIndex(String index) {
                        this.index = index;
                }

                public String getUrl() {
                        return url;
                }

                public void setUrl(String url) {
                        this.url = url;
                }


                @Override
                public int describeContents() {
                        return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                        // index is written before url, and the Parcel constructor reads them in
                        // that order. Both are strings, so a swap would exchange the values
                        // without error.
                        dest.writeString(this.index);
                        dest.writeString(this.url);
                }

                protected ImgBean(Parcel in) {
                        this.index = in.readString();
                        this.url = in.readString();
                }

                /**
                 * Used by createTypedArrayList in the outer Parcel constructor to rebuild each
                 * element of the img list.
                 */
                public static final Parcelable.Creator<ImgBean> CREATOR = new Parcelable.Creator<ImgBean>() {
                        @Override
                        public ImgBean createFromParcel(Parcel source) {
                                return new ImgBean(source);
                        }

                        @Override
                        public ImgBean[] newArray(int size) {
                                return new ImgBean[size];
                        }
                };
        }

        /**
         * One ticket offer attached to the venue, holding price, stock, several time values and
         * descriptive strings. Its Parcel pair writes and reads all 24 fields in declaration
         * order. The outer bean parcels these as the doorTickets typed list.
         */
        public static class DoorTicketsBean  implements Parcelable {

               private String canUseCycleTypeName;
               /**
                * sellPrice is a float parcelled as 4 bytes. Changing it to double needs both
                * writeFloat and readFloat changed together, or every later field shifts.
                */
               private float sellPrice;
               private long updateTime;
               private String timeOffectDate;
               private String canUseCycleType;
               private String ticketDetails;
               private String venueName;
               /**
                * canUseStartTime, canUseEndTime and the termOfValidity pair are longs, while
                * timeOffectDate and createTime are strings. Each must keep a Parcel call of the
                * matching width.
                */
               private long canUseStartTime;
               private long canUseEndTime;
               private String createBy;
               private String sportId;
               private String createTime;
               private String updateBy;
               private String venueId;
               private String sportName;
               private String id;
               /**
                * timeOffectNum, stock, onlineSell, timeOffectType and status are ints parcelled as
                * 4-byte values; nothing in this class checks their range.
                */
               private int timeOffectNum;
               private int stock;
               private long termOfValidityStart;
               private int onlineSell;
               private int timeOffectType;
               private int status;
               private long termOfValidityEnd;
               private String ticketName;

                public String getCanUseCycleTypeName() {
                        return canUseCycleTypeName;
                }

                public void setCanUseCycleTypeName(String canUseCycleTypeName) {
                        this.canUseCycleTypeName = canUseCycleTypeName;
                }

                public float getSellPrice() {
                        return sellPrice;
                }

                public void setSellPrice(float sellPrice) {
                        this.sellPrice = sellPrice;
                }

                public long getUpdateTime() {
                        return updateTime;
                }

                public void setUpdateTime(long updateTime) {
                        this.updateTime = updateTime;
                }

                public String getTimeOffectDate() {
                        return timeOffectDate;
                }

                public void setTimeOffectDate(String timeOffectDate) {
                        this.timeOffectDate = timeOffectDate;
                }

                public String getCanUseCycleType() {
                        return canUseCycleType;
                }

                public void setCanUseCycleType(String canUseCycleType) {
                        this.canUseCycleType = canUseCycleType;
                }

                public String getTicketDetails() {
                        return ticketDetails;
                }

                public void setTicketDetails(String ticketDetails) {
                        this.ticketDetails = ticketDetails;
                }

                public String getVenueName() {
                        return venueName;
                }

                public void setVenueName(String venueName) {
                        this.venueName = venueName;
                }

                public long getCanUseStartTime() {
                        return canUseStartTime;
                }

                public void setCanUseStartTime(long canUseStartTime) {
                        this.canUseStartTime = canUseStartTime;
                }

                public long getCanUseEndTime() {
                        return canUseEndTime;
                }

                public void setCanUseEndTime(long canUseEndTime) {
                        this.canUseEndTime = canUseEndTime;
                }

                public String getCreateBy() {
                        return createBy;
                }

                public void setCreateBy(String createBy) {
                        this.createBy = createBy;
                }

                public String getSportId() {
                        return sportId;
                }

                public void setSportId(String sportId) {
                        this.sportId = sportId;
                }

                public String getCreateTime() {
                        return createTime;
                }

                public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                }

                public String getUpdateBy() {
                        return updateBy;
                }

                public void setUpdateBy(String updateBy) {
                        this.updateBy = updateBy;
                }

                public String getVenueId() {
                        return venueId;
                }

                public void setVenueId(String venueId) {
                        this.venueId = venueId;
                }

                public String getSportName() {
                        return sportName;
                }

                public void setSportName(String sportName) {
                        this.sportName = sportName;
                }

                public String getId() {
                        return id;
                }

                public void setId(String id) {
                        this.id = id;
                }

                public int getTimeOffectNum() {
                        return timeOffectNum;
                }

                public void setTimeOffectNum(int timeOffectNum) {
                        this.timeOffectNum = timeOffectNum;
                }

                public int getStock() {
                        return stock;
                }

                public void setStock(int stock) {
                        this.stock = stock;
                }

                public long getTermOfValidityStart() {
                        return termOfValidityStart;
                }

                public void setTermOfValidityStart(long termOfValidityStart) {
                        this.termOfValidityStart = termOfValidityStart;
                }

                public int getOnlineSell() {
                        return onlineSell;
                }

                public void setOnlineSell(int onlineSell) {
                        this.onlineSell = onlineSell;
                }

                public int getTimeOffectType() {
                        return timeOffectType;
                }

                public void setTimeOffectType(int timeOffectType) {
                        this.timeOffectType = timeOffectType;
                }

                public int getStatus() {
                        return status;
                }

                public void setStatus(int status) {
                        this.status = status;
                }

                public long getTermOfValidityEnd() {
                        return termOfValidityEnd;
                }

                public void setTermOfValidityEnd(long termOfValidityEnd) {
                        this.termOfValidityEnd = termOfValidityEnd;
                }

                public String getTicketName() {
                        return ticketName;
                }

                public void setTicketName(String ticketName) {
                        this.ticketName = ticketName;
                }
                @Override
                public int describeContents() {
                        return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                        // Writes every field in declaration order, and the constructor below reads
                        // in the same order, so a new field must be added to both at the same
                        // position.
                        dest.writeString(this.canUseCycleTypeName);
                        dest.writeFloat(this.sellPrice);
                        dest.writeLong(this.updateTime);
                        dest.writeString(this.timeOffectDate);
                        dest.writeString(this.canUseCycleType);
                        dest.writeString(this.ticketDetails);
                        dest.writeString(this.venueName);
                        dest.writeLong(this.canUseStartTime);
                        dest.writeLong(this.canUseEndTime);
                        dest.writeString(this.createBy);
                        dest.writeString(this.sportId);
                        dest.writeString(this.createTime);
                        dest.writeString(this.updateBy);
                        dest.writeString(this.venueId);
                        dest.writeString(this.sportName);
                        dest.writeString(this.id);
                        dest.writeInt(this.timeOffectNum);
                        dest.writeInt(this.stock);
                        dest.writeLong(this.termOfValidityStart);
                        dest.writeInt(this.onlineSell);
                        dest.writeInt(this.timeOffectType);
                        dest.writeInt(this.status);
                        dest.writeLong(this.termOfValidityEnd);
                        dest.writeString(this.ticketName);
                }

                /**
                 * Reads back in the write order above. The constructor is protected, so code
                 * outside this package and its subclasses gets instances through CREATOR.
                 */
                protected DoorTicketsBean(Parcel in) {
                        this.canUseCycleTypeName = in.readString();
                        this.sellPrice = in.readFloat();
                        this.updateTime = in.readLong();
                        this.timeOffectDate = in.readString();
                        this.canUseCycleType = in.readString();
                        this.ticketDetails = in.readString();
                        this.venueName = in.readString();
                        this.canUseStartTime = in.readLong();
                        this.canUseEndTime = in.readLong();
                        this.createBy = in.readString();
                        this.sportId = in.readString();
                        this.createTime = in.readString();
                        this.updateBy = in.readString();
                        this.venueId = in.readString();
                        this.sportName = in.readString();
                        this.id = in.readString();
                        this.timeOffectNum = in.readInt();
                        this.stock = in.readInt();
                        this.termOfValidityStart = in.readLong();
                        this.onlineSell = in.readInt();
                        this.timeOffectType = in.readInt();
                        this.status = in.readInt();
                        this.termOfValidityEnd = in.readLong();
                        this.ticketName = in.readString();
                }

                /**
                 * Used by createTypedArrayList in the outer bean's Parcel constructor for the
                 * doorTickets list.
                 */
                public static final Parcelable.Creator<DoorTicketsBean> CREATOR = new Parcelable.Creator<DoorTicketsBean>() {
                        @Override
                        public DoorTicketsBean createFromParcel(Parcel source) {
                                return new DoorTicketsBean(source);
                        }

                        @Override
                        public DoorTicketsBean[] newArray(int size) {
                                return new DoorTicketsBean[size];
                        }
                };
        }

}
