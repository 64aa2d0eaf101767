/*
 * Maps sport names to map marker drawables, with one plain and one selected variant per sport. The
 * names are String constants, each paired with an int index constant, but the two lookup methods
 * switch on the name only and never on the index. @SportTypeName lists the accepted names for
 * lint, and with SOURCE retention nothing checks the value at run time.
 */
package com.caltatia.venue.customer.bean.venue;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringDef;

import com.caltatia.venue.customer.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SportTypeBean {
    public static final String TABLE_TENNIS = "乒乓球";
    public static final int TABLE_TENNIS_INDEX = 1;
    public static final String FOOTBALL = "足球";
    public static final int FOOTBALL_INDEX = 2;
    public static final String BADMINTON = "羽毛球";
    public static final int BADMINTON_INDEX = 3;
    public static final String BASKETBALL = "篮球";
    public static final int BASKETBALL_INDEX = 4;
    public static final String TENNIS = "网球";
    public static final int TENNIS_INDEX = 5;
    public static final String SWIMMING = "游泳";
    public static final int SWIMMING_INDEX = 7;
    public static final String BOWLING = "保龄球";
    public static final int BOWLING_INDEX = 9;
    public static final String BILLIARDS = "台球";
    public static final int BILLIARDS_INDEX = 9;
    public static final String BASEBALL = "棒球";
    public static final int BASEBALL_INDEX = 10;
    public static final String SKATING = "溜冰";
    public static final int SKATING_INDEX = 11;
    public static final String BODYBUILDING = "健身";
    public static final int BODYBUILDING_INDEX = 12;
    public static final String OTHER = "其他";
    public static final int OTHER_INDEX = 13;

    @StringDef({TABLE_TENNIS, FOOTBALL, BADMINTON, BASKETBALL, TENNIS, SWIMMING, BILLIARDS, BOWLING, BASEBALL, SKATING, BODYBUILDING, OTHER})
    @Retention(RetentionPolicy.SOURCE)
    @interface SportTypeName {

    }

    /**
     * 根据运动名称，选择marker地图图标
     */
    @DrawableRes
    public static int getSportTypeImage(@SportTypeName String sportType) {
        @DrawableRes int markerId;
        // A switch on a String calls hashCode first, so a null sportType throws
        // NullPointerException rather than reaching default. Matching is exact and case-sensitive
        // on the constant text: for example, getSportTypeImage(FOOTBALL) yields
        // R.mipmap.ic_marker_football.
        switch (sportType) {
            case TABLE_TENNIS:
                markerId = R.mipmap.ic_marker_table_tennis;
                break;
            case FOOTBALL:
                markerId = R.mipmap.ic_marker_football;
                break;
            case BADMINTON:
                markerId = R.mipmap.ic_marker_badminton;
                break;
            case BASKETBALL:
                markerId = R.mipmap.ic_marker_basketball;
                break;
            case TENNIS:
                markerId = R.mipmap.ic_marker_tennis;
                break;
            case SWIMMING:
                markerId = R.mipmap.ic_marker_swim;
                break;
            case BILLIARDS:
                markerId = R.mipmap.ic_marker_billiards;
                break;
            case BOWLING:
                markerId = R.mipmap.ic_marker_bawling;
                break;
            case BASEBALL:
                markerId = R.mipmap.ic_marker_baseball;
                break;
            case SKATING:
                markerId = R.mipmap.ic_marker_skating;
                break;
            case BODYBUILDING:
                markerId = R.mipmap.ic_marker_bodybuilding;
                break;
            case OTHER:
            // OTHER and every unrecognised name share this branch, so a misspelled name quietly
            // shows the generic marker instead of failing.
            default:
                markerId = R.mipmap.ic_marker_other;
                break;
        }
        return markerId;
    }

    /**
     * 根据运动名称，选择marker地图被选中时的图标
     */
    @DrawableRes
    public static int getSportTypeImageSelect(@SportTypeName String sportType) {
        // Mirrors getSportTypeImage case for case but returns the _select drawables. A sport added
        // to only one of the two methods falls to the other marker in the other state.
        @DrawableRes int markerId;
        switch (sportType) {
            case TABLE_TENNIS:
                markerId = R.mipmap.ic_marker_table_tennis_select;
                break;
            case FOOTBALL:
                markerId = R.mipmap.ic_marker_football_select;
                break;
            case BADMINTON:
                markerId = R.mipmap.ic_marker_badminton_select;
                break;
            case BASKETBALL:
                markerId = R.mipmap.ic_marker_basketball_select;
                break;
            case TENNIS:
                markerId = R.mipmap.ic_marker_tennis_select;
                break;
            case SWIMMING:
                markerId = R.mipmap.ic_marker_swim_select;
                break;
            case BILLIARDS:
                markerId = R.mipmap.ic_marker_billiards_select;
                break;
            case BOWLING:
                markerId = R.mipmap.ic_marker_bawling_select;
                break;
            case BASEBALL:
                markerId = R.mipmap.ic_marker_baseball_select;
                break;
            case SKATING:
                markerId = R.mipmap.ic_marker_skating_select;
                break;
            case BODYBUILDING:
                markerId = R.mipmap.ic_marker_bodybuilding_select;
                break;
            case OTHER:
            // As above, null throws NullPointerException, while any unknown non-null name gets
            // ic_marker_other_select.
            default:
                markerId = R.mipmap.ic_marker_other_select;
                break;
        }
        return markerId;
    }
}
