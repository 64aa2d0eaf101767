/*
 * Holds one friend's profile as nineteen plain fields with getters and setters and no logic. The
 * same type serves as a stored row and as an item of the mutual-follow reply, so a change to a
 * field affects both.
 */
package com.caltatia.venue.customer.database.entity;

/**
 * 好友信息，表 FRIEN_BEAN，主键 account。也是互相关注列表接口（EachOtherResponse）返回的条目。
 */
public class FrienBean {
    private String account;
    private String mobilePhone;
    private String name;
    private String nickname;
    private String email;
    /**
     * A long number, not a date string. age below is a separate field, and nothing here keeps the
     * two in step.
     */
    private long birthday;
    private String idCard;
    /**
     * A plain int, so an unset age reads as 0, not as missing.
     */
    private int age;
    /**
     * An int code; this class gives its values no meaning.
     */
    private int gender;
    private String province;
    private String district;
    private String address;
    private String occupation;
    private String emotional;
    private String city;
    private String personalSign;
    /**
     * Stored next to account with no link between the two kept here.
     */
    private String otherAccount;
    private String photoUrl;
    /**
     * A primitive, so a bean built with the empty constructor reads false, not null.
     */
    private boolean notDisturb;

    /**
     * Takes all nineteen fields in declaration order. Several neighbouring parameters are Strings,
     * so swapping two of them still compiles.
     */
    public FrienBean(String account, String mobilePhone, String name, String nickname, String email, long birthday, String idCard, int age, int gender, String province, String district, String address, String occupation, String emotional, String city, String personalSign, String otherAccount, String photoUrl, boolean notDisturb) {
        this.account = account;
        this.mobilePhone = mobilePhone;
        this.name = name;
        this.nickname = nickname;
        this.email = email;
        this.birthday = birthday;
        this.idCard = idCard;
        this.age = age;
        this.gender = gender;
        this.province = province;
        this.district = district;
        this.address = address;
        this.occupation = occupation;
        this.emotional = emotional;
        this.city = city;
        this.personalSign = personalSign;
        this.otherAccount = otherAccount;
        this.photoUrl = photoUrl;
        this.notDisturb = notDisturb;
    }

    /**
     * Leaves the strings null, birthday, age and gender at 0, and notDisturb false.
     */
    public FrienBean() {
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getOtherAccount() {
        return otherAccount;
    }

    public void setOtherAccount(String otherAccount) {
        this.otherAccount = otherAccount;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * The boolean getter uses the get prefix to pair with setNotDisturb.
     */
    public boolean getNotDisturb() {
        return notDisturb;
    }

    public void setNotDisturb(boolean notDisturb) {
        this.notDisturb = notDisturb;
    }
}
