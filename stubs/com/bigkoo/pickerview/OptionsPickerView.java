// Stand-in for Android-PickerView 3.x's OptionsPickerView (library not served).
package com.bigkoo.pickerview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Single-wheel option picker. Options show their {@link IPickerViewData} text, else toString().
 * Submit hands the chosen index to the listener as options1 (options2 and options3 are 0).
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;

    OptionsPickerView(Builder builder) {
        super(builder.context, builder.style);
        this.listener = builder.listener;
        wheel = addWheel(null);
        wheel.setWrapSelectorWheel(style.cyclic);
    }

    /**
     * This stub takes only a single list. The library also has setPicker forms that take second
     * and third lists for linked wheels.
     */
    public void setPicker(List<T> optionsItems) {
        String[] texts = new String[optionsItems.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = optionsItems.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, texts.length - 1));
        wheel.setDisplayedValues(texts.length == 0 ? null : texts);
        wheel.setWrapSelectorWheel(style.cyclic);
    }

    public void setSelectOptions(int option1) {
        wheel.setValue(option1);
    }

    @Override
    protected void onSubmit(View submitView) {
        if (listener != null) {
            listener.onOptionsSelect(wheel.getValue(), 0, 0, submitView);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private final PickerStyle style = new PickerStyle();

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * The custom layout wraps the picker; the listener, if any, gets the root view.
         */
        public Builder setLayoutRes(@LayoutRes int res, CustomListener customListener) {
            style.layoutRes = res;
            style.customListener = customListener;
            return this;
        }

        public Builder setTitleText(String titleText) {
            style.titleText = titleText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            style.cancelText = cancelText;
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

        /**
         * Drawable resource for the panel behind the title bar and wheel.
         */
        public Builder setBackgroundRes(int drawableRes) {
            style.backgroundRes = drawableRes;
            return this;
        }

        /**
         * Accepted for callers; the wheel draws its own divider.
         */
        public Builder setDividerColor(int color) {
            return this;
        }

        /**
         * Accepted for callers; the wheel uses its own row height.
         */
        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
