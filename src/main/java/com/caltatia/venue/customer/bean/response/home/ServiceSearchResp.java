/*
 * Result of one combined search from the home page, split into four pages: venues, big games,
 * training and tickets. Each page type wraps a list of its own nested ResultBean. Every page and
 * item type implements Parcelable, so the lists can be handed between Android components; the
 * outer wrapper itself does not. Each type writes its fields in a fixed order in writeToParcel and
 * reads them back in that same order in its Parcel constructor, and CREATOR links Android's
 * unparcelling to that constructor.
 */
package com.caltatia.venue.customer.bean.response.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页综合搜索结果：场馆、赛事、培训、门票各一页
 */
public class ServiceSearchResp {
    /**
     * venuePage and bigGamePage each have their own page type, while trainPage and ticketPage
     * share TicketPageBean, so training and ticket results carry the same item fields.
     */
    private VenuePageBean venuePage;
    private BigGamePageBean bigGamePage;
    private TicketPageBean trainPage;
    private TicketPageBean ticketPage;

    public VenuePageBean getVenuePage() {
        return venuePage;
    }

    public void setVenuePage(VenuePageBean venuePage) {
        this.venuePage = venuePage;
    }

    public BigGamePageBean getBigGamePage() {
        return bigGamePage;
    }

    public void setBigGamePage(BigGamePageBean bigGamePage) {
        this.bigGamePage = bigGamePage;
    }

    public TicketPageBean getTrainPage() {
        return trainPage;
    }

    public void setTrainPage(TicketPageBean trainPage) {
        this.trainPage = trainPage;
    }

    public TicketPageBean getTicketPage() {
        return ticketPage;
    }

    public void setTicketPage(TicketPageBean ticketPage) {
        this.ticketPage = ticketPage;
    }

    /**
     * Page of venue results; its Parcel form is just its result list.
     */
    public static class VenuePageBean implements Parcelable {
        private List<ResultBean> result;

        public VenuePageBean() {
        }

        /**
         * createTypedArrayList reads the count written by writeTypedList, then rebuilds one item
         * per entry through ResultBean.CREATOR. Inside this class, ResultBean resolves to
         * VenuePageBean.ResultBean, not to the classes of the same name in the other page types.
         */
        protected VenuePageBean(Parcel in) {
            this.result = in.createTypedArrayList(ResultBean.CREATOR);
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Returning 0 declares that the flattened data holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null list is written as a length of -1 and read back as null, so a missing list
            // stays null after the round trip instead of turning empty.
            dest.writeTypedList(this.result);
        }

        /**
         * Android finds this public static field by name when it rebuilds a VenuePageBean from a
         * Parcel.
         */
        public static final Creator<VenuePageBean> CREATOR = new Creator<VenuePageBean>() {
            @Override
            public VenuePageBean createFromParcel(Parcel source) {
                return new VenuePageBean(source);
            }

            @Override
            public VenuePageBean[] newArray(int size) {
                // Returns an array of the given size with null slots, as Parcelable.Creator
                // requires.
                return new VenuePageBean[size];
            }
        };

        /**
         * One venue in the search result. It has fewer fields than FilterResponse, and its sport
         * list holds name-only SportTypeBean entries.
         */
        public static class ResultBean implements Parcelable {
            private String id;
            private String name;
            private String logoUrl;
            private String businessCirclesName;
            private float score;
            /**
             * distance is a double here, while FilterResponse keeps it as a long.
             */
            private double distance;
            private int canBook;
            private int isHasActivities;
            private int isHasUseTicket;
            private List<String> venueLabel;
            private List<SportTypeBean> sportType;

            public ResultBean() {
            }

            /**
             * Reads fields in exactly the order writeToParcel writes them: four Strings, a float,
             * a double, three ints, a String list, then the sport list. A new field has to go at
             * the same position on both sides, or every later value is read from the wrong offset.
             */
            protected ResultBean(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
                this.logoUrl = in.readString();
                this.businessCirclesName = in.readString();
                this.score = in.readFloat();
                this.distance = in.readDouble();
                this.canBook = in.readInt();
                this.isHasActivities = in.readInt();
                this.isHasUseTicket = in.readInt();
                // createStringArrayList pairs with writeStringList and, like the typed list, gives
                // back null for a list that was written as null.
                this.venueLabel = in.createStringArrayList();
                // Each sport entry is rebuilt through SportTypeBean.CREATOR.
                this.sportType = in.createTypedArrayList(SportTypeBean.CREATOR);
            }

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

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public String getBusinessCirclesName() {
                return businessCirclesName;
            }

