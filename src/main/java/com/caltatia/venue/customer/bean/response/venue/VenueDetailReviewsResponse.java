/*
 * Bundles an int review total, a list of GoodCommentBean entries and a list of LabelJudgeBean
 * name-and-count pairs for one venue page. The total is set separately from the list, so
 * countJudge need not equal the list's size; for example, a total of 120 can sit beside three
 * entries. Both lists are stored by reference and read null until set.
 */
package com.caltatia.venue.customer.bean.response.venue;

import java.util.List;

/**
 * 场馆主页的评价概况：评价数、精选评价和评价标签
 */
public class VenueDetailReviewsResponse {
    private int countJudge;
    private List<GoodCommentBean> goodComment;
    private List<LabelJudgeBean> lableJudge;

    public int getCountJudge() {
        return countJudge;
    }

    public void setCountJudge(int countJudge) {
        this.countJudge = countJudge;
    }

    public List<GoodCommentBean> getGoodComment() {
        return goodComment;
    }

    public void setGoodComment(List<GoodCommentBean> goodComment) {
        this.goodComment = goodComment;
    }

    public List<LabelJudgeBean> getLableJudge() {
        return lableJudge;
    }

    public void setLableJudge(List<LabelJudgeBean> lableJudge) {
        this.lableJudge = lableJudge;
    }

    /**
     * Has the same fields as UserEvaluateResponse.GoodCommentBean minus appendComment, but is a
     * separate type, so converting between them means copying field by field.
     */
    public static class GoodCommentBean {
        private String id;
        private String account;
        private String showname;
        private String photoUrl;
        private String description;
        /**
         * imgs is one String, so callers split it into addresses and must allow for null.
         */
        private String imgs;
        private String attitude;
        /**
         * attitudeNumber is text; treat it as a number only after parsing.
         */
        private String attitudeNumber;
        /**
         * createTime is a long whose unit is fixed by the producer, not by this class.
         */
        private long createTime;
        private float globalScore;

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
    }

    /**
     * One label with its int count; this class does not merge entries that share a name.
     */
    public static class LabelJudgeBean {
        private String name;
        /**
         * num is an int that reads 0 when unset.
         */
        private int num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
