/*
 * Shows a settings row by inflating view_setting_item into itself and filling its icon, title and
 * extra text from XML attributes. Each setter updates both the stored value and the child view.
 * Every constructor ends in the three-argument one, which inflates the layout before reading
 * attributes because applyValues writes into the child views found during inflation.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatia.venue.customer.AppResources;
import com.caltatia.venue.customer.R;

public class SettingItemView extends FrameLayout {

    private TextView extraView;
    private TextView titleView;
    private String extraText;
    private String title;

    private Drawable icon;

    private ImageView iconView;

    public SettingItemView(@NonNull Context context) {
        this(context, null);
    }

    public SettingItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(@NonNull Context context, @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        prepare();
        inflateLayout();
        readAttributes(attrs, defStyleAttr);
        applyValues();
    }

    private void prepare() {

    }

    private void readAttributes(@Nullable AttributeSet attrs, int defStyleAttr) {
        // Styleable entries are read by position: 0 is the icon, 2 the title and 1 the extra text.
        // The TypedArray is recycled once the values are copied out.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, AppResources.styleable
                .SettingItemView, defStyleAttr, 0);
        icon = a.getDrawable(0);
        title = a.getString(2);
        extraText = a.getString(1);
        a.recycle();
    }

    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false and then added by hand, so the inflated root becomes a
        // child of this FrameLayout.
        View view = inflater.inflate(R.layout.view_setting_item, this, false);
        addView(view);

        iconView = (ImageView) view.findViewById(R.id.iv_icon);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        extraView = (TextView) view.findViewById(R.id.tv_extra);
    }

    private void applyValues() {
        // A missing icon, or an empty title or extra text, leaves whatever the layout already
        // shows.
        if (icon != null) {
            iconView.setImageDrawable(icon);
        }

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(extraText)) {
            extraView.setText(extraText);
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * Unlike applyValues, the setters pass the value to the view with no empty check.
     */
    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
        extraView.setText(extraText);
    }


    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        iconView.setImageDrawable(icon);
    }


}
