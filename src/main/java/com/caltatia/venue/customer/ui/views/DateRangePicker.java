/*
 * Lets the user pick a start time and then an end time, and hands both to a DateRangeListener.
 * show() hides the soft keyboard and opens the start picker. The start picker's selection callback
 * opens the end picker with the chosen start date captured, so the two dialogs always appear in
 * that order. The listener hears nothing until a valid end date is picked.
 */
package com.caltatia.venue.customer.ui.views;

import android.app.Activity;
import android.view.View;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.alnovex.app.library.util.KeyboardUtils;
import com.alnovex.app.library.util.ToastUtils2;

import java.util.Date;

/**
 * 时间范围选择器
 *
 * @ClassName DateRangePicker
 */
public class DateRangePicker {
    private Activity activity;
    /**
     * May be null; the end-time callback checks it before reporting the range.
     */
    private DateRangeListener listener;

    public interface DateRangeListener {
        void onRangeSelected(Date startDtm, Date endDtm);
    }

    public DateRangePicker(Activity activity, DateRangeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        KeyboardUtils.hideSoftInput(activity);
        showStartPicker();
    }


    private void showStartPicker() {
        com.bigkoo.pickerview.TimePickerView.Builder selectedDateBuilder = new com.bigkoo.pickerview.TimePickerView.Builder(activity,
                new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Chaining from this callback, not from show(), makes the end picker open
                        // only after a start time has been chosen.
                        showEndPicker(date);
                    }
                });

        TimePickerHelper helper = new TimePickerHelper(activity,
                selectedDateBuilder, ResourceHelper.getString(R.string.title_time_start), 1);
        helper.show();
    }

    private void showEndPicker(final Date startDtm) {
        com.bigkoo.pickerview.TimePickerView.Builder selectedDateBuilder = new com.bigkoo.pickerview.TimePickerView.Builder(activity,
                new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // An end equal to or earlier than the start is rejected with a toast and
                        // no callback. For example, start 10:00 with end 10:00 fails and end 10:01
                        // passes. The end picker is not reopened after a rejection.
                        if (!date.after(startDtm)) {
                            ToastUtils2.show(activity.getApplicationContext(),
                                    R.string.toast_start_end);
                        } else {
                            if (listener != null) {
                                listener.onRangeSelected(startDtm, date);
                            }
                        }
                    }
                }
                );
        TimePickerHelper helper = new TimePickerHelper(activity,
                selectedDateBuilder, ResourceHelper.getString(R.string.title_time_end), 1);
        helper.show();
    }

}
