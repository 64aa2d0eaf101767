/*
 * Carries the result of an app version check as two boolean flags and a version string.
 */
package com.caltatia.venue.customer.bean.response.home;

public class UpdateAppBean {
    private boolean isForce;
    private boolean isLatest;
    private String versionNo;

    /**
     * Because the fields already start with "is", the accessors become isIsForce and isIsLatest,
     * which JavaBeans introspection reads as properties named isForce and isLatest.
     */
    public boolean isIsForce() {
        return isForce;
    }

    public void setIsForce(boolean isForce) {
        this.isForce = isForce;
    }

    public boolean isIsLatest() {
        return isLatest;
    }

    public void setIsLatest(boolean isLatest) {
        this.isLatest = isLatest;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }


}
