// Stand-in for Android-PickerView 3.x's TimePickerView (library not served).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date and time picker: one wheel for each of year, month, day, hour, minute and second that the
 * type flags turn on. Submit hands the chosen moment, kept inside the range, to the listener.
 */
public class TimePickerView extends BasePickerView {
    private final Builder builder;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Builder builder) {
        super(builder.context, builder.style);
        this.builder = builder;
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        Calendar date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        if (start != null && date.before(start)) {
            date = (Calendar) start.clone();
        } else if (end != null && date.after(end)) {
            date = (Calendar) end.clone();
        }
        // Only the year wheel follows the range here. Month and day run over their full spans, and
        // a pick outside the range is pulled to the nearer end on submit. The library instead
        // narrows the month and day wheels in the range's first and last year.
        int[] min = {start != null ? start.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {end != null ? end.get(Calendar.YEAR) : 2100, 12, 31, 23, 59, 59};
        int[] value = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            // Hidden wheels still hold the value, so a date-only picker keeps the time of setDate.
            NumberPicker wheel = addWheel(builder.labels[i]);
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setValue(value[i]);
            wheel.setWrapSelectorWheel(style.cyclic);
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
        }
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        wheels[0].setOnValueChangedListener(monthChange);
        wheels[1].setOnValueChangedListener(monthChange);
        updateDays();
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        wheels[2].setWrapSelectorWheel(style.cyclic);
    }

    @Override
    protected void onSubmit(View submitView) {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        if (builder.startDate != null && chosen.before(builder.startDate)) {
            chosen = builder.startDate;
        } else if (builder.endDate != null && chosen.after(builder.endDate)) {
            chosen = builder.endDate;
        }
        if (builder.listener != null) {
            builder.listener.onTimeSelect(chosen.getTime(), submitView);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private final PickerStyle style = new PickerStyle();
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Which wheels show, in the order year, month, day, hour, minute, second.
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setTitleText(String titleText) {
            style.titleText = titleText;
            return this;
        }

        public Builder setSubmitColor(int color) {
            style.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            style.cancelColor = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            style.titleColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            style.titleBgColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            style.bgColor = color;
            return this;
        }

        public Builder setSubCalSize(int sizeSp) {
            style.subCalSize = sizeSp;
            return this;
        }

        public Builder setTitleSize(int sizeSp) {
            style.titleSize = sizeSp;
            return this;
        }

        public Builder setContentSize(int sizeSp) {
            style.contentSize = sizeSp;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            style.textColorCenter = color;
            return this;
        }

        public Builder setBackgroundId(int color) {
            style.backgroundId = color;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            style.cyclic = cyclic;
            return this;
        }

        /**
         * Accepted for callers; the wheels draw their own divider.
         */
        public Builder setDividerColor(int color) {
            return this;
        }

        /**
         * Accepted for callers; the wheels use their own row height.
         */
        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        /**
         * Accepted for callers; the picker always shows as a bottom dialog.
         */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
