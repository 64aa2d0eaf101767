/*
 * Runs a screen that creates, edits or deletes a delivery address. initView reads the intent
 * extras: an address object switches the screen to edit mode and fills the form, and a list of ids
 * supplies the record ids. Region values come from the city picker through setCityText, which is
 * the only writer of the three selected fields that canCommit checks and buildRequestBody sends.
 * Saving runs canCommit, then createAddress or updateAddress depending on updateType, while the
 * toolbar delete item opens a confirmation dialog that leads to deleteRequest. Each request shows
 * a loading indicator, and on success sends message 104 and finishes the activity.
 */
package com.caltatia.venue.customer.shop.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import com.caltatia.venue.customer.R
import com.caltatia.venue.customer.base.BaseActivity
import com.caltatia.venue.customer.callback.CallbackObserver
import com.caltatia.venue.customer.shop.api.ShopApi
import com.caltatia.venue.customer.shop.bean.req.UserAddressBody
import com.caltatia.venue.customer.shop.bean.resp.UserAddressResponse
import com.caltatia.venue.customer.ui.dialog.TitleDetailTwoButtonDialog
import com.caltatia.venue.customer.ui.dialog.TitleTwoButtonDialog
import com.alnovex.app.library.util.KeyboardUtils
import com.caltatia.venue.customer.util.ResponseHandler
import com.alnovex.app.library.network.ApiClient
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.lljjcoder.style.citypickerview.CityPickerView
import kotlinx.android.synthetic.main.activity_address_update.*

/**
 * 收货地址编辑页面
 */
class AddressUpdateActivity : BaseActivity() {

    /**
     * 收货地址类型：0新增1编辑
     */
    private var updateType = 0

    /**
     * 当前选择的收货地址数据
     */
    private var addressData: UserAddressResponse? = null

    /**
     * 收货地址的id数据
     */
    private var ids: ArrayList<String>? = null

    /**
     * 地址选择器
     */
    lateinit var mPicker: CityPickerView

    /**
     * 当前选择的省市区
     */
    private var selectedProvince = ""
    private var selectedCity = ""
    private var selectedDistrict = ""

    // Created once when the activity is constructed and shared by the create, update and delete
    // requests.
    private val shopApiService: ShopApi = ApiClient.create(ShopApi::class.java)

    override fun getContentViewId(): Int {
        return R.layout.activity_address_update
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Record ids arrive as strings. buildRequestBody parses each one with toInt, then uses all
        // of them for delete and only the first for update.
        ids = getStringArrayListExtra(USER_INFO_IDS)
        // A non-null address switches the screen to edit mode. When the extra is absent,
        // updateType stays 0 and saving creates a new address.
        addressData = getSerializableExtra(USER_INFO) as UserAddressResponse?
        if (addressData != null) {
            //编辑
            updateType = UPDATE_EDIT_TYPE_VALUE
            edt_name.setText(addressData!!.takerName)
            // Places the cursor after the pre-filled name.
            edt_name.setSelection(edt_name.length())
            edt_address.setText(addressData!!.takerAddress)
            edt_phone.setText(addressData!!.takerPhone)
            edt_id_card.setText(addressData!!.takerIdCard)
            // The region is restored only when province, city and district are all non-null.
            // Otherwise the selected fields stay empty and canCommit blocks saving until the
            // picker is used.
            addressData?.province?.let {
                addressData?.city?.let { city ->
                    addressData?.district?.let { district ->
                        setCityText(it, city, district)
                    }
                }
            }
        }

        when (updateType) {
            UPDATE_EDIT_TYPE_VALUE -> setCenterTitleText(getString(R.string.mall_edit_user_info))
            else -> setCenterTitleText(getString(R.string.mall_receive_user_info))
        }

        //初始化地址选择器
        mPicker = CityPickerView()
        // Must run after mPicker is assigned, because initSelectCity calls init on it and
        // registers the selection listener.
        initSelectCity()
        //地址选择事件处理
        tv_city.setOnClickListener {
            mPicker.showCityPicker()
            // Hides the soft keyboard that the text fields may have left open while the picker is
            // shown.
            KeyboardUtils.hideSoftInput(this)
        }
    }

    override fun initListener() {
        tv_save.setOnClickListener {
            submitIfValid()
        }
    }

    override fun getToolbarMenuResId(): Int {
        // New-address mode returns 0 instead of the delete menu. The toolbar is built before
        // initView sets updateType, so edit mode is told by the USER_INFO extra here.
        val menuRes = when {
            getSerializableExtra(USER_INFO) != null -> R.menu.menu_delete_text
            else -> 0
        }
        return menuRes
    }

    override fun onToolbarMenuItemClick(item: MenuItem?) {
        // Any toolbar item opens the delete confirmation. Only the delete menu is inflated, and
        // only in edit mode.
        showDeleteDialog()
    }

    /**
     * 删除提示弹窗
     */
    private fun showDeleteDialog() {
        val dialog = TitleTwoButtonDialog()
        dialog.setTitle("确认删除该地址？")
        dialog.setLeftButtonText("再想想")
        dialog.setRightButtonText("确认")
        dialog.setLeftListener(object : TitleDetailTwoButtonDialog.OnLeftClickListener {
            override fun onClick(): Boolean {
                // The cancel button only returns true and sends no request.
                return true
            }
        })
        dialog.setRightListener(object : TitleDetailTwoButtonDialog.OnRightClickListener {
            override fun onClick(): Boolean {
                // The confirm button starts the delete request, whose body carries every id from
                // the extras.
                deleteRequest()
                return true
            }
        })
        dialog.show(supportFragmentManager, "address_update_dialog")
    }

