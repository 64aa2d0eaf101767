/*
 * Shows a paged two-column grid of shop goods, filtered by values taken from the launching intent.
 * initView reads the intent into the shared filterReq, then builds the list manager and asks it to
 * reload. The manager calls back into the activity's loadData, which writes location and paging
 * onto that same request and subscribes the given callback to the search call. Tapping an item
 * opens the detail screen with its id. parseIntent must run before the first load because every
 * page reuses the one request object.
 */
package com.caltatia.venue.customer.shop.ui.activity

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View

import io.reactivex.Observable

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltatia.venue.customer.R
import com.caltatia.venue.customer.base.BaseActivity
import com.caltatia.venue.customer.base.BaseRxListManager
import com.caltatia.venue.customer.callback.CallbackObserver
import com.caltatia.venue.customer.shop.api.ShopApi
import com.caltatia.venue.customer.shop.bean.Goods
import com.caltatia.venue.customer.shop.bean.req.ShopFilterReq
import com.caltatia.venue.customer.shop.bean.resp.ShopHotResp
import com.caltatia.venue.customer.shop.ui.adapter.ShopStoresAllGoodsAdapter
import com.caltatia.venue.customer.util.PreferenceHelper
import com.caltatia.venue.customer.util.ResponseHandler
import com.alnovex.app.library.bean.RespInfo
import com.alnovex.app.library.network.ApiClient

import retrofit2.Response

import kotlinx.android.synthetic.main.activity_goods_stores_all_goods.*

class GoodsStoresAllGoodsActivity : BaseActivity() {

    private val apiService = ApiClient.create(ShopApi::class.java)
    // One mutable request serves every page: filters set in parseIntent persist, while loadData
    // overwrites paging, location and isHotSearch on each call.
    private var filterReq = ShopFilterReq().apply {
        pageSize = 10
    }
    lateinit var shopId: String
    private var sportId: String? = null
    private var goodsListManager: GoodsListManager? = null
    var mType: Int = 0
    lateinit var manager: StaggeredGridLayoutManager
    lateinit var msrl: View
    lateinit var observable: Observable<Response<RespInfo<ShopHotResp>>>

    override fun getContentViewId(): Int {
        return R.layout.activity_goods_stores_all_goods
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        parseIntent()
        msrl = findViewById(R.id.srl)
        goodsListManager = GoodsListManager(this)
        goodsListManager!!.reloadWithPageSize(10)
    }


    private fun parseIntent() {
        val extras = intent.extras
        if (extras != null) {
            // shopId is assigned only when extras exist, and an empty value leaves
            // filterReq.shopId unset.
            shopId = extras.getString("SHOP_ID", "")
            mType = intent.getIntExtra("TYPE", 0)
            sportId = intent.getStringExtra("SPORT_ID")
            val ids = intent.getSerializableExtra("GOOD_IDS")
            // The default of 5 falls to the else branches: the generic goods title and no
            // linkInside.
            var titleType = intent.getIntExtra("AllGoodsTile",5)
            if (shopId.isNotEmpty()) {
                filterReq.shopId = shopId
            }
            if (mType != 0) {
                filterReq.firstTypeId = mType
            }
            // Any sport id containing "全部" clears the sport filter to null; other strings, and
            // null, pass through unchanged.
            filterReq.sportId = if (sportId?.contains("全部") == true) null else sportId
            // Only an ArrayList extra becomes the id filter; the cast does not check element
            // types.
            if (ids != null && ids is ArrayList<*>) {
                filterReq.ids = ids as ArrayList<String>
            }
            when(titleType){
                1->stores_all_goods_header.setTitle(getString(R.string.shop_label_ticket_list))
                2->stores_all_goods_header.setTitle(getString(R.string.shop_label_train_list))
                3->stores_all_goods_header.setTitle(getString(R.string.shop_label_sports_list))
                4->stores_all_goods_header.setTitle(getString(R.string.shop_label_drink_list))
                else->stores_all_goods_header.setTitle(getString(R.string.shop_labe_goods_list))

            }
            // Only values 1 to 4 set linkInside; any other value leaves it at whatever the request
            // already held.
            when (titleType) {
                1 -> filterReq.linkInside = "lg:ticket:home"
                2 -> filterReq.linkInside = "lg:train:home"
                3 -> filterReq.linkInside = "lg:shopping:home"
                4 -> filterReq.linkInside = "lg:drink:home"
            }


        }

    }

    // Declared inner so it can reach the activity's msrl, manager and loadData.
    inner class GoodsListManager(context: Context) : BaseRxListManager<Goods>(context) {


        override fun createRootView(): View {
            // msrl must be assigned before the manager is built, which initView does by finding it
            // first.
            return msrl
        }

        override fun loadData(page: Int, pageSize: Int, callback: CallbackObserver<List<Goods>>?) {
            this@GoodsStoresAllGoodsActivity.loadData(page, pageSize, callback)
        }


        override fun createAdapter(): BaseQuickAdapter<Goods, BaseViewHolder> {
            return ShopStoresAllGoodsAdapter(R.layout.item_shop_stores_all_goods)
        }

        override fun initRecyclerView() {
            super.initRecyclerView()
            val mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            manager = mLayoutManager
            rv.layoutManager = manager
            // The adapter from createAdapter is replaced at once by the manager's adapter
            // property, so only the second assignment stays on the view.
            rv.adapter = createAdapter()
            rv.adapter = adapter
        }

        // 商品点击进入详情
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            super.onItemClick(adapter, view, position)
            // The cast assumes every item is Goods; a null adapter makes it throw.
            val goods = (adapter?.getItem(position) as Goods)
            this@GoodsStoresAllGoodsActivity.startActivity(GoodsDetailActivity::class.java, "goodsId", goods.id)
        }
    }

    // The manager supplies page and size, for example reloadWithPageSize(10) passes 10, which
    // replaces the request's initial pageSize.
    fun loadData(page: Int, pageSize: Int, callback: CallbackObserver<List<Goods>>?) {
        val locationInfo = PreferenceHelper.getLocationInfo(this)
        filterReq.lat = locationInfo.latitude.toString()
        filterReq.lon = locationInfo.longtitude.toString()
        filterReq.pageNo = page
        filterReq.pageSize = pageSize
        filterReq.isHotSearch=8


        // The stream is bound to the activity lifecycle, unwrapped by ResponseHandler, and mapped
        // to its result list before the callback sees it.
        apiService.searchProducts(
                filterReq
        )
                .compose(this.bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .map({ it.result })
                .subscribe(callback)
    }
}
