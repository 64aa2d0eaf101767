/*
 * One type serves both reading and saving a profile, so some fields are filled only in one
 * direction: tagList and sportTypeList carry full objects, while tagId, tagNames and sportIds
 * carry plain strings. Three nested static classes hold body data, a tag (id and name) and a sport
 * type (val and comment). Getters return the stored list references, so edits to a returned list
 * change this object.
 */
package com.caltatia.venue.customer.bean.response.mine.My;

import java.io.Serializable;
import java.util.List;

/**
 * 个人资料。读取时返回 tagList 和 sportTypeList；修改时整体提交，标签按 tagId（已有标签）和 tagNames（新标签）提交，运动按 sportIds 提交
 */
public class PersonalProfileResponse {
    private String nickName;
    private String mobilePhone;
    private String occupation;
    private String emotional;
    private String city;
    private String personalSign;
    /**
     * Primitive int, so an unset gender reads as 0, unlike birthday below, which is a boxed Long
     * and can stay null.
     */
    private int gender;
    private Long birthday;
    private BmiInfo bmiInfo;
    /**
     * tagNames holds names of tags that have no id yet and tagId holds ids of existing tags;
     * nothing here removes a tag that appears in both lists.
     */
    private List<String> tagNames;
    private List<String> tagId;
    private List<String> sportIds;
    /**
     * tagList and sportTypeList hold full objects, separate from the string lists above, so
     * filling one side does not update the other.
     */
    private List<TagBean> tagList;
    private List<SportTypeBean> sportTypeList;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getEmotional() {
        return emotional;
    }

    public void setEmotional(String emotional) {
        this.emotional = emotional;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPersonalSign() {
        return personalSign;
    }

    public void setPersonalSign(String personalSign) {
        this.personalSign = personalSign;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public BmiInfo getBmiInfo() {
        return bmiInfo;
    }

    public void setBmiInfo(BmiInfo bmiInfo) {
        this.bmiInfo = bmiInfo;
    }

    public List<String> getTagNames() {
        return tagNames;
    }

    public void setTagNames(List<String> tagNames) {
        this.tagNames = tagNames;
    }

    public List<String> getTagId() {
        return tagId;
    }

    public void setTagId(List<String> tagId) {
        this.tagId = tagId;
    }

    public List<String> getSportIds() {
        return sportIds;
    }

    public void setSportIds(List<String> sportIds) {
        this.sportIds = sportIds;
    }

    public List<TagBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagBean> tagList) {
        this.tagList = tagList;
    }

    public List<SportTypeBean> getSportTypeList() {
        return sportTypeList;
    }

    public void setSportTypeList(List<SportTypeBean> sportTypeList) {
        this.sportTypeList = sportTypeList;
    }

    /**
     * Serializable with a fixed serialVersionUID of 1L, so serialized forms written before a field
     * change still deserialize, with any added fields left null.
     */
    public static class BmiInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * All four values are strings, so height, weight and bmi are neither parsed nor checked
         * here, and bmi is not computed from height and weight.
         */
        private String height;
        private String weight;
        private String bmi;
        private String figure;

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getBmi() {
            return bmi;
        }

        public void setBmi(String bmi) {
            this.bmi = bmi;
        }

        public String getFigure() {
            return figure;
        }

        public void setFigure(String figure) {
            this.figure = figure;
        }
    }

    public static class TagBean {
        private String id;
        private String tagName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }

    /**
     * Holds a sport type as two strings, val and comment, with no other fields.
     */
    public static class SportTypeBean {
        private String val;
        private String comment;

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}