    private fun submitIfValid() {
        // When validation fails, canCommit has already shown a toast and nothing is sent.
        if (canCommit()) {
            when (updateType) {
                UPDATE_EDIT_TYPE_VALUE -> updateAddress()
                else -> createAddress()
            }
        }
    }

    /**
     * 创建收货地址
     */
    private fun createAddress() {
        showLoading()
        // For a new address the ids extra may be absent, in which case the body holds only the
        // form fields. If ids were passed, the first one is also set as id.
        shopApiService.addUserAddress(buildRequestBody(false))
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(object : CallbackObserver<UserAddressResponse>() {
                    override fun onSuccess(t: UserAddressResponse?) {
                        // The same 104 message is sent after a successful create, update or
                        // delete, just before the activity closes.
                        sendMessage(104)
                        finish()
                    }

                    override fun onComplete() {
                        // Loading is hidden in onComplete rather than in onSuccess.
                        hideLoading()
                    }
                })
    }

    /**
     * 更新收货地址
     */
    private fun updateAddress() {
        showLoading()
        // Sends the form fields plus an id taken from the first entry of ids. The response is
        // typed as Int rather than as an address.
        shopApiService.updateUserAddress(buildRequestBody(false))
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(object : CallbackObserver<Int>() {
                    override fun onSuccess(t: Int?) {
                        sendMessage(104)
                        finish()
                    }

                    override fun onComplete() {
                        hideLoading()
                    }
                })
    }

    /**
     * 删除收货地址
     */
    private fun deleteRequest() {
        showLoading()
        shopApiService.deleteUserAddress(buildRequestBody(true))
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(object : CallbackObserver<Int>() {
                    override fun onSuccess(t: Int?) {
                        //删除成功
                        sendMessage(104)
                        finish()
                    }

                    override fun onComplete() {
                        hideLoading()
                    }
                })
    }

    // Example: with ids ["7","9"], a delete body gets ids [7, 9] and no form fields. A save body
    // gets id 7 plus the name, phone, address, id card and selected region. With null or empty
    // ids, neither id nor ids is set.
    private fun buildRequestBody(isDelete: Boolean): UserAddressBody {
        val name = edt_name.text.toString()
        val phone = edt_phone.text.toString()
        val takerAddress = edt_address.text.toString()
        val idCard = edt_id_card.text.toString()
        val body = UserAddressBody()
        val tempList = ArrayList<Int>()
        if (!ids.isNullOrEmpty()) {
            ids?.forEach {
                tempList.add(it.toInt())
            }
            if (isDelete) {
                body.ids = tempList
            }
            if (!ids.isNullOrEmpty() && !isDelete) {
                body.id = tempList[0]
            }
        }
        if (!isDelete) {
            body.takerName = name
            body.takerPhone = phone
            body.takerAddress = takerAddress
            body.takerIdCard = idCard
            body.province = selectedProvince
            body.city = selectedCity
            body.district = selectedDistrict
        }
        return body
    }

    /**
     * 校验地址信息
     */
    private fun canCommit(): Boolean {
        val name = edt_name.text.toString()
        val phone = edt_phone.text.toString()
        val takerAddress = edt_address.text.toString()
        val idCard = edt_id_card.text.toString()
        // Checks run in this order and stop at the first failure, which shows its own toast:
        // province, city, district, name, phone present, phone length, then street address. The id
        // card field is not checked and may be empty.
        return when {
            TextUtils.isEmpty(selectedProvince) -> {
                showShortToast("请选择省市区")
                false
            }
            TextUtils.isEmpty(selectedCity) -> {
                showShortToast("请选择所在城市")
                false
            }
            TextUtils.isEmpty(selectedDistrict) -> {
                showShortToast("请选择所在区域")
                false
            }
            TextUtils.isEmpty(name) -> {
                showShortToast(R.string.shop_hint_name)
                false
            }
            TextUtils.isEmpty(phone) -> {
                showShortToast(R.string.shop_toast_phone)
                false
            }
            // Only the length is checked, so "1234567890a" passes while a 10-digit number fails.
            phone.length != 11 -> {
                showShortToast(R.string.shop_hint_phone_error)
                false
            }
            TextUtils.isEmpty(takerAddress) -> {
                showShortToast(R.string.shop_hint_input_detail_address)
                false
            }
            else -> true
        }
    }

    /**
     * 初始化地址选择器
     */
    fun initSelectCity() {
        // The picker receives this activity in init before its config and listener are set.
        mPicker.init(this)
        val cityConfig = CityConfig.Builder().build()
        mPicker.setConfig(cityConfig)
        mPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(province: ProvinceBean?, city: CityBean?, district: DistrictBean?) {
                // Only the names of the chosen province, city and district are kept, and they are
                // stored through setCityText.
                setCityText(province!!.name, city!!.name, district!!.name)
            }

            override fun onCancel() {
                // Cancelling leaves any earlier selection unchanged.
                ToastUtils.showLongToast(this@AddressUpdateActivity, "已取消")
            }
        })
    }

    /**
     * 设置地址选择结果
     */
    fun setCityText(province: String, city: String, district: String) {
        selectedProvince = province
        selectedCity = city
        selectedDistrict = district
        // Example: province A, city B and district C display as "A B C".
        tv_city.text = "$selectedProvince $selectedCity $selectedDistrict"
    }

    companion object {
        /**
         * Intent extra keys: USER_INFO holds the serializable address, and USER_INFO_IDS holds the
         * string list of ids.
         */
        const val USER_INFO = "user_info"
        const val USER_INFO_IDS = "user_info_ids"
        /**
         * The value updateType takes in edit mode. The default of 0 means a new address.
         */
        const val UPDATE_EDIT_TYPE_VALUE = 1
    }
}
