/*
 * A mutable data holder for one product listing. It covers stock, location, price range, sale and
 * activity times, audit and business status codes, creator, images and ticket way lists. Most
 * members are plain getter and setter pairs over private fields. A few depart from that: the city
 * accessor names, the boxed status product accessors and the untyped ticket way lists. ImgsBean
 * describes each image. MallShopBean groups these objects per shop.
 */
package com.caltatia.venue.customer.shop.bean;

import java.util.List;

public class Goods {

    private int stockNum;
    private String id;
    private String title;
    private String logo;
    private int isDelete;
    private String address;
    private double lat;
    private double lon;
    /**
     * Distance is a float while lat and lon are doubles, so it carries less precision.
     */
    private float distance;
    private int status;
    private String statusAuditDescription;
    private long endTime;
    /**
     * priceMax and priceMin form a range; nothing here checks that the minimum is not above the
     * maximum.
     */
    private double priceMax;
    private long releaseTime;
    private List<ImgsBean> imgs;
    private int type;
    private String firstTypeName;
    private String businessStatusDescription;
    private double priceMin;
    private int setTop;
    private String businessOrganizationName;
    private String businessAccountLogo;
    private long startTime;
    private String createrId;
    private int statusAudit;
    private int statusProduct;
    private long sellEndTime;
    private int ticketType;
    private long sellStartTime;
    private String createrName;
    private long createTime;
    private String sportName;
    private String cityName;
    /**
     * An int here, whereas ExtraShopOrderBean stores the same idea as a boolean.
     */
    private int needIdCard;

    private int typeMark;

    public int getTypeMark() {
        return typeMark;
    }

    public void setTypeMark(int typeMark) {
        this.typeMark = typeMark;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getStatusAuditDescription() {
        return statusAuditDescription;
    }

    public void setStatusAuditDescription(String statusAuditDescription) {
        this.statusAuditDescription = statusAuditDescription;
    }

    public double getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(double priceMax) {
        this.priceMax = priceMax;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    /**
     * Boxes the int field, so the result is never null.
     */
    public Integer getStatusProduct() {
        return statusProduct;
    }

    /**
     * Auto-unboxing means passing null throws NullPointerException.
     */
    public void setStatusProduct(Integer statusProduct) {
        this.statusProduct = statusProduct;
    }

    /**
     * The accessor is named city but reads and writes the cityName field.
     */
    public String getCity() {
        return cityName;
    }

    public void setCity(String city) {
        this.cityName = city;
    }

    public int getNeedIdCard() {
        return needIdCard;
    }

    public void setNeedIdCard(int needIdCard) {
        this.needIdCard = needIdCard;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFirstTypeName() {
        return firstTypeName;
    }

    public void setFirstTypeName(String firstTypeName) {
        this.firstTypeName = firstTypeName;
    }

    public double getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(double priceMin) {
        this.priceMin = priceMin;
    }

    public int getSetTop() {
        return setTop;
    }

    public void setSetTop(int setTop) {
        this.setTop = setTop;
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

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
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

    public String getCreaterId() {
        return createrId;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBusinessStatusDescription() {
        return businessStatusDescription;
    }

    public void setBusinessStatusDescription(String businessStatusDescription) {
        this.businessStatusDescription = businessStatusDescription;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public long getSellEndTime() {
        return sellEndTime;
    }

    public void setSellEndTime(long sellEndTime) {
        this.sellEndTime = sellEndTime;
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public long getSellStartTime() {
        return sellStartTime;
    }

    public void setSellStartTime(long sellStartTime) {
        this.sellStartTime = sellStartTime;
    }

    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    public int getStatusAudit() {
        return statusAudit;
    }

    public void setStatusAudit(int statusAudit) {
        this.statusAudit = statusAudit;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, or null if never set, so changes made through it alter this
     * object.
     */
    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    /**
     * The element type is left open, so callers must cast each element; ExtraShopOrderBean
     * declares same-named lists as List<Integer>.
     */
    private List<?> ticketWayGet;
    private List<?> ticketWayUse;

    public List<?> getTicketWayGet() {
        return ticketWayGet;
    }

    public void setTicketWayGet(List<?> ticketWayGet) {
        this.ticketWayGet = ticketWayGet;
    }

    public List<?> getTicketWayUse() {
        return ticketWayUse;
    }

    public void setTicketWayUse(List<?> ticketWayUse) {
        this.ticketWayUse = ticketWayUse;
    }

    /**
     * One product image; orderNum is kept as a plain value, and no sorting by it happens here, so
     * getImgs returns images in stored order.
     */
    public static class ImgsBean {
        private String imgUrl;
        private String productId;
        private int orderNum;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        @Override
        public String toString() {
            return "ImgsBean{" +
                    "imgUrl='" + imgUrl + '\'' +
                    ", productId='" + productId + '\'' +
                    ", orderNum=" + orderNum +
                    '}';
        }
    }
}
