/*
 * Shows a four-column grid of product-type and sport filter options, loads them from two API
 * calls, preselects values passed in the intent, and on confirm sends the chosen type and sport id
 * to GoodsStoresAllGoodsActivity before closing. All selection state lives in the adapter's
 * selectedIds SparseArray, keyed by the FilterConditionBean constants. initRv must run before
 * initExtras, because initExtras writes its presets into the adapter's selectedIds and is silently
 * skipped while the adapter is null.
 */
package com.caltatia.venue.customer.shop.ui.activity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.util.SparseArray

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import com.caltatia.venue.customer.R
import com.caltatia.venue.customer.base.BaseActivity
import com.caltatia.venue.customer.callback.CallbackObserver
import com.caltatia.venue.customer.shop.api.ShopApi
import com.caltatia.venue.customer.shop.bean.FilterConditionBean
import com.caltatia.venue.customer.shop.bean.ShopFilterBean
import com.caltatia.venue.customer.shop.bean.resp.ProductTypeResp
import com.caltatia.venue.customer.shop.bean.resp.SportTypeResp
import com.caltatia.venue.customer.shop.ui.adapter.ShopFilterAdapter
import com.caltatia.venue.customer.util.ResponseHandler
import com.alnovex.app.library.network.ApiClient
import com.alnovex.app.library.util.ToastUtils2

import kotlinx.android.synthetic.main.activity_goods_stores_filtrate.*

/**
 * description: 商品筛选activity
 */
class GoodsStoresFiltrateActivity : BaseActivity() {

    private var adapter: ShopFilterAdapter? = null
    private var shopId: String? = null
    private var shopApiService = ApiClient.create(ShopApi::class.java)
    private var typeExtra: Int = 0

    // Backing list handed to the adapter; loaded sections are appended through adapter.addData.
    private lateinit var datas: ArrayList<ShopFilterBean>

    override fun getContentViewId(): Int {
        return R.layout.activity_goods_stores_filtrate
    }

    private fun initRv() {
        rv!!.layoutManager = GridLayoutManager(this, 4)   //一行4个
        datas = ArrayList()
        adapter = ShopFilterAdapter(R.layout.item_shop_filter, R.layout.header_shop_filter, datas)
        rv!!.adapter = adapter
        //重置
        adapter?.resetFilter()
    }

    private fun initConditions() {
        val all: String = getString(R.string.shop_filter_all)

        //数据加载完成
        val o1: ObservableSource<List<ShopFilterBean>> = shopApiService.listProductTypes()
                .compose(ResponseHandler.responseTransformer())
                .map(Function { listDataResponse ->
                    val types = listDataResponse as List<ProductTypeResp>
                    // Each section starts with a header item (ShopFilterBean built with true and a
                    // title), followed by one FILTER_TYPE option per product type; the option
                    // value is the type's val as a string and its label is its comment.
                    val outs = java.util.ArrayList<ShopFilterBean>()
                    // 1.添加标题筛选条件
                    outs.add(ShopFilterBean(true, getString(R.string.shop_header_filter)))

                    for (t in types) {
                        outs.add(ShopFilterBean(FilterConditionBean(FilterConditionBean.FILTER_TYPE, "${t.`val`}", t.comment)))
                    }
                    return@Function outs
                })
        //运动数据加载完成
        val o2: ObservableSource<List<ShopFilterBean>> = shopApiService.listSportTypes()
                .compose(ResponseHandler.responseTransformer())
                .map(Function { listDataResponse ->
                    val sportTypes = listDataResponse as List<SportTypeResp>
                    val outs = java.util.ArrayList<ShopFilterBean>()
                    // 1.添加标题运动条件
                    outs.add(ShopFilterBean(true, getString(R.string.shop_header_sport)))

                    // An extra "all" option uses the localized string as both value and label;
                    // initExtras uses the same string as the SPORT_ID default, so it is
                    // preselected when no sport is passed in.
                    outs.add(ShopFilterBean(FilterConditionBean(FilterConditionBean.FILTER_SPORT_ID, all, all)))

                    sportTypes.forEach {
                        outs.add(ShopFilterBean(FilterConditionBean(FilterConditionBean.FILTER_SPORT_ID, "${it.inc}", it.name)))
                    }
                    return@Function outs
                })

        // concat subscribes to o2 only after o1 completes, so the product-type section is always
        // added above the sport section, each list appended as it arrives.
        return Observable.concat(o1,o2).compose(bindToLifecycle<List<ShopFilterBean>>()).subscribe(object : CallbackObserver<List<ShopFilterBean>>() {
            override fun onSuccess(filterBeans: List<ShopFilterBean>?) {
                // Throws if a section arrives as null.
                adapter?.addData(filterBeans!!)
            }
        })
    }

    /**
     * 获取 场馆id
     */
    fun getShopId(): String? {
        return shopId
    }

    fun setShopId(shopId: String?) {
        this.shopId = shopId
    }

    /**
     * 数据初始化
     */
    private fun initExtras() {
        val extras = intent.extras
        extras?.let {
            shopId = extras.getString("SHOP_ID")
        }
        // TYPE falls back to 11 when the extra is absent.
        typeExtra = getIntExtra("TYPE", 11)
        val sportIdExtra = getStringExtra("SPORT_ID", getString(R.string.shop_filter_all))
        val sparseArray = adapter?.selectedIds
        // Stored as a string because selectedIds holds strings; getCommitDataBundle parses it back
        // with toInt.
        sparseArray?.put(FilterConditionBean.FILTER_TYPE, typeExtra.toString())
        sparseArray?.put(FilterConditionBean.FILTER_SPORT_ID, sportIdExtra)
    }

    private fun getCommitDataBundle(sparseArray: SparseArray<String>): Bundle {
        val b = Bundle()
        // A stored "3" becomes the int 3; a non-numeric value would throw here, and the confirm
        // handler only rejects null or empty ones.
        b.putInt("TYPE", sparseArray.get(FilterConditionBean.FILTER_TYPE).toInt())
        b.putString("SPORT_ID", sparseArray.get(FilterConditionBean.FILTER_SPORT_ID))
        // SHOP_ID is omitted entirely rather than put as null when it is unknown.
        if (shopId != null) {
            b.putString("SHOP_ID", shopId)
        }
        return b
    }

    fun initClick() {
        tv_reset.setOnClickListener { adapter?.resetFilter() }
        tv_confirm.setOnClickListener {
            val sparseArray = adapter?.selectedIds as SparseArray<String>
            // Only the product type is required; the sport id is sent as stored, including the
            // "all" string.
            if (sparseArray.get(FilterConditionBean.FILTER_TYPE).isNullOrEmpty()) {
                ToastUtils2.show(this@GoodsStoresFiltrateActivity, "请选择商品类型")
                return@setOnClickListener
            }
            val bundle = getCommitDataBundle(sparseArray)
            startActivity(GoodsStoresAllGoodsActivity::class.java, bundle)
            // Finishing this screen means going back from the results skips the filter screen.
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initRv()
        initClick()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initExtras()
        initConditions()
    }
}
