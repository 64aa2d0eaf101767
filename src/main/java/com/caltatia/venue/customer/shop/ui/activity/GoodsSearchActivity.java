/*
 * Keyword search over shop goods that swaps between a stored search-history list and a paged
 * result list on one screen. Text changes from the search header pick the panel: empty text shows
 * history, any other text shows results. Submitting a keyword, by editor action or by tapping a
 * history entry, stores it in the history table on an io thread, writes it into the shared
 * filterReq, and has GoodsListManager reload page one. Each page request then fills location,
 * paging and a link value chosen from the type extra into that same filterReq before calling the
 * shop API, so initServices must run before any search.
 */
package com.caltatia.venue.customer.shop.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.base.BaseRxListManager;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.database.DbUtil;
import com.caltatia.venue.customer.database.entity.ShopSearchHiistoryBean;
import com.caltatia.venue.customer.shop.api.ShopApi;
import com.caltatia.venue.customer.shop.bean.Goods;
import com.caltatia.venue.customer.shop.bean.req.ShopFilterReq;
import com.caltatia.venue.customer.shop.bean.resp.ShopHotResp;
import com.caltatia.venue.customer.shop.ui.adapter.ShopHistoryAdapter;
import com.caltatia.venue.customer.shop.ui.interface_view.TextEditListener;
import com.caltatia.venue.customer.ui.adapter.shop.RecommendGoodsAdapter;
import com.caltatia.venue.customer.ui.views.LoadingMoreView;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.widgets.HeaderBarSearch;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.KeyboardUtils;
import com.alnovex.app.library.util.Logger;

import java.util.List;

/**
 * 类描述：微商城-搜索
 */
public final class GoodsSearchActivity extends BaseActivity implements TextEditListener {
    /**
     * Intent extra keys; TYPE is read as an int in initData and later chooses the linkInside value
     * sent with each page request.
     */
    public interface ExtraKeys{
        String TYPE = "type";
    }

