/*
 * Converts the single use way between index 1 and its display text. getWayText returns "" for any
 * other index. getWayIndex returns 1 only for that text and 0 otherwise, and throws on null. Its
 * text matches GetWayBean.USE_WAY_SCENE_TEXT, so GetWayBean.getWayIndex also maps it to 1.
 */
package com.caltatia.venue.customer.shop.bean;

import android.support.annotation.IntDef;
import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UseWayBean {

    private static final String USE_WAY_SCENE_TEXT = "培训现场核兑";
    public static final int USE_WAY_SCENE_INDEX = 1;

    public static String getWayText(@UseWayIndex int index) {
        String result = "";
        switch (index) {
            case USE_WAY_SCENE_INDEX:
                result = USE_WAY_SCENE_TEXT;
                break;
        }
        return result;
    }


    public static int getWayIndex(@GetWayBean.GetWayText String text) {
        int result = 0;
        switch (text) {
            case USE_WAY_SCENE_TEXT:
                result = USE_WAY_SCENE_INDEX;
                break;
        }
        return result;
    }

    @StringDef({USE_WAY_SCENE_TEXT})
    @Retention(RetentionPolicy.SOURCE)
    @interface UseWayText {

    }

    @IntDef({USE_WAY_SCENE_INDEX})
    @Retention(RetentionPolicy.SOURCE)
    @interface UseWayIndex {

    }
}
