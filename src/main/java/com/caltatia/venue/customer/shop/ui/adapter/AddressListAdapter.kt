/*
 * Binds each UserAddressResponse to an address row showing name, phone and address, marks the
 * select button from isSelect, and registers the edit icon as a child click target for the
 * adapter's item-child click listener.
 */
package com.caltatia.venue.customer.shop.ui.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltatia.venue.customer.R
import com.caltatia.venue.customer.shop.bean.resp.UserAddressResponse

/**
 * @description 地址列表适配器
 *
 */
class AddressListAdapter : BaseQuickAdapter<UserAddressResponse, BaseViewHolder>(R.layout.item_address_list) {
    override fun convert(helper: BaseViewHolder?, item: UserAddressResponse?) {
        bindAddressItem(helper, item)
    }



    protected fun bindAddressItem(helper: BaseViewHolder?, item: UserAddressResponse?) {
        helper?.addOnClickListener(R.id.iv_edit)
        // Throws if the item or its isSelect is null.
        helper?.getView<View>(R.id.ib_select)?.setSelected(item?.isSelect!!)
        val province = item!!.province
        helper?.setText(R.id.tv_name, item.takerName)?.setText(R.id.tv_phone, item.takerPhone)
        // With a province, the row joins the parts with spaces, e.g. "P C D X" for province P,
        // city C, district D and address X; otherwise only the street address is shown.
        if (province != null && province.isNotEmpty() && province != "") {
            helper?.setText(R.id.tv_address, item.province + " " + item.city + " " + item.district + " " + item.takerAddress)
        } else {
            helper?.setText(R.id.tv_address, item.takerAddress)
        }
    }
}
