/*
 * Formats a message time given in seconds for the conversation list, picking the pattern by
 * comparing it with the current local date.
 */
package com.caltatia.venue.customer.im.e;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 会话列表的时间显示：当天显示时分，当年显示月日，更早显示年月日。
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /**
     * @param timeStamp in seconds, as the IM SDK gives message times; 0 gives ""
     */
    public static String getTimeStr(long timeStamp) {
        if (timeStamp <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        // Seconds are scaled to milliseconds here, and again for the Date below.
        time.setTimeInMillis(timeStamp * 1000);
        String pattern;
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) != time.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeStamp * 1000));
    }
}
