/*
 * Holds one page of reviews as a list of GoodCommentBean, each a flat record of reviewer identity,
 * text, an image string, like data, time, score and follow-up comments. This GoodCommentBean is a
 * different class from VenueDetailReviewsResponse.GoodCommentBean despite the shared name, and
 * only this one has appendComment, so instances cannot be passed between the two.
 */
package com.caltatia.venue.customer.bean.response.venue;

import java.util.List;

/**
 * 场馆评价列表的一页
 */
public class UserEvaluateResponse {
    /**
     * The page list is stored as given and is null until set.
     */
    private List<GoodCommentBean> goodComment;

    public List<GoodCommentBean> getGoodComment() {
        return goodComment;
    }

    public void setGoodComment(List<GoodCommentBean> goodComment) {
        this.goodComment = goodComment;
    }

    /**
     * 一条评价。imgs 为逗号分隔的图片地址；attitude "1" 表示我已点赞，attitudeNumber 为点赞数
     */
    public static class GoodCommentBean {
        private String id;
        private String account;
        private String showname;
        private String photoUrl;
        private String description;
        /**
         * imgs is a single String rather than a list, so callers split it themselves and must
         * handle null.
         */
        private String imgs;
        private String attitude;
        /**
         * attitudeNumber is a String, so a count taken from it must be parsed before any
         * increment.
         */
        private String attitudeNumber;
        private long createTime;
        /**
         * globalScore is a float with no range check.
         */
        private float globalScore;
        /**
         * appendComment holds follow-up texts as strings and is null until set, which is distinct
         * from an empty list.
         */
        private List<String> appendComment;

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

        public String getShowname() {
            return showname;
        }

        public void setShowname(String showname) {
            this.showname = showname;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getAttitude() {
            return attitude;
        }

        public void setAttitude(String attitude) {
            this.attitude = attitude;
        }

        public String getAttitudeNumber() {
            return attitudeNumber;
        }

        public void setAttitudeNumber(String attitudeNumber) {
            this.attitudeNumber = attitudeNumber;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public float getGlobalScore() {
            return globalScore;
        }

        public void setGlobalScore(float globalScore) {
            this.globalScore = globalScore;
        }

        public List<String> getAppendComment() {
            return appendComment;
        }

        public void setAppendComment(List<String> appendComment) {
            this.appendComment = appendComment;
        }
    }
}
