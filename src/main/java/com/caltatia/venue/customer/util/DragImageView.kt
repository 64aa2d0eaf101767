/*
 * A slider-puzzle check: the inflated layout holds a background image, a piece image, a
 * TextThumbSeekBar, a refresh control and a close button. Moving the bar slides the piece
 * horizontally across the background. Releasing the bar scales the piece's left edge to the
 * background bitmap's own pixel width and hands it to the listener as a string. setImageUrl
 * supplies the images and, through a separate Glide load, that width. setInit has to come before
 * any event reaches the listener.
 */
package com.caltatia.venue.customer.util

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.caltatia.venue.customer.R
import com.alnovex.app.library.imageloader.ImageLoader2

class DragImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Every use dereferences this with !!, so a release, a refresh or close tap, or
     * setProssRecover before setInit throws.
     */
    private var divImpl: DragImageListener? = null
    /**
     * Pixel width of the background bitmap as loaded by Glide. It stays 0 until that load
     * finishes, and no offset is reported before then.
     */
    var ImageBgWidth = 0

    init {
        initView()
    }

    fun setInit(divImpl: DragImageListener) {
        this.divImpl = divImpl
    }

    /**
     * Asks the listener to retry first, then lays the piece back at the left edge at its current
     * size. It leaves the seek bar's progress and hint alone, which setRefresh handles.
     */
    fun setProssRecover() {
        divImpl!!.onRetry()
        val ImHeight = findViewById<ImageView>(R.id.iv_drag)!!.height
        val ImWidth = findViewById<ImageView>(R.id.iv_drag)!!.width
        val left = 0
        val right = ImWidth
        val top = 0
        val bottom = ImHeight
        findViewById<ImageView>(R.id.iv_drag).layout(left, top, right, bottom)
    }

    /**
     * The two images are shown through ImageLoader2, while the width comes from an independent
     * Glide fetch that finishes later. ImageBgWidth is not cleared here, so a repeated call keeps
     * the earlier width until the new bitmap arrives.
     */
    fun setImageUrl(url_bg: String, url_drag: String) {
        ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(findViewById(R.id.iv_drag_bg), url_bg))
        ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(findViewById(R.id.iv_drag), url_drag))

        // Remember the original width of the background image to scale the drag offset
        Glide.with(context).load(url_bg).asBitmap().into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>) {
                ImageBgWidth = resource.width
                Log.d("width____>", "width " + width)
            }
        })


    }

    private fun initView() {
        View.inflate(context, R.layout.activity_drage_image, this)
        findViewById<TextThumbSeekBar>(R.id.tv_seekbar).setBarState(0)
        findViewById<TextThumbSeekBar>(R.id.tv_seekbar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // A release before the puzzle has loaded has nothing to be checked against; the
                // bar starts over and the images arrive through the request already sent.
                if (ImageBgWidth == 0) {
                    setRefresh()
                    return
                }
                val currentWidth = seekBar!!.progress.toDouble() / 100.00 * ImageBgWidth
                val currentLeft = findViewById<ImageView>(R.id.iv_drag).left
                val bgWidth = findViewById<ImageView>(R.id.iv_drag_bg).width
                // Offset of the puzzle piece, scaled from the view to the original image width
                val progeress = (currentLeft.toDouble() / bgWidth.toDouble() * ImageBgWidth).toInt()
                divImpl!!.onVerify(progeress.toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Runs for every progress change, whether from the user or from code, since fromUser
            // is ignored; resetting progress to 0 therefore also moves the piece back.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val maxWidth = findViewById<ImageView>(R.id.iv_drag_bg).width
                val ImHeight = findViewById<ImageView>(R.id.iv_drag)!!.height
                val ImWidth = findViewById<ImageView>(R.id.iv_drag)!!.width

                // The piece travels only over the background width minus its own width. For
                // example, a background 300 wide and a piece 60 wide give 240 of travel, 2.4 per
                // step, so progress 50 puts the piece at 120..180.
                val spaceWidth = maxWidth - ImWidth
                val PeWidth = spaceWidth / 100.00

                // At progress 100, spaceWidth is used directly, so the piece ends flush with the
                // right edge and not a truncated pixel short.
                val left = if (progress == 100) {
                    spaceWidth
                } else {
                    (PeWidth * progress).toInt()
                }
                val right = ImWidth + left
                val top = 0
                val bottom = ImHeight
                findViewById<ImageView>(R.id.iv_drag).layout(left, top, right, bottom)
            }
        })

        findViewById<TextView>(R.id.iv_refresh).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only notifies the listener; the bar and the piece are not reset here.
                divImpl!!.onRetry()
            }
        })

        findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                divImpl!!.onHide()
            }
        })
    }

    /**
     * setBarState(0) already zeroes both progress values and restores the idle hint. The resulting
     * progress change moves the piece back to the left through onProgressChanged.
     */
    fun setRefresh() {
        findViewById<TextThumbSeekBar>(R.id.tv_seekbar).setBarState(0)
        findViewById<TextThumbSeekBar>(R.id.tv_seekbar).progress = 0
        findViewById<TextThumbSeekBar>(R.id.tv_seekbar).setProgress(0)
    }
}
