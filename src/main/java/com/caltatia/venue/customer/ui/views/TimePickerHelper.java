/*
 * Wraps a date-time picker builder supplied by the caller and shows a picker whose columns, labels
 * and date range follow an integer type. Each show call first runs configure, which resets the
 * range, applies the shared title, colours and sizes, defaults to year-month-day columns and
 * selects the current time. The type branch then overrides the columns, range and labels before a
 * new picker is built and shown. The builder is changed in place, so anything configure does not
 * reset carries over between calls.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import com.caltatia.venue.customer.R;

import java.util.Calendar;

/**
 * <p>description：时间选择器
 */

public class TimePickerHelper {
    private Context context;
    private com.bigkoo.pickerview.TimePickerView.Builder builder;
    private com.bigkoo.pickerview.TimePickerView picker;
    private String title;
    /**
     * Selects the columns in show: 0 is year-month-day, 1 hour-minute, 2 all six, 3 year-month-day
     * over its own range, 4 down to minutes, and 5 year-month.
     */
    private int type;

    private Calendar startDate;
    private Calendar endDate;

    public TimePickerHelper(Context context, com.bigkoo.pickerview.TimePickerView.Builder builder, String title, int type) {
        this.builder = builder;
        this.context = context;
        this.title = title;
        this.type = type;
    }

    /**
     * 生成对话框并显示
     */
    public void show() {
        configure();
        if (type == 1) {//精确到分
            // The six flags and the six labels follow the same order: year, month, day, hour,
            // minute, second.
            builder.setType(new boolean[]{false, false, false, true, true, false});
            builder.setRangDate(startDate, endDate);
            builder.setLabel("", "", "", "点", "分", "");
        } else if (type == 0) {
            builder.setType(new boolean[]{true, true, true, false, false, false});
            builder.setRangDate(startDate, endDate);
            builder.setLabel("年", "月", "日", "", "", "");
        } else if (type == 2) {//精确到秒
            builder.setRangDate(startDate, endDate);
            builder.setType(new boolean[]{true, true, true, true, true, true});
            builder.setLabel("年", "月", "日", "点", "分", "秒");
        } else if (type == 3) {
            // Type 3 replaces the range configure just set with its own bounds before passing them
            // to the builder.
            startDate = Calendar.getInstance();
            startDate.set(1900, Calendar.JANUARY, 30);
            endDate = Calendar.getInstance();
            endDate.set(2027, Calendar.DECEMBER, 30);
            builder.setRangDate(startDate, endDate);
            builder.setType(new boolean[]{true, true, true, false, false, false});
            builder.setLabel("年", "月", "日", "", "", "");
        } else if (type == 4) {
            builder.setRangDate(startDate, endDate);
            builder.setType(new boolean[]{true, true, true, true, true, false});
            builder.setLabel("年", "月", "日", "点", "分", "");
        } else if (type == 5) {//年月
            builder.setType(new boolean[]{true, true, false, false, false, false});
            builder.setRangDate(startDate, endDate);
            builder.setLabel("年", "月", "", "", "", "");
        }
        // A type outside 0 to 5 skips every branch. No range or labels are set here, and the
        // year-month-day columns from configure stay.
        builder.build();
        picker = new com.bigkoo.pickerview.TimePickerView(builder);
        picker.show();
    }

    private void configure() {
        // The calendar is taken on each call, so the value first selected is the moment show was
        // called.
        Calendar calendar = Calendar.getInstance();
        startDate = Calendar.getInstance();
        startDate.set(1900, Calendar.JANUARY, 1);
        endDate = Calendar.getInstance();
        endDate.set(2030, Calendar.DECEMBER, 30);
        builder.setTitleText(title).setType(new boolean[]{true, true, true, false, false, false}).setDividerColor(resolveColor(R.color.color_f6f6f6))
                .setBgColor(Color.WHITE).isCyclic(false).setTitleSize(16).setTitleBgColor(resolveColor(R.color.color_white))
                .setTitleColor(resolveColor(R.color.color_333333)).setCancelColor(resolveColor(R.color.color_333333)).setSubmitColor(resolveColor(R.color
                .color_333333)).setTextColorCenter(resolveColor(R.color.color_333333)).setTextColorCenter(Color.BLACK).setSubCalSize(16).setContentSize(14)
                .setContentSize(16).setDate(calendar).setLineSpacingMultiplier(2.0F).setBackgroundId(0xFFFFFF)
                .setDecorView((ViewGroup) null);

    }

    private int resolveColor(@ColorRes int color) {
        return ContextCompat.getColor(context, color);
    }
}
