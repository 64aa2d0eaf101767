/*
 * A SeekBar that draws a hint string centred over itself on every draw. setBarState switches
 * between idle, success and failure looks by changing that string, the paint colour and the
 * primary or secondary progress. The paint is built once in init, and later states only recolour
 * it.
 */
package com.caltatia.venue.customer.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.widget.SeekBar
import com.caltatia.venue.customer.R
import com.caltatia.venue.customer.voucher.util.SizeConverter

class TextThumbSeekBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        SeekBar(context, attrs, defStyleAttr) {

    var mHintTx = "拖动滑动块验证"
    var mTextSize = SizeConverter.toPx(this.getResources(), 12f)
    val dfTextBgColor: Int
    val whiteTextBgColor: Int
    val mPaint: Paint

    init {
        dfTextBgColor = ContextCompat.getColor(context, R.color.colorTextG3)
        whiteTextBgColor = ContextCompat.getColor(context, R.color.bg_white)
        mPaint = Paint()
        mPaint.setColor(dfTextBgColor)
        mPaint.setTextSize(mTextSize)
    }

    /**
     * State 0 uses grey text and zeroes both progress values. State 1 uses white text and fills
     * the primary progress. State 2 uses white text and fills only the secondary progress, leaving
     * the primary progress as it was. Other values change nothing but still trigger a redraw.
     */
    fun setBarState(state: Int) {
        when (state) {
            0 -> {
                mHintTx = "拖动滑动块验证"
                mPaint.setColor(dfTextBgColor)
                setProgress(0)
                setSecondaryProgress(0)
            }

            1 -> {
                mHintTx = "验证成功，验证码已发送"
                mPaint.setColor(whiteTextBgColor)
                setProgress(100)
            }

            2 -> {
                mHintTx = "验证失败，请拖动填充拼图"
                mPaint.setColor(whiteTextBgColor)
                setSecondaryProgress(100)
            }

            else -> {
            }
        }
        // postInvalidate can be called from any thread, so the state change is redrawn even when
        // set off the UI thread.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val textLength = mPaint.measureText(mHintTx)
        // For example, a bar 400 wide with text measuring 120 starts the text at x = 140.
        val textX = (width - textLength) / 2
        // Vertically center the hint text over the bar
        val textY = (height + (-mPaint.ascent() - mPaint.descent())) / 2
        canvas!!.drawText(mHintTx, textX, textY, mPaint)
    }
}
