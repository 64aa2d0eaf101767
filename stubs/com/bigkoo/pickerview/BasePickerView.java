// Stand-in for Android-PickerView's BasePickerView (library not served).
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Bottom dialog with a title bar (cancel, title, submit) above a row of wheels. Subclasses add
 * their wheels with {@link #addWheel} and report the choice in {@link #onSubmit}.
 */
public abstract class BasePickerView {
    protected final Context context;
    protected final PickerStyle style;
    private final Dialog dialog;
    private final LinearLayout wheels;

    BasePickerView(Context context, PickerStyle style) {
        this.context = context;
        this.style = style;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(style.bgColor);
        if (style.backgroundRes != 0) {
            content.setBackgroundResource(style.backgroundRes);
        }

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(style.titleBgColor);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancelView = addText(titleBar, style.cancelText, style.cancelColor, style.subCalSize, 0);
        addText(titleBar, style.titleText, style.titleColor, style.titleSize, 1);
        TextView submitView = addText(titleBar, style.submitText, style.submitColor, style.subCalSize, 0);
        content.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        content.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View root = content;
        if (style.layoutRes != 0) {
            // A custom layout wraps the picker; its own views stay above it.
            View custom = LayoutInflater.from(context).inflate(style.layoutRes, null);
            if (custom instanceof ViewGroup) {
                ((ViewGroup) custom).addView(content);
                root = custom;
            }
            if (style.customListener != null) {
                style.customListener.customLayout(root);
            }
        }

        // Here the picker is always a platform Dialog at the bottom of the screen with
        // NumberPicker wheels. The library draws its own wheel views and, unless it is set as a
        // dialog, adds itself to the activity's content view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (style.backgroundId != null) {
                window.setDimAmount((style.backgroundId >>> 24) / 255f);
            }
        }

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dismiss();
            }
        });
    }

    private TextView addText(LinearLayout bar, String text, int color, int sizeSp, int weight) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        bar.addView(view, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0, ViewGroup.LayoutParams.MATCH_PARENT, weight));
        return view;
    }

    /**
     * Adds a wheel followed by its label (an empty label adds none).
     */
    protected NumberPicker addWheel(String label) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null && !label.isEmpty()) {
            TextView labelView = new TextView(context);
            labelView.setText(label);
            labelView.setTextColor(style.textColorCenter);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.contentSize);
            wheels.addView(labelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return picker;
    }

    protected abstract void onSubmit(View submitView);

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