            public void setBusinessCirclesName(String businessCirclesName) {
                this.businessCirclesName = businessCirclesName;
            }

            public float getScore() {
                return score;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public int getCanBook() {
                return canBook;
            }

            public void setCanBook(int canBook) {
                this.canBook = canBook;
            }

            public int getIsHasActivities() {
                return isHasActivities;
            }

            public void setIsHasActivities(int isHasActivities) {
                this.isHasActivities = isHasActivities;
            }

            public int getIsHasUseTicket() {
                return isHasUseTicket;
            }

            public void setIsHasUseTicket(int isHasUseTicket) {
                this.isHasUseTicket = isHasUseTicket;
            }

            public List<String> getVenueLabel() {
                return venueLabel;
            }

            public void setVenueLabel(List<String> venueLabel) {
                this.venueLabel = venueLabel;
            }

            public List<SportTypeBean> getSportType() {
                return sportType;
            }

            public void setSportType(List<SportTypeBean> sportType) {
                this.sportType = sportType;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The flags argument is not read; each field is written the same way whatever it
             * holds.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.logoUrl);
                dest.writeString(this.businessCirclesName);
                dest.writeFloat(this.score);
                dest.writeDouble(this.distance);
                dest.writeInt(this.canBook);
                dest.writeInt(this.isHasActivities);
                dest.writeInt(this.isHasUseTicket);
                dest.writeStringList(this.venueLabel);
                // writeTypedList writes the list size and then calls each SportTypeBean's
                // writeToParcel in turn.
                dest.writeTypedList(this.sportType);
            }

            /**
             * Creator that Android looks up by name to rebuild a venue ResultBean, including its
             * nested labels and sport list.
             */
            public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
                @Override
                public ResultBean createFromParcel(Parcel source) {
                    return new ResultBean(source);
                }

                @Override
                public ResultBean[] newArray(int size) {
                    return new ResultBean[size];
                }
            };

            /**
             * Sport entry with only a name, unlike SportTypeResponse, which also carries an id;
             * its Parcel form is a single String.
             */
            public static class SportTypeBean implements Parcelable {
                private String name;

                public SportTypeBean() {
                }

                /**
                 * The single readString matches the single writeString in writeToParcel.
                 */
                protected SportTypeBean(Parcel in) {
                    this.name = in.readString();
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.name);
                }

