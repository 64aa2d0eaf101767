/*
 * A RadioButton subclass whose three constructors all chain down to the three-argument super
 * constructor; the init block then inflates the bottom-item layout with no parent view.
 */
package com.caltatia.venue.customer.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import com.caltatia.venue.customer.R

class BottomBarItem : RadioButton{

    constructor(context : Context) : this(context, null)
    constructor(context : Context ,attrs : AttributeSet?) : this(context,attrs, 0)
    constructor(context : Context , attrs : AttributeSet? , defStyleAttr : Int) : super(context,attrs,defStyleAttr)

    init {
        initView()
    }

    private fun initView() {
        inflate(context,R.layout.layout_header_bottom_item,null)
    }

}
