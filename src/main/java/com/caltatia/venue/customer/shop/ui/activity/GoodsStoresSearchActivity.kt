/*
 * Shows a keyword search screen for one shop's goods. It switches between a list of saved search
 * keywords and a two-column grid of paged results. A keyword goes through doSearch whether it is
 * submitted from the search header or tapped in the history list. doSearch saves the keyword to
 * the local database, writes it into the shared filterReq and asks the list manager to load the
 * first page. The manager fetches each page by calling back into getData, which adds location and
 * paging fields to the same filterReq. Emptying the search box switches back to the history view
 * and reads the saved keywords again.
 */
package com.caltatia.venue.customer.shop.ui.activity

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.caltatia.venue.customer.R
import com.caltatia.venue.customer.base.BaseActivity
import com.caltatia.venue.customer.base.BaseRxListManager
import com.caltatia.venue.customer.callback.CallbackObserver
import com.caltatia.venue.customer.database.AppDatabase
import com.caltatia.venue.customer.database.entity.ShopStoresSearchHistoryBean
import com.caltatia.venue.customer.shop.api.ShopApi
import com.caltatia.venue.customer.shop.bean.Goods
import com.caltatia.venue.customer.shop.bean.req.ShopFilterReq
import com.caltatia.venue.customer.shop.ui.adapter.ShopStoresAllGoodsAdapter
import com.caltatia.venue.customer.shop.ui.adapter.ShopStoresHistoryAdapter
import com.caltatia.venue.customer.shop.ui.interface_view.TextEditListener
import com.caltatia.venue.customer.util.PreferenceHelper
import com.caltatia.venue.customer.util.ResponseHandler
import com.caltatia.venue.customer.widgets.HeaderBarSearch
import com.alnovex.app.library.network.ApiClient
import com.alnovex.app.library.util.KeyboardUtils
import com.alnovex.app.library.util.Logger

import kotlinx.android.synthetic.main.activity_goods_stores_search.*

class GoodsStoresSearchActivity : BaseActivity(), TextEditListener {
    // Backs the flexbox list of saved keywords. listHistory replaces its data from the database
    // and clearHistory empties it.
    private var historyAdapter: ShopStoresHistoryAdapter = ShopStoresHistoryAdapter(R.layout.item_history)

    override fun getContentViewId(): Int = R.layout.activity_goods_stores_search


    // Assigned in initData, and doSearch and the manager's callbacks go through it, so they must
    // not run before initData.
    private lateinit var allActivitieRxListManager: AllActivitiesRxListManager

