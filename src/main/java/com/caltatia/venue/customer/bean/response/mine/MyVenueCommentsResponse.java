/*
 * Describes one comment a user left on a venue, together with paging values carried in the same
 * record. Each of the eighteen private fields has a plain getter and setter that store and return
 * the value unchanged, so no validation or defaulting happens here and primitives read as zero
 * until set.
 */
package com.caltatia.venue.customer.bean.response.mine;

public class MyVenueCommentsResponse {

    private String id;
    /**
     * createTime and finishTime are longs, so an unset time reads as 0 rather than null, and
     * callers formatting them must treat 0 as missing.
     */
    private long createTime;
    /**
     * globalScore and satisfaction are ints, so a comment without a score cannot be told apart
     * from a score of 0.
     */
    private int globalScore;
    private int satisfaction;
    private String zpdescription;
    private String showname;
    /**
     * pageNo and pageSize sit on every comment item rather than on a wrapper, so each record in a
     * page carries its own copy of these values.
     */
    private int pageNo;
    private String description;
    private String venueName;
    private String parentId;
    private String account;
    private String photoUrl;
    private int pageSize;
    private String relateId;
    private String targetId;
    private long finishTime;
    /**
     * All image references are held in one String rather than a list, so any splitting into
     * separate images happens where the value is read.
     */
    private String imgs;
    /**
     * isByReview is an int rather than a boolean, which is why its accessors are getIsByReview and
     * setIsByReview and not an is-prefixed boolean getter.
     */
    private int isByReview;

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getRelateId() {
        return relateId;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public int getGlobalScore() {
        return globalScore;
    }

    public void setGlobalScore(int globalScore) {
        this.globalScore = globalScore;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIsByReview() {
        return isByReview;
    }

    public void setIsByReview(int isByReview) {
        this.isByReview = isByReview;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(int satisfaction) {
        this.satisfaction = satisfaction;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getShowname() {
        return showname;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getZpdescription() {
        return zpdescription;
    }

    public void setZpdescription(String zpdescription) {
        this.zpdescription = zpdescription;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
