/*
 * Wraps one page of user entries for a people list; each ResultBean carries the account, nickname,
 * province, signature, avatar URL, gender and a care flag. Getters return the stored values and
 * the same list reference without copying.
 */
package com.caltatia.venue.customer.bean.response.mine.My;

import java.util.List;

/**
 * 关注、粉丝或黑名单列表的一页
 */
public class MyAttentionResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String account;
        private String nickname;
        private String province;
        private String personalSign;
        private String photoUrl;
        /**
         * Primitive int, so an entry with no gender reads as 0.
         */
        private int gender;
        /**
         * Primitive boolean defaulting to false, so a missing flag is indistinguishable from an
         * explicit false; the getter follows the isCare naming used for booleans.
         */
        private boolean care;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getPersonalSign() {
            return personalSign;
        }

        public void setPersonalSign(String personalSign) {
            this.personalSign = personalSign;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public boolean isCare() {
            return care;
        }

        public void setCare(boolean care) {
            this.care = care;
        }
    }
}
