/*
 * Maps integer codes to resource ids: a coupon tab state code to a color and a tab background, and
 * a coupon kind code to a card drawable. Each lookup is a switch that starts at 0 and returns 0
 * for a code it does not match. The IntDef annotations state the accepted code sets for each
 * parameter and exist only in source.
 */
package com.caltatia.venue.customer.voucher.bean;

import android.support.annotation.IntDef;

import com.caltatia.venue.customer.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CouponBean {

    public static final int COUPON_NOT_USE = 0;//未使用
    public static final int COUPON_HAS_USE = 1;//已发放
    public static final int COUPON_HSA_EXPIRE = 2;//已过期

    /**
     * The third background is a "valid" mipmap even though the constant names the expired state.
     */
    private static final int COUPON_NOT_USE_BG_RES = R.mipmap.coupon_ic_item_not_use_background;
    private static final int COUPON_HAS_USE_BG_RES = R.mipmap.coupon_ic_item_has_use_background;
    private static final int COUPON_HSA_EXPIRE_BG_RES = R.mipmap.coupon_ic_item_valid_background;

    /**
     * All three tab states share the same color resource, so getCouponTabColor returns one id for
     * every matched index.
     */
    private static final int COUPON_NOT_USE_COLOR = R.color.color_d3d3d3;
    private static final int COUPON_HAS_USE_COLOR = R.color.color_d3d3d3;
    private static final int COUPON_HSA_EXPIRE_COLOR = R.color.color_d3d3d3;

    /**
     * Kind codes start at 1 while tab state codes start at 0, so the two sets overlap at 1 and 2.
     */
    public static final int COUPON_FULL = 1;
    private static final int COUPON_FULL_BG = R.drawable.shape_voucher_full;
    public static final int COUPON_CASH = 2;
    private static final int COUPON_CASH_BG = R.drawable.shape_voucher_cash;
    public static final int COUPON_TIMES = 3;
    private static final int COUPON_TIMES_BG = R.drawable.shape_voucher_times;

    public static int getCouponTabColor(@CouponTabIndex int index) {
        int color = 0;
        switch (index) {
            case COUPON_NOT_USE:
                color = COUPON_NOT_USE_COLOR;
                break;
            case COUPON_HAS_USE:
                color = COUPON_HAS_USE_COLOR;
                break;
            case COUPON_HSA_EXPIRE:
                color = COUPON_HSA_EXPIRE_COLOR;
                break;
        }
        return color;
    }

    public static int getCouponTabBGRes(@CouponTabIndex int index) {
        int resId = 0;
        switch (index) {
            case COUPON_NOT_USE:
                resId = COUPON_NOT_USE_BG_RES;
                break;
            case COUPON_HAS_USE:
                resId = COUPON_HAS_USE_BG_RES;
                break;
            case COUPON_HSA_EXPIRE:
                resId = COUPON_HSA_EXPIRE_BG_RES;
                break;
        }
        return resId;
    }

    public static int getCouponCardBg(@CouponIndex int index) {
        int resId = 0;
        switch (index) {
            case COUPON_FULL:
                resId = COUPON_FULL_BG;
                break;
            case COUPON_CASH:
                resId = COUPON_CASH_BG;
                break;
            case COUPON_TIMES:
                resId = COUPON_TIMES_BG;
                break;
        }
        return resId;
    }

    @IntDef({COUPON_NOT_USE, COUPON_HAS_USE, COUPON_HSA_EXPIRE})
    @Retention(RetentionPolicy.SOURCE)
    @interface CouponTabIndex {
    }

    @IntDef({COUPON_FULL, COUPON_CASH, COUPON_TIMES})
    @Retention(RetentionPolicy.SOURCE)
    @interface CouponIndex {
    }

    /**
     * Lists the three drawable ids accepted as coupon card backgrounds.
     */
    @IntDef({COUPON_FULL_BG, COUPON_CASH_BG, COUPON_TIMES_BG})
    @Retention(RetentionPolicy.SOURCE)
    @interface CouponBg{}

}
