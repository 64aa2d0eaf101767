/*
 * Draws the letters A to Z and # stacked in equal slots down its height and reports the letter
 * under the finger. onDraw paints each letter and rebuilds a map from each letter to its drawn
 * position. dispatchTouchEvent maps the touch's y to a slot, notifies the letter listener and
 * updates an optional preview TextView, and on release or cancel it clears the selection and calls
 * the action-up listener. selectedIndex is shared by touch handling, setSelectedLetter and
 * drawing, and -1 means no letter is highlighted.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.AppResources;

import java.util.HashMap;

public final class SideBar extends View {

    /**
     * Twenty-seven entries; the slot height in onDraw and the touch mapping in dispatchTouchEvent
     * both divide by this length.
     */
    public static String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private int normalColor;
    private int selectedColor;
    private OnLetterChangedListener letterListener;
    private OnActionUpListener actionUpListener;
    private int selectedIndex = -1;
    private Paint paint = new Paint();
    private TextView letterView;
    /**
     * Rebuilt on every draw, so getCell returns null for every letter until the view has drawn
     * once.
     */
    private HashMap<String, LetterCell> cellMap = new HashMap<>();

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs,
                AppResources.styleable.SideBar);
        // Attribute index 0 is the normal color and index 1 the selected color, with a grey and a
        // blue default.
        normalColor = array.getColor(0, Color.parseColor
                ("#ababab"));
        selectedColor = array.getColor(1, Color.parseColor
                ("#3399ff"));
        array.recycle();
    }

    public void setTextView(TextView mTextDialog) {
        this.letterView = mTextDialog;
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterCell getCell(String letter) {
        return cellMap.get(letter);
    }

    public SideBar(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer slot height, so any remainder is left empty at the bottom. Example: a height of
        // 540 gives 20 pixels per letter.
        int singleHeight = height / LETTERS.length;
        cellMap.clear();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(normalColor);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            // A fixed 28 pixels, not scaled by screen density.
            paint.setTextSize(28);
            if (i == selectedIndex) {
                paint.setColor(selectedColor);
                paint.setFakeBoldText(true);
            }

            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // The baseline sits at the bottom of slot i, so with 20-pixel slots letter 0 has its
            // baseline at y 20.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            cellMap.put(LETTERS[i], new LetterCell(xPos, yPos));
            // reset drops the selected color and fake bold, so they do not carry over to the next
            // letter.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldSelectedIndex = selectedIndex;
        final OnLetterChangedListener listener = letterListener;
        final OnActionUpListener actionUpListener = this.actionUpListener;
        // y as a fraction of the height, times 27, truncated. Example: height 540 and y 100 give
        // 100 / 540 × 27 = 5, the letter F. A touch below the view gives 27 or more.
        final int newSelectedIndex = (int) (y / getHeight() * LETTERS.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel clears the background and the selection, and hides the letter
                // preview.
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                if (actionUpListener != null) {
                    actionUpListener.onActionUp();
                }
                selectedIndex = -1;
                invalidate();
                if (letterView != null) {
                    letterView.setVisibility(View.INVISIBLE);
                }
                break;

            default:

                // The listener and preview fire only when the slot changes and lies within the
                // letter range, so moving inside one slot or past the bar's ends does nothing.
                if (oldSelectedIndex != newSelectedIndex) {
                    if (newSelectedIndex >= 0 && newSelectedIndex < LETTERS.length) {
                        if (listener != null) {
                            listener.onLetterChanged(LETTERS[newSelectedIndex]);
                        }
                        if (letterView != null) {
                            letterView.setText(LETTERS[newSelectedIndex]);
                            letterView.setVisibility(View.VISIBLE);
                        }

                        selectedIndex = newSelectedIndex;
                        invalidate();
                    }
                }
                break;
        }
        // Consumes every event without calling super, so onTouchEvent and any attached touch
        // listener never see touches on the bar.
        return true;
    }

    /**
     * The letter is upper-cased before matching, and a letter not in the list leaves the previous
     * selection. A null letter throws NullPointerException.
     */
    public void setSelectedLetter(String letter) {
        letter = letter.toUpperCase();
        for (int i = 0; i < LETTERS.length; i++) {
            if (letter.equals(LETTERS[i])) {
                selectedIndex = i;
                break;
            }
        }
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.letterListener = listener;
    }

    public void setOnActionUpChangedListener(OnActionUpListener listener) {
        this.actionUpListener = listener;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    public interface OnActionUpListener {
        void onActionUp();
    }

    /**
     * Position recorded by onDraw: x is the left edge where the letter was drawn and y is its
     * baseline.
     */
    public class LetterCell {
        private float posX;
        private float posY;

        LetterCell(float posX, float posY) {
            this.posX = posX;
            this.posY = posY;
        }

        public float getX() {
            return posX;
        }

        public float getY() {
            return posY;
        }

        public void setX(float posX) {
            this.posX = posX;
        }

        public void setY(float posY) {
            this.posY = posY;
        }
    }
}
