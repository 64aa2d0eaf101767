/*
 * Builds a title bar from XML attributes. The constructor reads a back-button flag, a title text
 * and a right-hand text, inflates the bar layout into this view and applies those values. Each
 * accessor looks its child view up by id on every call instead of caching it, so the views can
 * only be reached after inflation in init. Tapping the back icon closes the hosting Activity.
 */
package com.caltatia.venue.customer.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.caltatia.venue.customer.AppResources
import com.caltatia.venue.customer.R

class HeaderBar @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null, defStyleAttributes: Int = 0)
    : FrameLayout(context,attributes,defStyleAttributes) {

    private var isShowBack = true
    private var titleText : String? = null
    private var rightText : String? = null
    init {
        // Indices into the HeaderBar styleable. A missing back flag defaults to shown, and missing
        // texts stay null.
        val obtainAttributes = context.obtainStyledAttributes(attributes,AppResources.Styleable.HeaderBar)
        isShowBack = obtainAttributes.getBoolean(1,true)
        titleText = obtainAttributes.getString(5)
        rightText = obtainAttributes.getString(3)
        initView()
        obtainAttributes.recycle()
    }

    private fun initView() {
        // Passing this as the root attaches the layout's children to this FrameLayout, which is
        // what lets the findViewById calls below resolve.
        inflate(context, R.layout.layout_header_bar,this)
        val mLeftIv = findViewById<ImageView>(AppResources.Id.mLeftIv)
        mLeftIv.visibility = if (isShowBack) View.VISIBLE else View.GONE
        if (titleText != null){
            val mTitleTv = findViewById<TextView>(AppResources.Id.mTitleTv)
            mTitleTv.text = titleText
        }
        // The right text view is made visible only when the attribute supplied text; otherwise it
        // keeps whatever visibility the layout gives it.
        if (rightText != null){
            val mRightTv = findViewById<TextView>(AppResources.Id.mRightTv)
            mRightTv.text = rightText
            val mRightTv1 = findViewById<TextView>(AppResources.Id.mRightTv)
            mRightTv1.visibility = View.VISIBLE
        }
        findViewById<ImageView>(AppResources.Id.mLeftIv).setOnClickListener (object : OnClickListener {
            override fun onClick(v: View?) {
                // Finishes only when the context is itself an Activity; with any other context the
                // tap does nothing.
                if (context is Activity){
                    (context as Activity).finish()
                }
            }
         })
    }

    fun getLeftView() : ImageView{
        val mLeftIv = findViewById<ImageView>(AppResources.Id.mLeftIv)
        return mLeftIv
    }

    fun getRightView() : TextView{
        val mRightTv = findViewById<TextView>(AppResources.Id.mRightTv)
        return mRightTv
    }

    /** 获取右边的文字 */
    fun getRightText() : String{
        val mRightTv = findViewById<TextView>(AppResources.Id.mRightTv)
        return mRightTv.text.toString()
    }

    /** 修改标题文字 */
    fun setTitle(title : String){
        val mTitleTv = findViewById<TextView>(AppResources.Id.mTitleTv)
        mTitleTv.text = title
    }
}
