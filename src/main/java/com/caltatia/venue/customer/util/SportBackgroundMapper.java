/*
 * Picks the mipmap background for a sport given by its Chinese name, falling back to the generic
 * "other" image.
 */
package com.caltatia.venue.customer.util;

import com.caltatia.venue.customer.R;

public final class SportBackgroundMapper {

    public static int getSportBackgroundRes(String sportType) {
        int res = R.mipmap.bg_at_other;
        // Matching is exact on the whole string. A null sportType makes the switch throw
        // NullPointerException, and any unlisted name keeps the default.
        switch (sportType) {
            case "足球":
                res = R.mipmap.bg_at_football;
                break;
            case "网球":
                res = R.mipmap.bg_at_tennis;
                break;
            case "羽毛球":
                res = R.mipmap.bg_at_badminton;
                break;
            case "游泳":
                res = R.mipmap.bg_at_swimming;
                break;
            case "保龄球":
                res = R.mipmap.bg_at_bowling;
                break;
            case "台球":
                res = R.mipmap.bg_at_billiards;
                break;
            case "乒乓球":
                res = R.mipmap.bg_at_pingpong;
                break;
            case "篮球":
                res = R.mipmap.bg_at_basketball;
                break;
            case "溜冰":
                res = R.mipmap.bg_at_skating;
                break;
            case "健身":
                res = R.mipmap.bg_at_fitness;
                break;
            case "棒球":
                res = R.mipmap.bg_at_baseball;
                break;
            // These two labels map to the same image as the default, so removing them would not
            // change any result.
            case "其它":
            case "6":
                res = R.mipmap.bg_at_other;
                break;
        }
        return res;
    }
}