    /**
     * 活动列表管理对象
     */
    inner class AllActivitiesRxListManager(context: Context) : BaseRxListManager<Goods>(context) {
        /**
         * Each page request goes to the activity's getData, so the manager's page number and size
         * end up in filterReq.
         */
        override fun loadData(pageNo: Int, pageSize: Int, callback: CallbackObserver<List<Goods>>?) {
            getData(pageNo, pageSize, callback)
        }

        //设置Adapter
        override fun createAdapter(): BaseQuickAdapter<Goods, BaseViewHolder> = ShopStoresAllGoodsAdapter(R.layout.item_shop_stores_all_goods)

        //指定SwipeRefreshLayout作为RootView
        override fun createRootView() = msrl

        override fun initRecyclerView() {
            super.initRecyclerView()
            // Results are laid out two per row.
            rv.layoutManager = GridLayoutManager(context, 2)

            rv.adapter = createAdapter()
            rv.adapter = adapter
        }

        /**
         * Keeps the base empty view and replaces its title with a no-results message.
         */
        override fun showEmptyView() {
            super.showEmptyView()
            pfl.setEmptyTitleText("暂无搜索结果")
        }

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            super.onItemClick(adapter, view, position)
            // Opens the goods detail screen and passes the tapped item's id under the "goodsId"
            // extra.
            val item = adapter?.getItem(position) as Goods
            startActivity(GoodsDetailActivity::class.java, "goodsId", item.id)
        }
    }

    // Handed to the list manager through createRootView. It is assigned in initView from R.id.srl,
    // so it must be set before the manager asks for its root view.
    lateinit var msrl: View
    // With no extras, shopId stays null and filterReq's shopId is left unset. Otherwise the
    // "SHOP_ID" value scopes every later search request to that shop.
    private fun initExtras() {
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            shopId = bundle.getString("SHOP_ID")
            filterReq.shopId = shopId
        }
    }

    private fun initFilter() {

    }

    // Hides the history header and list and shows the results container, the reverse of
    // showHistory.
    private fun showSearchResult() {
        goods_stores_search_view_header_history.visibility = View.GONE
        goods_stores_search_rv_history.visibility = View.GONE
        srl.visibility = View.VISIBLE
    }

    private fun initHistoryRv() {
        val layoutManager = FlexboxLayoutManager(this)
        goods_stores_search_rv_history.layoutManager = layoutManager
        goods_stores_search_rv_history.adapter = historyAdapter
        // Tapping a saved keyword puts it in the search box, places the cursor and runs the same
        // search as submitting it.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            val item: ShopStoresSearchHistoryBean = historyAdapter.getItem(position)!!
            val keyWord = item.keyWord
            header_bar_search.setEditText(keyWord)
            header_bar_search.setEditCursor(keyWord)
            doSearch(keyWord)
        }
    }

    // No scheduler is set, so the database read runs synchronously on the calling thread inside
    // subscribe. onNext then replaces the whole history list with the loaded rows.
    private fun listHistory() {
        // 读取本地保存的搜索历史
        Observable.create<List<ShopStoresSearchHistoryBean>> { emitter ->
            emitter.onNext(AppDatabase.getInstance().shopStoresSearchHistoryDao().loadAll())
            emitter.onComplete()
        }.subscribe(object : Observer<List<ShopStoresSearchHistoryBean>> {
            override fun onComplete() {
            }

            override fun onNext(shopStoresSearchHistoryBeans: List<ShopStoresSearchHistoryBean>) {
                historyAdapter.setNewData(shopStoresSearchHistoryBeans)
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                Logger.e("载搜索历史列表onError:$e")
            }
        })
    }


    private fun clearHistory() {
        val observable = Observable.create<Int> { emitter ->
            emitter.onNext(AppDatabase.getInstance().shopStoresSearchHistoryDao().deleteAll())
            emitter.onComplete()
        }
        // The delete runs on the io scheduler and its result arrives on the main thread, because
        // onNext touches the adapter. The deleted count is ignored, and passing null empties the
        // list.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Int> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(integer: Int?) {
                        Logger.d(TAG, "清空搜索历史")
                        historyAdapter.setNewData(null)
                    }

                    override fun onError(e: Throwable) {
                        Logger.e(TAG, "清空搜索历史onError:${e.message}")
                    }
                })
    }

    private fun showHistory() {
        goods_stores_search_view_header_history.visibility = View.VISIBLE
        goods_stores_search_rv_history.visibility = View.VISIBLE
        srl.visibility = View.GONE
        listHistory()
    }

    private fun doSearch(text: String) {
        // An empty keyword only shows a hint toast and is neither saved nor searched.
        if (TextUtils.isEmpty(text)) {
            showShortToast(R.string.shop_hint_search)
            return
        }
        KeyboardUtils.hideSoftInput(this)
        //先插入记录再搜索
        Observable.create<ShopStoresSearchHistoryBean> { emitter ->
            val history = ShopStoresSearchHistoryBean()
            // The insert is subscribed on io with no observeOn, so its callbacks run off the main
            // thread and only log. subscribe returns at once, so the search below starts without
            // waiting for the insert to finish.
            history.keyWord = text
            AppDatabase.getInstance().shopStoresSearchHistoryDao().insert(history)
            emitter.onNext(history)
            emitter.onComplete()
        }
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<ShopStoresSearchHistoryBean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(shopSearchHiistoryBean: ShopStoresSearchHistoryBean) {
                        // 插入一条商品搜索记录
                        Logger.d(TAG, "插入一条商品搜索记录:$shopSearchHiistoryBean")
                    }

                    override fun onError(e: Throwable) {
                        Logger.e(TAG, "插入商品搜索记录onError:${e.message}")
                    }
                })
        // The keyword stays in filterReq, so later pages loaded by the manager reuse it until the
        // next search replaces it.
        filterReq.title = text
        allActivitieRxListManager.loadFirstPage()
        showSearchResult()
    }

    private fun initClick() {
        iv_del.setOnClickListener {
            clearHistory()
        }
    }

    private val apiService = ApiClient.create(ShopApi::class.java)
    var shopId: String? = null

    // One request object is shared by all loads. shopId is set once from the extras, title by
    // doSearch, and location and paging fields by getData for each page.
    private val filterReq = ShopFilterReq()

    /**
     * 获取数据
     */
    fun getData(pageNo: Int, pageSize: Int, callback: CallbackObserver<List<Goods>>?) {
        // Location is read again for every page, so each request carries the currently stored
        // coordinates. The response passes through the lifecycle binding and the shared response
        // transformer, and only its result list reaches the manager's callback.
        val locationInfo = PreferenceHelper.getLocationInfo(this)
        filterReq.lat = locationInfo.latitude.toString()
        filterReq.lon = locationInfo.longtitude.toString()
        filterReq.pageNo = pageNo
        filterReq.pageSize = pageSize
        apiService.searchProducts(filterReq)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .map { it.result }
                .subscribe(callback)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Extras are read first so that shopId is in filterReq before any search. showHistory then
        // runs, so the screen opens on saved keywords rather than results.
        initExtras()
        msrl = findViewById(R.id.srl)
        header_bar_search.initListener(this)
        initHistoryRv()
        showHistory()
        initClick()
    }


    // Only an emptied box changes the view. Typed text does not search until the keyboard's search
    // action fires.
    override fun textChange(msg: String) {
        if (TextUtils.isEmpty(msg)) {
            showHistory()
        }
    }

    override fun textEditorAction(v: TextView, actionId: Int) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Only the IME search action submits the box's current text.
            doSearch(v.text.toString())
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initFilter()
        allActivitieRxListManager = AllActivitiesRxListManager(this)
        // Starts the manager with a page size of 10. That size reaches filterReq through getData's
        // pageSize.
        allActivitieRxListManager.reloadWithPageSize(10)
    }
}
