/*
 * A numeric EditText capped at six characters whose own text is hidden. onDraw draws a bordered
 * row of six cells with a filled dot for each typed character instead, and it never calls
 * super.onDraw. A TextWatcher redraws after every change and notifies the listener whenever the
 * text is exactly six long. clearPassword empties the text, which redraws and does not notify.
 * showKeyboard and hideKeyboard go through InputMethodManager.
 */
package com.caltatia.venue.customer.wallet.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

/**
 * 6 位支付密码输入框，每位显示为一个格子里的圆点，输满 6 位回调 OnInputFinishedListener
 */
public class PayEditText extends AppCompatEditText {

    private static final int PASSWORD_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnInputFinishedListener onInputFinishedListener;

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The keyboard is numeric, and the password variation tells the input method the digits
        // are secret.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Typed or set text can never exceed six characters, so at most six dots are drawn.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        // With no long-press, the text selection and paste menu does not open.
        setLongClickable(false);
        setBackgroundColor(Color.WHITE);
        // 文字本身不绘制，由 onDraw 画出格子和圆点
        setTextColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#dddddd"));
        // A 1dp border line, in pixels.
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        dotPaint.setColor(Color.parseColor("#333333"));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                // Fires each time the length becomes 6, including after a deletion and a retype,
                // and for programmatic setText too.
                if (s.length() == PASSWORD_LENGTH && onInputFinishedListener != null) {
                    onInputFinishedListener.onInputFinished(s.toString());
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Six equal cells; a 600 px wide view gives 100 px each.
        float cellWidth = (float) getWidth() / PASSWORD_LENGTH;
        float height = getHeight();
        // Insetting by half the stroke keeps the whole border inside the view.
        float half = borderPaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, height - half, borderPaint);
        // Five dividers separate the six cells.
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            canvas.drawLine(cellWidth * i, 0, cellWidth * i, height, borderPaint);
        }
        // A 100 px cell in an 80 px tall view gives dots of radius 10.
        float radius = Math.min(cellWidth, height) / 8;
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < length; i++) {
            // Dot i sits in the center of cell i; with 100 px cells dot 2 is at x = 250.
            canvas.drawCircle(cellWidth * i + cellWidth / 2, height / 2, radius, dotPaint);
        }
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        this.onInputFinishedListener = listener;
    }

    /**
     * 清空已输入的密码
     */
    public void clearPassword() {
        setText("");
    }

    public void showKeyboard() {
        // The view needs focus before the input method will show for it.
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it.
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public interface OnInputFinishedListener {
        void onInputFinished(String inputContent);
    }
}
