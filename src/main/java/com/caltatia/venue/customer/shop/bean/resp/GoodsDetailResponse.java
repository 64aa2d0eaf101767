/*
 * Carries one goods detail as plain fields with getters and setters: text about the shop and
 * seller, int status and type codes, coordinates, a price range, three times, and lists of images,
 * first-level spec values, integer codes, SKUs and venues. SkuBean holds one spec combination with
 * its price, limit and stock. YardListBean holds one venue with a text price range and boxed
 * coordinates. No method checks or converts a value, and each getter returns the stored reference
 * itself, so a list taken from a getter and then changed is also changed inside this object.
 */
package com.caltatia.venue.customer.shop.bean.resp;

import java.util.List;

/**
 * 商品详情。typeMark 1 为门票，2 为培训；common1List 为一级规格，skuList 为全部规格组合；yardList 为可用场地
 */
public class GoodsDetailResponse {
    private String shopId;
    private String title;
    private String sportName;
    private String firstTypeName;
    private String faqUrl;
    private String contact;
    /**
     * Kept as text rather than a number, so no arithmetic is done on it here.
     */
    private String origPriceLimits;
    private String businessOrganizationName;
    private String businessAccountLogo;
    private String businessStatusDescription;
    private String descriptionUrl;
    /**
     * statusProduct, typeMark, ticketType, needIdCard and isCollection are plain int codes, so an
     * absent value reads 0; only typeMark's values are given in the class note.
     */
    private int statusProduct;
    private int typeMark;
    private int ticketType;
    private int needIdCard;
    /**
     * A count kept apart from the isCollection flag below; this class never updates one from the
     * other.
     */
    private int collectionNum;
    private int isCollection;
    /**
     * These primitive doubles read 0 when unset, unlike YardListBean's boxed Double, which stays
     * null.
     */
    private double lat;
    private double lon;
    /**
     * priceMin and priceMax are numbers here, while each venue's range is text, and nothing in
     * this class ties them together.
     */
    private double priceMin;
    private double priceMax;
    /**
     * The three times are stored exactly as given, with no unit conversion in this class.
     */
    private long sellStartTime;
    private long startTime;
    private long endTime;
    /**
     * Every list is null until it is set rather than empty, so callers check for null before
     * iterating.
     */
    private List<String> imgList;
    /**
     * First-level spec values, kept separately from skuList; this class does not check that each
     * SkuBean's common1 appears here.
     */
    private List<String> common1List;
    /**
     * Boxed Integer entries, so unboxing a null entry to int throws.
     */
    private List<Integer> ticketWayGetList;
    private List<SkuBean> skuList;
    private List<YardListBean> yardList;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public String getFirstTypeName() {
        return firstTypeName;
    }

    public void setFirstTypeName(String firstTypeName) {
        this.firstTypeName = firstTypeName;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getOrigPriceLimits() {
        return origPriceLimits;
    }

    public void setOrigPriceLimits(String origPriceLimits) {
        this.origPriceLimits = origPriceLimits;
    }

    public String getBusinessOrganizationName() {
        return businessOrganizationName;
    }

    public void setBusinessOrganizationName(String businessOrganizationName) {
        this.businessOrganizationName = businessOrganizationName;
    }

    public String getBusinessAccountLogo() {
        return businessAccountLogo;
    }

    public void setBusinessAccountLogo(String businessAccountLogo) {
        this.businessAccountLogo = businessAccountLogo;
    }

    public String getBusinessStatusDescription() {
        return businessStatusDescription;
    }

    public void setBusinessStatusDescription(String businessStatusDescription) {
        this.businessStatusDescription = businessStatusDescription;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public void setDescriptionUrl(String descriptionUrl) {
        this.descriptionUrl = descriptionUrl;
    }

    public int getStatusProduct() {
        return statusProduct;
    }

    public void setStatusProduct(int statusProduct) {
        this.statusProduct = statusProduct;
    }

    public int getTypeMark() {
        return typeMark;
    }

    public void setTypeMark(int typeMark) {
        this.typeMark = typeMark;
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public int getNeedIdCard() {
        return needIdCard;
    }

    public void setNeedIdCard(int needIdCard) {
        this.needIdCard = needIdCard;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(double priceMin) {
        this.priceMin = priceMin;
    }

    public double getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(double priceMax) {
        this.priceMax = priceMax;
    }

    public long getSellStartTime() {
        return sellStartTime;
    }

    public void setSellStartTime(long sellStartTime) {
        this.sellStartTime = sellStartTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public List<String> getCommon1List() {
        return common1List;
    }

    public void setCommon1List(List<String> common1List) {
        this.common1List = common1List;
    }

    public List<Integer> getTicketWayGetList() {
        return ticketWayGetList;
    }

    public void setTicketWayGetList(List<Integer> ticketWayGetList) {
        this.ticketWayGetList = ticketWayGetList;
    }

    public List<SkuBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuBean> skuList) {
        this.skuList = skuList;
    }

    public List<YardListBean> getYardList() {
        return yardList;
    }

    /**
     * Stores the given reference, so a later change to the caller's list is seen here too.
     */
    public void setYardList(List<YardListBean> yardList) {
        this.yardList = yardList;
    }

    /**
     * One spec combination: common1 and common2 name its values and id identifies it, while price,
     * limitNum, isBuyOne and stockNum are read back exactly as stored.
     */
    public static class SkuBean {
        private String id;
        private String common1;
        private String common2;
        /**
         * Numeric here, unlike the text prices in YardListBean.
         */
        private double price;
        /**
         * limitNum, isBuyOne and stockNum default to 0 when absent, which cannot be told apart
         * from a real 0.
         */
        private int limitNum;
        private int isBuyOne;
        /**
         * This class does not compare stockNum with limitNum.
         */
        private int stockNum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCommon1() {
            return common1;
        }

        public void setCommon1(String common1) {
            this.common1 = common1;
        }

        public String getCommon2() {
            return common2;
        }

        public void setCommon2(String common2) {
            this.common2 = common2;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getLimitNum() {
            return limitNum;
        }

        public void setLimitNum(int limitNum) {
            this.limitNum = limitNum;
        }

        public int getIsBuyOne() {
            return isBuyOne;
        }

        public void setIsBuyOne(int isBuyOne) {
            this.isBuyOne = isBuyOne;
        }

        public int getStockNum() {
            return stockNum;
        }

        public void setStockNum(int stockNum) {
            this.stockNum = stockNum;
        }
    }

    /**
     * One venue where the goods can be used, with text prices and nullable coordinates.
     */
    public static class YardListBean {
        private String name;
        private String address;
        /**
         * minPrice and maxPrice are strings, so they can be shown as given but must be parsed
         * before they are compared.
         */
        private String minPrice;
        private String maxPrice;
        /**
         * Boxed so that a missing coordinate stays null; unboxing it into a double without a check
         * throws a NullPointerException.
         */
        private Double lat;
        private Double lon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public Double getLon() {
            return lon;
        }

        public void setLon(Double lon) {
            this.lon = lon;
        }
    }
}