    /**
     * Not annotated for binding; initView looks it up by id and registers this activity as its
     * TextEditListener, so textChange and textEditorAction are driven by this view.
     */
    HeaderBarSearch headerBarSearch;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.view_header_hitory)
    View headerHistory;

    /**
     * Holds the rows shown in rvHistory; loadHistory replaces them wholesale and clearHistory
     * empties them.
     */
    private ShopHistoryAdapter historyAdapter;

    /**
     * Value of the TYPE extra; 3, 4 and 7 map to their own linkInside strings in loadData and
     * every other value falls to the shopping one.
     */
    private int type;

    /**
     * Pager for the results; its loadData builds each request from filterReq.
     */
    private GoodsListManager listManager;

    private ShopApi shopService;
    /**
     * One request object reused for every search and page: search sets title, and loadData
     * overwrites location, page and linkInside, so later pages keep the title of the last search.
     */
    private ShopFilterReq filterReq;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        headerBarSearch = (HeaderBarSearch) findViewById(R.id.header_bar_search);
        headerBarSearch.initListener(this);
        setupHistoryList();
        showHistory();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        type = getIntExtra(ExtraKeys.TYPE);
        // Must run before any search, because search and loadData write into filterReq and call
        // shopService, both created here.
        initServices();
        listManager = new GoodsListManager(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }


    /**
     * Only the delete icon is bound here; it wipes the stored history.
     */
    @OnClick({R.id.iv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                clearHistory();
                break;
            default:
                break;
        }
    }

    /**
     * INVISIBLE keeps rvHistory's layout space while it is hidden, unlike the GONE header; the
     * result list takes over the screen.
     */
    private void showSearchResults() {
        headerHistory.setVisibility(View.GONE);
        rvHistory.setVisibility(View.INVISIBLE);
        srl.setVisibility(View.VISIBLE);
    }

    private void setupHistoryList() {
        // Flexbox lets the history keywords wrap across lines instead of stacking one per row.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        rvHistory.setLayoutManager(flexboxLayoutManager);
        historyAdapter = new ShopHistoryAdapter(R.layout.item_history);
        rvHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an entry puts its keyword into the search box, moves the cursor and
                // searches as if it were typed; search stores the keyword again with the current
                // time.
                ShopSearchHiistoryBean item = historyAdapter.getItem(position);
                String key = item.getKeyWord();
                headerBarSearch.setEditText(key);
                headerBarSearch.setEditCursor(key);
                search(key);
            }
        });
    }

    /**
     * Each return to the history panel re-queries the database, so keywords added by recent
     * searches appear.
     */
    private void showHistory() {
        headerHistory.setVisibility(View.VISIBLE);
        rvHistory.setVisibility(View.VISIBLE);
        srl.setVisibility(View.INVISIBLE);
        loadHistory();
    }


    private void loadHistory() {
        // The query runs on an io thread and the list is handed to the adapter on the main thread;
        // errors are only logged and leave the shown list unchanged.
        Observable.create(new ObservableOnSubscribe<List<ShopSearchHiistoryBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ShopSearchHiistoryBean>> emitter) throws Exception {

                emitter.onNext(DbUtil.getShopSearchHistoryHelper().listShopSearchHistory());
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ShopSearchHiistoryBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ShopSearchHiistoryBean> ret) {
                        setHistory(ret);
                    }

                    public void setHistory(List<ShopSearchHiistoryBean> ret) {
                        historyAdapter.setNewData(ret);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("载搜索历史列表onError:" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    @Override
    public void headerBackClick() {

    }


    /**
     * Called on every text change; it only switches panels and never starts a request, so results
     * refresh only through search.
     */
    @Override
    public void textChange(String s) {
        if (TextUtils.isEmpty(s)) {
            showHistory();
        } else {
            showSearchResults();
        }
    }

    @Override
    public void textEditorAction(TextView textView, int i) {
        // The action id argument is ignored, so any editor action submits the current text.
        search(textView.getText().toString());
    }

    /**
     * An empty or null key shows a toast and returns before anything is stored or requested.
     */
    private void search(String key) {
        if (TextUtils.isEmpty(key)) {
            showShortToast("请输入课程名称");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        // The history insert has no observeOn, so its log lines run on the io thread; the network
        // request below starts without waiting for the insert.
        Observable.create(new ObservableOnSubscribe<ShopSearchHiistoryBean>() {
            @Override
            public void subscribe(ObservableEmitter<ShopSearchHiistoryBean> emitter) throws Exception {
                ShopSearchHiistoryBean shopSearchHiistoryBean =
                        DbUtil.getShopSearchHistoryHelper().addHistory(key,
                                System.currentTimeMillis());
                emitter.onNext(shopSearchHiistoryBean);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<ShopSearchHiistoryBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopSearchHiistoryBean ret) {
                        logInserted(ret);
                    }

                    public void logInserted(ShopSearchHiistoryBean ret) {
                        Logger.d(TAG, "插入一条商品搜索记录:" + ret.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, "插入商品搜索记录onError:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                });
        // 请求网络
        filterReq.title =key;
        // loadFirstPage restarts paging, and the title set just above stays in filterReq for every
        // later page while loadData fills in the rest.
        listManager.loadFirstPage();


    }

    private void clearHistory() {
        // Deletes every stored keyword on an io thread, emits 1 only as a done signal, then
        // empties the adapter on the main thread; on failure the shown list stays.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                DbUtil.getShopSearchHistoryHelper().deleteAll();
                emitter.onNext(1);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer ret) {
                        onCleared(ret);
                    }

                    public void onCleared(Integer ret) {
                        Logger.d(TAG, "清空搜索历史");
                        historyAdapter.setNewData(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, "清空搜索历史onError:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Supplies the hooks BaseRxListManager needs for the results: srl as root view, the goods
     * adapter, loadData for each page and the item-tap handler.
     */
    private class GoodsListManager extends BaseRxListManager<Goods> {

        public GoodsListManager(Context context) {
            super(context);
        }

        @Override
        public View createRootView() {
            return srl;
        }

        @Override
        public BaseQuickAdapter<Goods, BaseViewHolder> createAdapter() {
            RecommendGoodsAdapter adapter = new RecommendGoodsAdapter(R.layout.item_collection_mall_sub);
            // The custom footer view is shown while the next page loads.
            adapter.setLoadMoreView(new LoadingMoreView());
            return adapter;
        }

        @Override
        public void loadData(int pageNo, int pageSize, CallbackObserver<List<Goods>> callback) {

            // Location is read again for each page, so lat and lon follow the latest stored
            // position; both are sent as strings.
            LocationBean locationBean = PreferenceHelper.getLocationInfo(context);
            filterReq.lat = String.valueOf(locationBean.latitude);
            filterReq.lon = String.valueOf(locationBean.longtitude);
            filterReq.pageNo = pageNo;
            filterReq.pageSize = pageSize;
            // Worked case: type 4 on page 2 sends linkInside "lg:ticket:home" with pageNo 2 and
            // the last searched title; 0 or any value other than 3, 4 and 7 sends
            // "lg:shopping:home".
            switch (type) {
                case 3:
                    filterReq.linkInside = "lg:train:home";
                    break;
                case 4:
                    filterReq.linkInside = "lg:ticket:home";
                    break;
                case 7:
                    filterReq.linkInside = "lg:drink:home";
                    break;
                default:
                    filterReq.linkInside = "lg:shopping:home";
                    break;
            }
            // bindToLifecycle ties the request to the activity's lifecycle; ResponseHandler
            // unwraps the response, the map keeps only its result list, and callback feeds that
            // list to the pager.
            shopService.searchProducts(filterReq)
                    .compose(GoodsSearchActivity.this.bindToLifecycle())
                    .compose(ResponseHandler.responseTransformer())
                    .map(new Function<ShopHotResp, List<Goods>>() {
                        @Override
                        public List<Goods> apply(ShopHotResp shopHotResp) throws Exception {
                            return shopHotResp.result;
                        }
                    })
                    .subscribe(callback);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemClick(adapter, view, position);
            // Opens the detail page with the tapped item's id under the goodsId extra.
            Goods goods = getAdapter().getItem(position);
            GoodsSearchActivity.this.startActivity(GoodsDetailActivity.class, "goodsId",goods.getId());
        }
    }

    /**
     * Creates the API proxy and one empty filter request that all later searches reuse.
     */
    private void initServices() {
        shopService = ApiClient.create(ShopApi.class);
        filterReq = new ShopFilterReq();
    }

}
