/*
 * Defines a coupon shape close to the one in CouponShowResponse but with a whole-number price,
 * plus an outer msg field. The nested CouponBean declares its type as
 * CouponShowResponse.CouponBean.TypeBean, so a type object built for either response can be set
 * here directly.
 */
package com.caltatia.venue.customer.bean.response.home;

public class OldUserCouponResp {

    public static class CouponBean {
        private long endDate;
        /**
         * Price is an int here while the matching field in CouponShowResponse is a float, so
         * copying between the two needs a conversion that drops any fraction, for example 9.5
         * becomes 9.
         */
        private int price;
        private String name;
        private CouponShowResponse.CouponBean.TypeBean type;
        private String canUse;

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(CouponShowResponse.CouponBean.TypeBean type) {
            this.type = type;
        }

        public void setCanUse(String canUse) {
            this.canUse = canUse;
        }

        public long getEndDate() {
            return endDate;
        }

        public int getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public CouponShowResponse.CouponBean.TypeBean getType() {
            return type;
        }

        public String getCanUse() {
            return canUse;
        }

        public static class TypeBean {
            private String typeName;
            private int typeNum;

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setTypeNum(int typeNum) {
                this.typeNum = typeNum;
            }

            public String getTypeName() {
                return typeName;
            }

            public int getTypeNum() {
                return typeNum;
            }
        }
    }

    private String msg;
}
