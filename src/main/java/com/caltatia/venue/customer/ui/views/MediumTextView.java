/*
 * A TextView that always uses the dinpro_medium.OTF font from the app assets, applied in each
 * constructor after the super constructor.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MediumTextView extends AppCompatTextView {

    public MediumTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public MediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    private void applyFont(Context mContext) {
        // The typeface is loaded from assets on every construction, and the asset name must match
        // the file exactly, including case.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "dinpro_medium.OTF");

        //set the typeface for the widget
        setTypeface(tf, Typeface.NORMAL);
    }

}
