/*
 * Converts ticket collection ways between int indexes 1 to 3 and their display texts, in both
 * directions.
 */
package com.caltatia.venue.customer.shop.bean;

import android.support.annotation.IntDef;
import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GetWayBean {
    public static final String GET_WAY_SCENE_TEXT = "活动当天现场取票";
    public static final String GET_WAY_MAIL_TEXT = "邮寄";
    public static final String GET_WAY_OFFICIAL_TEXT = "官方售票点取票";
    public static final String USE_WAY_SCENE_TEXT = "培训现场核兑";

    private static final int GET_WAY_SCENE_INDEX = 1;
    private static final int GET_WAY_MAIL_INDEX = 2;
    private static final int GET_WAY_OFFICIAL_INDEX = 3;


    /**
     * An index outside 1 to 3 falls through the switch and returns "".
     */
    public static String getWayText(@GetWayIndex int index) {
        String result = "";
        switch (index) {
            case GET_WAY_SCENE_INDEX:
                result = GET_WAY_SCENE_TEXT;
                break;
            case GET_WAY_MAIL_INDEX:
                result = GET_WAY_MAIL_TEXT;
                break;
            case GET_WAY_OFFICIAL_INDEX:
                result = GET_WAY_OFFICIAL_TEXT;
                break;
        }
        return result;
    }


    /**
     * Both the scene-collection text and the training-site use text map to 1; unknown text gives
     * 0. A null text throws NullPointerException from the String switch. Example:
     * getWayIndex(USE_WAY_SCENE_TEXT) gives 1, and getWayText(1) gives GET_WAY_SCENE_TEXT, so that
     * round trip changes the text.
     */
    public static int getWayIndex(@GetWayText String text) {
        int result = 0;
        switch (text) {
            case GET_WAY_SCENE_TEXT:
            case USE_WAY_SCENE_TEXT:
                result = GET_WAY_SCENE_INDEX;
                break;
            case GET_WAY_MAIL_TEXT:
                result = GET_WAY_MAIL_INDEX;
                break;
            case GET_WAY_OFFICIAL_TEXT:
                result = GET_WAY_OFFICIAL_INDEX;
                break;
        }
        return result;
    }

    @StringDef({GET_WAY_SCENE_TEXT, GET_WAY_MAIL_TEXT, GET_WAY_OFFICIAL_TEXT})
    @Retention(RetentionPolicy.SOURCE)
    @interface GetWayText {

    }

    @IntDef({GET_WAY_SCENE_INDEX, GET_WAY_MAIL_INDEX, GET_WAY_OFFICIAL_INDEX})
    @Retention(RetentionPolicy.SOURCE)
    @interface GetWayIndex {

    }

}
