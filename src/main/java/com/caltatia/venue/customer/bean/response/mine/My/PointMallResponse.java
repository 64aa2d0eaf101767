/*
 * Holds the points-mall page data: a banner link, a total, an activity link and a list of exchange
 * items, each item an ExchangeListBean with its own fields. Every accessor stores or returns
 * references exactly as given, with no checks or copies. A caller fills the outer object and the
 * item list independently, in any order.
 */
package com.caltatia.venue.customer.bean.response.mine.My;

import java.util.List;

public class PointMallResponse {


    /**
     * banner_url : baidu.com
     * totalAcc : 0
     */

    private String banner_url;
    /**
     * Primitive int, so it reads 0 until setTotalAcc is called, unlike the list and the strings,
     * which read null when unset.
     */
    private int totalAcc;
    private List<ExchangeListBean> exchangeList;
    private String luckdraw_link; //运球活动链接

    public void setLuckdraw_link(String luckdraw_link) {
        this.luckdraw_link = luckdraw_link;
    }

    public void setTotalAcc(int totalAcc) {
        this.totalAcc = totalAcc;
    }

    /**
     * The underscore names carry into the accessors, so under the JavaBeans naming rule the
     * properties are banner_url and luckdraw_link rather than camel-case forms.
     */
    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list, or to
     * the list returned by getExchangeList, show through this object.
     */
    public void setExchangeList(List<ExchangeListBean> exchangeList) {
        this.exchangeList = exchangeList;
    }

    public String getLuckdraw_link() {
        return luckdraw_link;
    }

    public int getTotalAcc() {
        return totalAcc;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public List<ExchangeListBean> getExchangeList() {
        return exchangeList;
    }

    /**
     * Static nested type, so items can be created without an outer PointMallResponse instance and
     * then placed in the list by setExchangeList.
     */
    public static class ExchangeListBean {
        /**
         * acc : 50000
         * createTime : 1556011093000
         * description : 100（苹果 LTC52）
         * id : 8
         * imgUrl
         * relativeid : 8
         * remark : 营造校园班级氛围，为喜欢的班级投票
         * status : 1
         * surplusQuantity : 3
         * type : 4
         * validity : 1556524799000
         */
        //userNum 用户兑换的次数   useMethod 使用方法
        private int acc;
        private int userNum;
        private String useMethod;
        /**
         * createTime and validity are long because values of the size in the sample above, such as
         * 1556011093000, exceed the int limit of 2147483647.
         */
        private long createTime;
        private String description;
        /**
         * id and relativeid are Strings even though the sample shows numbers, so comparisons must
         * use equals rather than numeric checks.
         */
        private String id;
        private String imgUrl;
        private String relativeid;
        private String remark;
        private int status;
        /**
         * status, type and surplusQuantity are primitive ints that read back as 0 if never set, so
         * a missing value cannot be told apart from a real zero.
         */
        private int surplusQuantity;
        private int type;
        private long validity;

        public void setAcc(int acc) {
            this.acc = acc;
        }

        public void setUserNum(int userNum) {
            this.userNum = userNum;
        }

        public void setUseMethod(String useMethod) {
            this.useMethod = useMethod;
        }

        public void setRelativeid(String relativeid) {
            this.relativeid = relativeid;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setValidity(long validity) {
            this.validity = validity;
        }

        public void setSurplusQuantity(int surplusQuantity) {
            this.surplusQuantity = surplusQuantity;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getAcc() {
            return acc;
        }

        public int getUserNum() {
            return userNum;
        }

        public String getUseMethod() {
            return useMethod;
        }

        public String getRelativeid() {
            return relativeid;
        }

        public String getDescription() {
            return description;
        }

        public String getRemark() {
            return remark;
        }

        public int getType() {
            return type;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public long getValidity() {
            return validity;
        }

        public int getSurplusQuantity() {
            return surplusQuantity;
        }

        public int getStatus() {
            return status;
        }
    }
}
