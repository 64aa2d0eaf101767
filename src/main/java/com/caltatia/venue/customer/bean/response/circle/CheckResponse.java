/*
 * One pending request to join a circle. It carries the applicant's name, photo and city as
 * Strings, gender and age as ints, and the request's creation time as a long.
 */
package com.caltatia.venue.customer.bean.response.circle;

/**
 * 加入圈子的待审核申请
 */
public class CheckResponse {
    private String userName;
    private String photo;
    private String city;
    /**
     * gender is stored as an int code, not as text.
     */
    private int gender;
    private int age;
    /**
     * The creation time is held as a long number, not as formatted text.
     */
    private long createTime;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
