/*
 * Carries a step-donation summary. The cover fields describe the project and mechanism of a
 * personal donation, and the total fields keep the overall steps, donor count and money. Every
 * field is private and read or written only through a plain getter and setter pair, with no checks
 * or derived values. Money amounts and totalDonationNum are long, while totalDonationStep and
 * coverDonationNum are int, so they do not share one numeric range.
 */
package com.caltatia.venue.customer.bean.response.sport;

/**
 * 运动相关
 */
public class DonateStepResponse {
    /**
     * 状态
     */
    private int status;
    /**
     * 个人捐献进度图片url
     */
    private String coverProjectLogoUrl;
    /**
     * 个人捐献机构id
     */
    private String coverMechanismId;
    /**
     * 覆盖项目人次
     */
    private int coverDonationNum;
    /**
     * Name of the covered project for the personal donation. It is kept beside coverMechanismId,
     * coverMechanismName and coverProjectLogoUrl.
     */
    private String coverProjectName;
    /**
     * 剩余钱数
     */
    private long surplusMoney;
    /**
     * 个人捐献机构名称
     */
    private String coverMechanismName;
    /**
     * 总捐献步数
     */
    private int totalDonationStep;
    /**
     * 总捐献人次
     */
    private long totalDonationNum;
    /**
     * 总捐献钱数
     */
    private long totalDonationMoney;

    public long getTotalDonationMoney() {
        return totalDonationMoney;
    }

    public void setTotalDonationMoney(long totalDonationMoney) {
        this.totalDonationMoney = totalDonationMoney;
    }

    public long getTotalDonationNum() {
        return totalDonationNum;
    }

    public void setTotalDonationNum(long totalDonationNum) {
        this.totalDonationNum = totalDonationNum;
    }

    public int getTotalDonationStep() {
        return totalDonationStep;
    }

    public void setTotalDonationStep(int totalDonationStep) {
        this.totalDonationStep = totalDonationStep;
    }

    public String getCoverMechanismName() {
        return coverMechanismName;
    }

    public void setCoverMechanismName(String coverMechanismName) {
        this.coverMechanismName = coverMechanismName;
    }

    /**
     * Returned as stored; this class never derives surplusMoney from totalDonationMoney or from
     * any other field.
     */
    public long getSurplusMoney() {
        return surplusMoney;
    }

    public void setSurplusMoney(long surplusMoney) {
        this.surplusMoney = surplusMoney;
    }

    public String getCoverProjectName() {
        return coverProjectName;
    }

    public void setCoverProjectName(String coverProjectName) {
        this.coverProjectName = coverProjectName;
    }

    public int getCoverDonationNum() {
        return coverDonationNum;
    }

    public void setCoverDonationNum(int coverDonationNum) {
        this.coverDonationNum = coverDonationNum;
    }

    public String getCoverMechanismId() {
        return coverMechanismId;
    }

    public void setCoverMechanismId(String coverMechanismId) {
        this.coverMechanismId = coverMechanismId;
    }

    public String getCoverProjectLogoUrl() {
        return coverProjectLogoUrl;
    }

    public void setCoverProjectLogoUrl(String coverProjectLogoUrl) {
        this.coverProjectLogoUrl = coverProjectLogoUrl;
    }

    /**
     * The class gives status no meaning; it returns whatever int was set, and 0 until then.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
