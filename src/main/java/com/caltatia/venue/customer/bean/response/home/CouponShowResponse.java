/*
 * Groups coupons into four separate lists, one per grant category, each holding CouponBean items
 * with an expiry value, a price, a name, a nested type and usage text. Each list is a private
 * field behind a setter and getter that store and return the reference without copying or checks,
 * so a list that was never set comes back as null.
 */
package com.caltatia.venue.customer.bean.response.home;

import java.util.List;

public class CouponShowResponse {


    /**
     * The four list fields are named in upper case with underscores, and their accessors repeat
     * those names exactly, so renaming a field also means renaming its setter and getter to match.
     */
    private List<CouponBean> SENIOR_USER_PRESENTATION;
    private List<CouponBean> NEW_REGISTER;
    private List<CouponBean> ORDER_RED_ENVELOPE;
    private List<CouponBean> DESIGNATED_USER_DISTRIBUTION;

    public void setSENIOR_USER_PRESENTATION(List<CouponBean> SENIOR_USER_PRESENTATION) {
        this.SENIOR_USER_PRESENTATION = SENIOR_USER_PRESENTATION;
    }

    public void setNEW_REGISTER(List<CouponBean> NEW_REGISTER) {
        this.NEW_REGISTER = NEW_REGISTER;
    }

    public void setORDER_RED_ENVELOPE(List<CouponBean> ORDER_RED_ENVELOPE) {
        this.ORDER_RED_ENVELOPE = ORDER_RED_ENVELOPE;
    }

    public void setDESIGNATED_USER_DISTRIBUTION(List<CouponBean> DESIGNATED_USER_DISTRIBUTION) {
        this.DESIGNATED_USER_DISTRIBUTION = DESIGNATED_USER_DISTRIBUTION;
    }

    public List<CouponBean> getSENIOR_USER_PRESENTATION() {
        return SENIOR_USER_PRESENTATION;
    }

    public List<CouponBean> getNEW_REGISTER() {
        return NEW_REGISTER;
    }

    public List<CouponBean> getORDER_RED_ENVELOPE() {
        return ORDER_RED_ENVELOPE;
    }

    public List<CouponBean> getDESIGNATED_USER_DISTRIBUTION() {
        return DESIGNATED_USER_DISTRIBUTION;
    }

    /**
     * One coupon entry: endDate is a long, price is a float so it can hold fractional amounts, and
     * canUse is kept as text rather than a boolean.
     */
    public static class CouponBean {
        private long endDate;
        private float price;
        private String name;
        private TypeBean type;
        private String canUse;

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(TypeBean type) {
            this.type = type;
        }

        public void setCanUse(String canUse) {
            this.canUse = canUse;
        }

        public long getEndDate() {
            return endDate;
        }

        public float getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public TypeBean getType() {
            return type;
        }

        public String getCanUse() {
            return canUse;
        }

        /**
         * Pairs a type label with an int code; OldUserCouponResp also uses this class for its
         * coupon type.
         */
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
}
