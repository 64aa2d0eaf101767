/*
 * Relative layout that inflates `custom_relativelayout` into itself and aligns its inner
 * `LinearLayout` from an XML int attribute. It declares one constructor, the attribute-set form
 * used when inflating from XML. The getters expose the header image and description text so
 * callers can fill them.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltatia.venue.customer.AppResources;
import com.caltatia.venue.customer.R;

public class CustomRelativeLayout extends RelativeLayout {

    /**
     * Values of the gravity attribute: 0 aligns left, 1 right and 2 center.
     */
    private static final int GRAVITY_START = 0;
    private static final int GRAVITY_END = 1;
    private static final int GRAVITY_CENTER = 2;

    private ImageView headerImage;
    private TextView descriptionText;
    private LinearLayout containerLayout;
    private int gravityMode;

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attach is true, so the inflated children become direct children and `findViewById` on
        // `this` can find them.
        LayoutInflater.from(context).inflate(R.layout.custom_relativelayout, this, true);
        headerImage = (ImageView) findViewById(R.id.iv_header);
        descriptionText = (TextView) findViewById(R.id.tv_description);
        containerLayout = (LinearLayout) findViewById(R.id.ll_container);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleable
                .CustomRelativeLayout);
        // Index 0 of the styleable array, with a default of 0, so a layout without the attribute
        // aligns left.
        gravityMode = typedArray.getInt(0, 0);
        setGravitys(gravityMode);
        typedArray.recycle();
    }


    /**
     * Sets gravity on the inner container only. Any value other than 0, 1 or 2 leaves the current
     * gravity unchanged.
     */
    public void setGravitys(int modes) {
        switch (modes) {
            case GRAVITY_START:
                containerLayout.setGravity(Gravity.LEFT);
                break;
            case GRAVITY_END:
                containerLayout.setGravity(Gravity.RIGHT);
                break;
            case GRAVITY_CENTER:
                containerLayout.setGravity(Gravity.CENTER);
                break;
            default:
                break;
        }
    }

    public ImageView getImageViewHeard() {

        return headerImage;
    }

    public TextView getTextViewDes() {

        return descriptionText;
    }
}
