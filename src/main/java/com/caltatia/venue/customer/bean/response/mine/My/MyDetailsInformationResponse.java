/*
 * Combines a nested UserInfoBean with relationship counts and a follow marker for one profile
 * page. The counts are primitive ints, so missing ones read as 0, while eachCare is a boxed
 * Integer so it can also carry null. UserInfoBean holds the displayable profile strings plus
 * gender.
 */
package com.caltatia.venue.customer.bean.response.mine.My;

/**
 * 个人主页信息。eachCare 为我是否关注了此人，未登录时为空
 */
public class MyDetailsInformationResponse {
    private UserInfoBean userInfo;
    /**
     * Compare with equals, or unbox only after a null check, because unboxing a null eachCare
     * throws NullPointerException.
     */
    private Integer eachCare;  //是我关注的人
    /**
     * caredCount, myCareCount and userShowCount are set separately and nothing here derives one
     * from another.
     */
    private int caredCount;
    private int myCareCount;
    private int userShowCount;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public Integer getEachCare() {
        return eachCare;
    }

    public void setEachCare(Integer eachCare) {
        this.eachCare = eachCare;
    }

    public int getCaredCount() {
        return caredCount;
    }

    public void setCaredCount(int caredCount) {
        this.caredCount = caredCount;
    }

    public int getMyCareCount() {
        return myCareCount;
    }

    public void setMyCareCount(int myCareCount) {
        this.myCareCount = myCareCount;
    }

    public int getUserShowCount() {
        return userShowCount;
    }

    public void setUserShowCount(int userShowCount) {
        this.userShowCount = userShowCount;
    }

    /**
     * Nested static class, so it can be built without an outer instance; its gender is a primitive
     * int that defaults to 0.
     */
    public static class UserInfoBean {
        private String nickname;
        private String photoUrl;
        private String province;
        private String city;
        private String personalSign;
        /**
         * A second image URL kept apart from photoUrl; either may be null.
         */
        private String backgroundImageUrl;
        private int gender;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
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

        public String getPersonalSign() {
            return personalSign;
        }

        public void setPersonalSign(String personalSign) {
            this.personalSign = personalSign;
        }

        public String getBackgroundImageUrl() {
            return backgroundImageUrl;
        }

        public void setBackgroundImageUrl(String backgroundImageUrl) {
            this.backgroundImageUrl = backgroundImageUrl;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }
    }
}
