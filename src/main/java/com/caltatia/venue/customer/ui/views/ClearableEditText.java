/*
 * Text field that shows a clear icon at its right end only while it is focused and holds text. A
 * tap released over the right drawable empties the text and notifies an optional listener.
 * `onTextChanged` and `onFocusChanged` both recompute visibility through `setClearIconVisible`,
 * which swaps only the right drawable and keeps the other three.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.caltatia.venue.customer.R;

public class ClearableEditText extends AppCompatEditText {

    private static final int ACTION_DOWN = 0;
    /**
     * Matches the value of `MotionEvent.ACTION_UP`, which is the only action checked in
     * `onTouchEvent`.
     */
    private static final int ACTION_UP = 1;
    private static final int ACTION_MOVE = 2;
    private static final int ACTION_CANCEL = 3;
    private Drawable clearIcon;
    private OnClearClickListener clearListener;

    public ClearableEditText(Context context) {
        super(context);
        initClearIcon();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    private void initClearIcon() {
        clearIcon = getResources().getDrawable(R.mipmap.ic_x);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    public void setOnClearClickListener(OnClearClickListener listener) {
        this.clearListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case ACTION_UP:
                // Index 2 of `getCompoundDrawables` is the right drawable. It is null while the
                // icon is hidden, so taps do nothing then.
                Drawable rightDrawable = getCompoundDrawables()[2];
                if (rightDrawable != null) {
                    // Hit test on x only. With width 500, right padding 20 and an icon 40 wide,
                    // releases at x from 440 to 480 clear the field.
                    if (event.getX() <= getWidth() - getPaddingRight()
                            && event.getX() >= (getWidth() - getPaddingRight()
                            - rightDrawable.getBounds().width())) {
                        setText("");
                        if (clearListener != null) {
                            clearListener.onClear();
                        }
                    }
                }
                break;
        }
        // The event is still passed to the superclass, so the usual `EditText` touch handling runs
        // even after a clear.
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        // Keeps the existing left, top and bottom drawables and sets intrinsic bounds on all of
        // them.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1],
                visible ? clearIcon : null, getCompoundDrawables()[3]);
    }

    public interface OnClearClickListener {
        void onClear();
    }
}
