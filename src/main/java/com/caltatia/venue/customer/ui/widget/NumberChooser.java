/*
 * Shows a minus button, a number and a plus button, inflated from its own layout, with a count
 * that starts at 1 and changes by one on each press. The left button decreases the count while it
 * is above minNumber. The right button increases it up to maxNumber when maxNumber is positive,
 * and without limit otherwise. Each change updates the text and notifies the matching listener.
 * setNumber, setMax and setMin change state without notifying, and the enable setters change only
 * the buttons' look and clickability.
 */
package com.caltatia.venue.customer.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;

/**
 * Description : 数字选择
 *
 */

public class NumberChooser extends LinearLayout {

    /**
     * Starts at 1 while the minimum starts at 0; setNumber does not check this value against min
     * or max.
     */
    private int number = 1;

    /**
     * Upper limit for the plus button; 0 or less means no limit.
     */
    private int maxNumber = 0;

    /**
     * The minus button stops once the number reaches this value.
     */
    private int minNumber = 0;

    private ImageButton leftButton;

    private ImageButton rightButton;

    private TextView numberText;

    private OnNumberDecreaseListener decreaseListener;
    private OnNumberIncreaseListener increaseListener;

    public NumberChooser(Context context) {
        this(context, null);
    }

    public NumberChooser(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public NumberChooser(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this LinearLayout, so the ids below are looked up inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_number_chooser, this, true);

        leftButton = (ImageButton) view.findViewById(R.id.ib_jian);
        numberText = (TextView) view.findViewById(R.id.tv_number);
        rightButton = (ImageButton) view.findViewById(R.id.ib_jia);

        bindButtons();
    }


    private void bindButtons() {

        numberText.setText(StringUtils2.valueOf(number));

        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The decrease listener receives the value before the decrement, so going from 3
                // to 2 reports 3.
                int old = number;
                if (number > minNumber) {
                    --number;
                    numberText.setText(StringUtils2.valueOf(number));
                    if (decreaseListener != null) {
                        decreaseListener.onNumberDecreased(old);
                    }
                }
            }
        });


        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (maxNumber > 0) {
                    if (number < maxNumber) {
                        ++number;
                        numberText.setText(StringUtils2.valueOf(number));
                        if (increaseListener != null) {
                            // Unlike the decrease listener, this one receives the new value.
                            increaseListener.onNumberIncreased(number);
                        }
                    } else {
                        // 超出范围


                        // 尝试 ++
                        int next = number + 1;
                        // At the limit, the number and its text stay unchanged but the listener
                        // still receives number + 1; with max 5 and number 5, it gets 6 while the
                        // display still shows 5.
                        if (increaseListener != null) {
                            increaseListener.onNumberIncreased(next);
                        }


                    }
                } else {
                    // With no positive max, the number increases without bound.
                    ++number;
                    numberText.setText(StringUtils2.valueOf(number));
                    if (increaseListener != null) {
                        increaseListener.onNumberIncreased(number);
                    }
                }


            }
        });
    }

    public void setOnNumberDecreaseListener(OnNumberDecreaseListener decreaseListener) {
        this.decreaseListener = decreaseListener;
    }

    public void setOnNumberIncreaseListener(OnNumberIncreaseListener increaseListener) {
        this.increaseListener = increaseListener;
    }

    /**
     * Updates the number and text without notifying any listener and without checking min or max.
     */
    public void setNumber(int number) {
        this.number = number;
        this.numberText.setText(StringUtils2.valueOf(number));
    }

    public int getNumber() {
        return this.number;
    }

    /**
     * The current number is not adjusted when it already exceeds the new max.
     */
    public void setMax(int max) {
        this.maxNumber = max;
    }

    public void setMin(int min) {
        this.minNumber = min;
    }


    /**
     * Enabling also swaps the icon and background colour; nothing here ties this state to min or
     * max, so callers must keep them in step.
     */
    public void setLeftButtonEnabled(boolean enabled) {
        leftButton.setEnabled(enabled);

        if (enabled) {
            leftButton.setImageResource(R.mipmap.ic_jianh);
            leftButton.setBackgroundColor(ResourceUtils.getColor(getContext(), R.color.color_f5f5f5));

        } else {
            leftButton.setImageResource(R.mipmap.ic_jian_gray);
            leftButton.setBackgroundColor(ResourceUtils.getColor(getContext(), R.color.color_fbfbfb));
        }

    }

    public void setRightButtonEnabled(boolean enabled) {
        rightButton.setEnabled(enabled);

        if (enabled) {

            rightButton.setImageResource(R.mipmap.ic_jia);
            rightButton.setBackgroundColor(ResourceUtils.getColor(getContext(), R.color.color_f5f5f5));

        } else {
            rightButton.setImageResource(R.mipmap.ic_jia_gray);
            rightButton.setBackgroundColor(ResourceUtils.getColor(getContext(), R.color.color_fbfbfb));
        }

    }

    public interface OnNumberDecreaseListener {
        void onNumberDecreased(int old);
    }


    public interface OnNumberIncreaseListener {
        void onNumberIncreased(int number);
    }


}
