/*
 * Draws a radio button with two extra text lines over its normal rendering, and carries a card
 * number and card bean for the caller. The constructor reads the strings, both text sizes and the
 * bottom color from styled attributes, then builds one paint per line. setTexts swaps the strings,
 * and onDraw paints them at one third and two thirds of the view height.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.caltatia.venue.customer.AppResources;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.payment.bean.resp.PayMethodResponse;

public class MyRadioButton extends AppCompatRadioButton {
    TextPaint topPaint;
    TextPaint bottomPaint;
    String topText;
    String bottomText;
    float topTextSize;
    float bottomTextSize;
    int topTextColor;
    int bottomTextColor;
    String cardNo;

    public PayMethodResponse.CardInfoListBean getCardBean() {
        return cardBean;
    }

    public void setCardBean(PayMethodResponse.CardInfoListBean cardBean) {
        this.cardBean = cardBean;
    }

    /**
     * Only the getter and setter shown here touch this; drawing does not use it.
     */
    PayMethodResponse.CardInfoListBean cardBean;

    public MyRadioButton(Context context) {
        this(context,null);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The numeric indexes below are positions in AppResources.Styleable.MyRadioButton; with 0
        // as the default style resource, values come only from the XML attributes and the theme
        // attribute.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, AppResources.Styleable.MyRadioButton, defStyleAttr, 0);
        topText=a.getString(3);
        bottomText=a.getString(0);
        // The fallbacks 14 and 12 are used as raw pixels, because getDimension returns its default
        // unchanged.
        topTextSize = a.getDimension( 4, 14);
        bottomTextSize = a.getDimension( 2, 12);
        bottomTextColor=a.getColor(1, ContextCompat.getColor(context,R.color.color_ff530f));
        a.recycle();
        // The top color is fixed here and cannot be set from XML.
        topTextColor=ContextCompat.getColor(context,R.color.black);
        initPaints();


    }

    private void initPaints() {
        topPaint=new TextPaint();
        topPaint.setTextSize(topTextSize);
        topPaint.setColor(topTextColor);
        bottomPaint=new TextPaint();
        bottomPaint.setTextSize(bottomTextSize);
        bottomPaint.setColor(bottomTextColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height=getHeight();
        getWidth();
        // Both lines start at x=0 and use integer division for their baselines; for a height of 90
        // they land at y=30 and y=60.
        canvas.drawText(topText,0,topText.length(),0,height/3,topPaint);
        canvas.drawText(bottomText,0,bottomText.length(),0,height-height/3,bottomPaint);
    }

    /**
     * No invalidate is called, so new strings show only at the next redraw.
     */
    public void setTexts(String topText, String bottomText){
        this.topText=topText;
        this.bottomText=bottomText;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
