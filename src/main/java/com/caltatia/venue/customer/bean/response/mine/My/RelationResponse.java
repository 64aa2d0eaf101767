/*
 * Wraps one list of ResultBean entries, each describing another user in a relationship: identity
 * and profile strings plus age, gender, status and relationType as ints. The outer getter returns
 * the stored list reference without copying.
 */
package com.caltatia.venue.customer.bean.response.mine.My;

import java.util.List;

/**
 * 师徒、CP 等关系列表
 */
public class RelationResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;
        private String account;
        private String nickname;
        private String personalSign;
        private String photoUrl;
        /**
         * age, gender, status and relationType are primitive ints, so any value the producer omits
         * reads as 0 and cannot be told apart from a real 0.
         */
        private int age;
        private int gender;
        private int status;
        /**
         * relationType and status are separate codes; this class defines no constants for them, so
         * their meaning lives in whatever code sets and reads them.
         */
        private int relationType;

        public String getId() {
            return id;
        }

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

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getRelationType() {
            return relationType;
        }

        public void setRelationType(int relationType) {
            this.relationType = relationType;
        }
    }
}
