/*
 * Shows the user's shop addresses in a paged list so one can be chosen. initData reads the current
 * address id from the intent and then creates AddressListManager, which pages data through
 * fetchAddresses. The manager flags the entry matching that id before passing each first page or
 * refresh to its base class. Tapping a row sends it with code 105 and closes the screen. The
 * toolbar item and each row's child view open AddressUpdateActivity, and message 104 reloads from
 * page one.
 */
package com.caltatia.venue.customer.shop.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltatia.venue.customer.R
import com.caltatia.venue.customer.base.BaseActivity
import com.caltatia.venue.customer.base.BaseRxListManager
import com.caltatia.venue.customer.callback.CallbackObserver
import com.caltatia.venue.customer.shop.api.ShopApi
import com.caltatia.venue.customer.shop.bean.req.UserAddressBody
import com.caltatia.venue.customer.shop.bean.resp.UserAddressResponse
import com.caltatia.venue.customer.shop.ui.adapter.AddressListAdapter
import com.caltatia.venue.customer.util.ResponseHandler
import com.alnovex.app.library.network.ApiClient

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_address_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddressListActivity : BaseActivity() {

    private val shopApiService: ShopApi = ApiClient.create(ShopApi::class.java)

    /**
     * Set in initData before the first load, because both page handlers compare item ids against
     * it.
     */
    private var addressId: String = ""
    /**
     * Created in initData; onMessageReceived calls it, so it must exist before a 104 message is
     * handled.
     */
    private lateinit var addressListManager: AddressListManager

    override fun getContentViewId(): Int = R.layout.activity_address_list

    override fun initView(savedInstanceState: Bundle?) {
        this.setCenterTitleText(getString(R.string.mall_select_address))
    }

    companion object {
        const val ADDRESS_ID = "address_id"
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes "", so the non-null field always holds a String.
        addressId = getStringExtra(ADDRESS_ID) ?: ""
        addressListManager = AddressListManager(this)
        // Loading starts only after addressId is assigned, so the first page can be marked.
        addressListManager.loadFirstPage()
    }

    override fun getToolbarMenuResId(): Int {
        return R.menu.menu_add_address_text
    }

    override fun onToolbarMenuItemClick(item: MenuItem?) {
        startActivity(AddressUpdateActivity::class.java)
    }

    /**
     * Requests one page with an empty UserAddressBody and binds the call to the activity
     * lifecycle. Results pass through ResponseHandler's transformer before reaching the observer
     * the manager supplies.
     */
    fun fetchAddresses(pageNo: Int, pageSize: Int, observer: CallbackObserver<List<UserAddressResponse>>?) {
        shopApiService.selectUserAddressPage(pageNo, pageSize, UserAddressBody())
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(observer)
    }

    /**
     * EventBus delivers this on the main thread. Only code 104 acts, restarting from the first
     * page; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageReceived(what: Int, obj: Any?) {
        when (what) {
            104 -> {
                addressListManager.loadFirstPage()
            }
        }
    }

    /**
     * Supplies the base list manager with this screen's view_list, an AddressListAdapter and
     * fetchAddresses as its data source.
     */
    inner class AddressListManager(context: Context) : BaseRxListManager<UserAddressResponse>(context) {
        override fun createRootView(): View = this@AddressListActivity.view_list
        override fun initRecyclerView() {
            super.initRecyclerView()
            rv.adapter = createAdapter()
            rv.adapter = adapter
        }

        override fun createAdapter(): BaseQuickAdapter<UserAddressResponse, BaseViewHolder> {
            return AddressListAdapter()
        }

        override fun loadData(pageNo: Int, pageSize: Int, observer: CallbackObserver<List<UserAddressResponse>>?) {
            fetchAddresses(pageNo, pageSize, observer)
        }

        /**
         * Only the first matching item is flagged: with ids [a, b, b] and addressId b, just the
         * second entry is selected. Null or empty lists go straight to the base class.
         */
        override fun handleFirstPage(data: List<UserAddressResponse>?) {
            if (data != null && data.isNotEmpty()) {
                // Mark the first entry matching the current address as selected
                for (item in data) {
                    if (item.id == addressId) {
                        item.isSelect = true
                        break
                    }
                }
            }
            super.handleFirstPage(data)
        }

        /**
         * Repeats the first-page marking on refreshed data so the selection survives a reload.
         */
        override fun handleRefreshData(data: List<UserAddressResponse>?) {
            if (data != null && data.isNotEmpty()) {
                for (item in data) {
                    if (item.id == addressId) {
                        item.isSelect = true
                        break
                    }
                }
            }
            super.handleRefreshData(data)
        }

        /**
         * The caller receives the choice through message 105 rather than an activity result, and
         * the screen then finishes.
         */
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            val data = adapter?.getItem(position) as UserAddressResponse
            sendMessage(105, data)
            finish()
        }

        /**
         * Passes the address and its id, wrapped in a one-element list, as Serializable extras to
         * the edit screen.
         */
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            val data = adapter?.getItem(position) as UserAddressResponse
            val intent = Intent(this@AddressListActivity, AddressUpdateActivity::class.java)
            val ids = mutableListOf<String?>()
            ids.add(data.id)
            intent.putExtra("user_info_ids", ids as Serializable)
            intent.putExtra("user_info", data as Serializable)
            startActivity(intent)
        }
    }
}