                public static final Creator<SportTypeBean> CREATOR = new Creator<SportTypeBean>() {
                    @Override
                    public SportTypeBean createFromParcel(Parcel source) {
                        return new SportTypeBean(source);
                    }

                    @Override
                    public SportTypeBean[] newArray(int size) {
                        return new SportTypeBean[size];
                    }
                };
            }
        }
    }

    /**
     * Page of big game results, parcelled the same way as VenuePageBean but holding its own kind
     * of ResultBean.
     */
    public static class BigGamePageBean implements Parcelable {
        private List<ResultBean> result;

        public BigGamePageBean() {
        }

        protected BigGamePageBean(Parcel in) {
            // Here ResultBean means BigGamePageBean.ResultBean, so its CREATOR reads the big game
            // field layout.
            this.result = in.createTypedArrayList(ResultBean.CREATOR);
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.result);
        }

        public static final Creator<BigGamePageBean> CREATOR = new Creator<BigGamePageBean>() {
            @Override
            public BigGamePageBean createFromParcel(Parcel source) {
                return new BigGamePageBean(source);
            }

            @Override
            public BigGamePageBean[] newArray(int size) {
                return new BigGamePageBean[size];
            }
        };

        /**
         * One big game entry: six text fields, a start time held as a long, and an int status
         * code.
         */
        public static class ResultBean implements Parcelable {
            private String id;
            private String title;
            private String typeTip;
            private String province;
            private String city;
            private String logo;
            private long startTime;
            private int status;

            public ResultBean() {
            }

            /**
             * Order: six Strings, then startTime as a long, then status as an int, matching
             * writeToParcel field for field.
             */
            protected ResultBean(Parcel in) {
                this.id = in.readString();
                this.title = in.readString();
                this.typeTip = in.readString();
                this.province = in.readString();
                this.city = in.readString();
                this.logo = in.readString();
                // startTime has to be read as a long; reading it as an int would shift where
                // status is read from.
                this.startTime = in.readLong();
                this.status = in.readInt();
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTypeTip() {
                return typeTip;
            }

            public void setTypeTip(String typeTip) {
                this.typeTip = typeTip;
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

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * As in the other item types, flags is not read and the field order here fixes the
             * layout the constructor expects.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.title);
                dest.writeString(this.typeTip);
                dest.writeString(this.province);
                dest.writeString(this.city);
                dest.writeString(this.logo);
                dest.writeLong(this.startTime);
                dest.writeInt(this.status);
            }

            /**
             * Creator that Android looks up by name for big game items.
             */
            public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
                @Override
                public ResultBean createFromParcel(Parcel source) {
                    return new ResultBean(source);
                }

                @Override
                public ResultBean[] newArray(int size) {
                    return new ResultBean[size];
                }
            };
        }
    }

    /**
     * Page type shared by trainPage and ticketPage, so both hold lists of
     * TicketPageBean.ResultBean.
     */
    public static class TicketPageBean implements Parcelable {
        private List<ResultBean> result;

        public TicketPageBean() {
        }

        protected TicketPageBean(Parcel in) {
            // ResultBean here is TicketPageBean.ResultBean, the item type with public fields.
            this.result = in.createTypedArrayList(ResultBean.CREATOR);
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.result);
        }

        /**
         * Creator that Android looks up by name when rebuilding either the training or the ticket
         * page.
         */
        public static final Creator<TicketPageBean> CREATOR = new Creator<TicketPageBean>() {
            @Override
            public TicketPageBean createFromParcel(Parcel source) {
                return new TicketPageBean(source);
            }

            @Override
            public TicketPageBean[] newArray(int size) {
                return new TicketPageBean[size];
            }
        };

        /**
         * Item whose fields are public; only id and logo have getters, so other values are read or
         * set directly on the fields.
         */
        public static class ResultBean implements Parcelable {
            public String id;
            public String title;
            public String logo;
            public String cityName;
            public String address;
            public String firstTypeName;
            public String sportName;
            public String businessStatusDescription;
            /**
             * startTime and endTime are longs and read 0 until set.
             */
            public long startTime;
            public long endTime;
            public double priceMin;
            public double priceMax;
            public int statusProduct;

            public ResultBean() {
            }

            /**
             * Reads eight Strings, then startTime and endTime as longs, then priceMin and priceMax
             * as doubles, and finally statusProduct as an int, the same sequence writeToParcel
             * uses.
             */
            protected ResultBean(Parcel in) {
                this.id = in.readString();
                this.title = in.readString();
                this.logo = in.readString();
                this.cityName = in.readString();
                this.address = in.readString();
                this.firstTypeName = in.readString();
                this.sportName = in.readString();
                this.businessStatusDescription = in.readString();
                this.startTime = in.readLong();
                this.endTime = in.readLong();
                // The price range goes through the Parcel as doubles, so a price such as 19.9
                // keeps its fraction.
                this.priceMin = in.readDouble();
                this.priceMax = in.readDouble();
                this.statusProduct = in.readInt();
            }

            public String getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes in the same sequence the Parcel constructor reads; flags is not read.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.title);
                dest.writeString(this.logo);
                dest.writeString(this.cityName);
                dest.writeString(this.address);
                dest.writeString(this.firstTypeName);
                dest.writeString(this.sportName);
                dest.writeString(this.businessStatusDescription);
                dest.writeLong(this.startTime);
                dest.writeLong(this.endTime);
                dest.writeDouble(this.priceMin);
                dest.writeDouble(this.priceMax);
                dest.writeInt(this.statusProduct);
            }

            /**
             * Creator that Android looks up by name for training and ticket items.
             */
            public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
                @Override
                public ResultBean createFromParcel(Parcel source) {
                    return new ResultBean(source);
                }

                @Override
                public ResultBean[] newArray(int size) {
                    return new ResultBean[size];
                }
            };
        }
    }
}
