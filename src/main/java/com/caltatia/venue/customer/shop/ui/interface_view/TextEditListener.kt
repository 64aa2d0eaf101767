/*
 * Text-edit callbacks with empty defaults, so implementers override only the hooks they need.
 */
package com.caltatia.venue.customer.shop.ui.interface_view

import android.widget.TextView

interface TextEditListener {
    fun textChange(msg: String) {

    }

    fun headerBackClick() {

    }

    fun textEditorAction(v: TextView, actionId: Int) {

    }
}
