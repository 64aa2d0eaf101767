/*
 * Row with a title and a value text, inflated from `item_create_team` and configured from XML
 * attributes. The constructor inflates the row before reading the attributes, because
 * `applyValues` writes into the inflated views. The setters keep the stored fields and the views
 * in step.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caltatia.venue.customer.AppResources;
import com.caltatia.venue.customer.R;

/**
 * 编辑项
 */
public class EditItemView extends FrameLayout {

    private TextView titleView;
    private TextView inputView;

    private String title;
    private String extraText;
    private String hint;
    private int extraTextColor;
    private int titleColor;

    public EditItemView(@NonNull Context context) {
        this(context, null);
    }

    public EditItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        prepareLayout();
        //加载View
        inflateView();

        //获取属性
        readAttributes(attrs, defStyleAttr);
        applyValues();
    }

    /**
     * Empty hook that runs before inflation.
     */
    private void prepareLayout() {

    }

    private void readAttributes(@Nullable AttributeSet attrs, int defStyleAttr) {
        // The indices below are positions in `AppResources.Styleable.EditItemView`: 2 is the
        // title, 1 is the extra text, 0 is the hint, 4 is the title color and 3 is the extra-text
        // color.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs,
                AppResources.Styleable.EditItemView, defStyleAttr, 0);

        title = typedArray.getString(2);
        extraText = typedArray.getString(1);
        hint = typedArray.getString(0);
        titleColor = typedArray.getColor(4, Color.parseColor
                ("#30343e"));
        // This default is the title's default color with alpha 7F, so the value text is drawn at
        // about half opacity.
        extraTextColor = typedArray.getColor(3, Color.parseColor
                ("#7F30343e"));

        typedArray.recycle();
    }

    private void inflateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_create_team, this, false);
        addView(view);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        inputView = (TextView) view.findViewById(R.id.tv_edt_str);
    }

    /**
     * Text and hint are applied only when non-empty, leaving the layout's own values otherwise.
     * The two colors are always applied, falling back to their defaults.
     */
    private void applyValues() {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(extraText)) {
            inputView.setText(extraText);
        }
        if (!TextUtils.isEmpty(hint)) {
            inputView.setHint(hint);
        }
        titleView.setTextColor(titleColor);
        inputView.setTextColor(extraTextColor);
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }

    public String getExtraText() {
        // Returns the stored field, which holds the last attribute or `setExtraText` value rather
        // than reading `inputView` back.
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
        inputView.setText(extraText);
    }
}
