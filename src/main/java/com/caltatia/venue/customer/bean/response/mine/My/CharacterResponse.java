/*
 * Groups a user's personality profile (relationship fields, sports, tags, body data and birthday)
 * as plain fields with getters and setters. The body data reuses the BmiInfo type nested in
 * PersonalProfileResponse, so both classes share one shape for it and a change to that type
 * changes both.
 */
package com.caltatia.venue.customer.bean.response.mine.My;

import java.util.List;

/**
 * 个人主页的性格资料
 */
public class CharacterResponse {
    private String occupation;
    private String emotional;
    private String master;
    private String apprentice;
    private String cp;
    private String constellation;
    /**
     * Getters return these list references themselves, so a caller that mutates a returned list
     * changes this object's state too.
     */
    private List<String> sportIds;
    private List<String> tagNames;
    /**
     * May be null; the four BmiInfo values are strings and are not parsed here.
     */
    private PersonalProfileResponse.BmiInfo bmiInfo;
    /**
     * Boxed Long so that an absent birthday stays null instead of 0.
     */
    private Long birthday;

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

    public String getMaster() {
        return master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public String getApprentice() {
        return apprentice;
    }

    public void setApprentice(String apprentice) {
        this.apprentice = apprentice;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public List<String> getSportIds() {
        return sportIds;
    }

    public void setSportIds(List<String> sportIds) {
        this.sportIds = sportIds;
    }

    public List<String> getTagNames() {
        return tagNames;
    }

    public void setTagNames(List<String> tagNames) {
        this.tagNames = tagNames;
    }

    public PersonalProfileResponse.BmiInfo getBmiInfo() {
        return bmiInfo;
    }

    public void setBmiInfo(PersonalProfileResponse.BmiInfo bmiInfo) {
        this.bmiInfo = bmiInfo;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }
}
