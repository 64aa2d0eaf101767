/*
 * Describes one points rule as a plain bean. Its counts, type and limit codes, names and two
 * display descriptions are stored and returned through accessor pairs, with no checks and no
 * derived values. No accessor depends on another, so fields can be set in any order.
 */
package com.caltatia.venue.customer.bean.response.mine.My;

public class PointRulesResponse {

    /**
     * acc : 0
     * count : 300
     * description : YY
     * sort : 2
     * type : 3
     * parentid : 0
     * integralrul : 18
     * speciaAcc : 0
     * name : 帖子红包
     * id : 3
     * isMaxLimit : 0
     * validity : null
     * stepCount : 2
     * status : 2
     */

    private int acc;
    private int count;
    private String description;
    private int sort;
    private int type;
    /**
     * parentid, integralrul and id are Strings although the sample shows numbers, so they must be
     * compared as text.
     */
    private String parentid;
    private String integralrul;
    private int speciaAcc;
    private String name;
    private String id;
    /**
     * isMaxLimit is an int rather than a boolean, so any integer is accepted; the sample shows 0.
     */
    private int isMaxLimit;
    /**
     * validity is typed Object, matching the null in the sample, so callers get no compile-time
     * type and must check for null and cast before using it.
     */
    private Object validity;
    private int stepCount;
    private int status;
    /**
     * accDesc and maxAccDes have no entry in the sample above and read null until their setters,
     * placed last in the class, are called.
     */
    private String accDesc;
    private String maxAccDes;
    public void setAcc(int acc) {
        this.acc = acc;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public void setIntegralrul(String integralrul) {
        this.integralrul = integralrul;
    }

    public void setSpeciaAcc(int speciaAcc) {
        this.speciaAcc = speciaAcc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsMaxLimit(int isMaxLimit) {
        this.isMaxLimit = isMaxLimit;
    }

    public void setValidity(Object validity) {
        this.validity = validity;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAcc() {
        return acc;
    }

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public String getParentid() {
        return parentid;
    }

    public String getIntegralrul() {
        return integralrul;
    }

    public int getSpeciaAcc() {
        return speciaAcc;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getIsMaxLimit() {
        return isMaxLimit;
    }

    public Object getValidity() {
        return validity;
    }

    public int getStepCount() {
        return stepCount;
    }

    public int getStatus() {
        return status;
    }

    public String getAccDesc() {
        return accDesc;
    }

    public void setAccDesc(String accDesc) {
        this.accDesc = accDesc;
    }

    public String getMaxAccDes() {
        return maxAccDes;
    }

    public void setMaxAccDes(String maxAccDes) {
        this.maxAccDes = maxAccDes;
    }
}
