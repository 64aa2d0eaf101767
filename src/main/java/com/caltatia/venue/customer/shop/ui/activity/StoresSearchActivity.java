/*
 * Shows a store search screen that switches between a keyword history panel and a store results
 * list. initView wires the header bar, history list and list fragment, then opens on the history
 * panel. Searching, from either the keyboard's search action or a tapped history entry, saves the
 * keyword to the local database on an io thread, filters the fragment by shop name and reveals the
 * results container. Emptying the search text returns to the history panel, which reloads from the
 * database each time it is shown.
 */
package com.caltatia.venue.customer.shop.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.database.DbUtil;
import com.caltatia.venue.customer.database.entity.StoresSearchHistoryBean;
import com.caltatia.venue.customer.shop.api.ShopApi;
import com.caltatia.venue.customer.shop.bean.req.ShopStoreFilterReq;
import com.caltatia.venue.customer.shop.ui.interface_view.TextEditListener;
import com.caltatia.venue.customer.shop.ui.adapter.StoresHistoryAdapter;
import com.caltatia.venue.customer.shop.ui.fragment.StoresListFragment;
import com.caltatia.venue.customer.widgets.HeaderBarSearch;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.FragmentUtils;
import com.alnovex.app.library.util.KeyboardUtils;
import com.alnovex.app.library.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * <p/>
 * 商服搜索界面:
 */
public class StoresSearchActivity extends BaseActivity implements View.OnClickListener,
        TextEditListener {
    @BindView(R.id.header_bar_search)
    HeaderBarSearch header_bar_search;

    @BindView(R.id.stores_history_ll)
    LinearLayout stores_history_ll;

    @BindView(R.id.stores_search_rv_history)
    RecyclerView stores_search_rv_history;

    /**
     * Container that holds the results fragment; it is shown only while results are displayed and
     * hidden while history is.
     */
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * Delete icon that wipes the whole search history when tapped.
     */
    @BindView(R.id.iv_del)
    ImageView iv_del;

    private StoresHistoryAdapter historyAdapter;
    /**
     * Shop ids passed in by the caller; null when the intent carries no such extra.
     */
    private ArrayList<String> shopIds;
    private ShopApi shopApi;

    // 经销店搜索
    private ShopStoreFilterReq filterReq;
    /**
     * Results list that search() filters by keyword; it is added once in initView and afterwards
     * only shown or hidden.
     */
    private StoresListFragment listFragment;

    //初始化视图
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // May be null, so every later use of shopIds either null-checks it or passes it on
        // unchanged.
        shopIds = getStringArrayListExtra("SHOP_IDS");
        shopApi = ApiClient.create(ShopApi.class);
        header_bar_search.initListener(this);
        iv_del.setOnClickListener(this);
        filterReq = new ShopStoreFilterReq();
        // Only a non-empty id list is copied into the request, so an empty or missing list leaves
        // the request's shopIds untouched.
        if (shopIds != null && shopIds.size() != 0) {
            filterReq.shopIds = shopIds;
        }
        historyAdapter = new StoresHistoryAdapter(R.layout.item_history);
        // The fragment is added now, but showSearchHistory below hides its container until the
        // first search.
        listFragment = StoresListFragment.newInstance("", shopIds, "", true);
        FragmentUtils.addFragment(getSupportFragmentManager(),
                listFragment, R.id.fl);
        initHistoryList();
        // Opening on history also triggers the first asynchronous load of saved keywords.
        showSearchHistory();
    }

    /**
     * 显示搜索结果
     */
    private void showSearchResults() {
        stores_search_rv_history.setVisibility(View.GONE);
        stores_history_ll.setVisibility(View.GONE);
        fl.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化历史记录列表
     */
    private void initHistoryList() {
        // Flexbox wraps the keyword items onto as many rows as needed instead of a single vertical
        // list.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(StoresSearchActivity.this);
        stores_search_rv_history.setLayoutManager(manager);
        stores_search_rv_history.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped keyword is written back into the search box with the cursor moved, then
                // searched directly, so it takes the same path as a typed query.
                String keyWord = historyAdapter.getItem(position).getKeyWord();
                header_bar_search.setEditText(keyWord);
                header_bar_search.setEditCursor(keyWord);
                search(keyWord);
            }
        });
    }


    //加载搜索历史
    private void loadSearchHistory() {
        Observable.create(new ObservableOnSubscribe<List<StoresSearchHistoryBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<StoresSearchHistoryBean>> emitter)
                    throws Exception {
                // The database read runs on the io scheduler, and the result is delivered to the
                // main thread before it reaches the adapter.
                emitter.onNext(DbUtil.getStoresSearchHistoryHelper().listStoresSearchHistory());
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<StoresSearchHistoryBean>>() {
                    @Override
                    public void onNext(List<StoresSearchHistoryBean> historyList) {
                        // Replaces the adapter's contents wholesale, so repeated loads never
                        // duplicate entries.
                        historyAdapter.setNewData(historyList);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed read is only logged, and the panel keeps whatever list it
                        // showed before.
                        Logger.e("载搜索历史列表onError:" + e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    //清空搜索历史
    private void clearSearchHistory() {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Every stored keyword is removed before 1 is emitted, so the adapter is emptied
                // only after the delete has succeeded.
                DbUtil.getStoresSearchHistoryHelper().deleteAll();
                emitter.onNext(1);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onNext(Integer integer) {
                Logger.d(TAG, "清空搜索历史");
                // Passing null drops every displayed entry without another database query.
                historyAdapter.setNewData(null);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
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
     * //显示搜索历史
     */
    private void showSearchHistory() {
        stores_history_ll.setVisibility(View.VISIBLE);
        stores_search_rv_history.setVisibility(View.VISIBLE);
        fl.setVisibility(View.GONE);
        loadSearchHistory();
    }

    @Override
    public void headerBackClick() {

    }

    /**
     * 搜索
     */
    private void search(final String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            // An empty keyword only shows a hint toast; nothing is saved or filtered and the
            // current panel stays.
            showShortToast(R.string.stores_hint_search);
        } else {
            // The keyboard is hidden first so it does not cover the results that are about to
            // appear.
            KeyboardUtils.hideSoftInput(this);

            //记录搜索关键字
            Observable.create(new ObservableOnSubscribe<StoresSearchHistoryBean>() {
                @Override
                public void subscribe(ObservableEmitter<StoresSearchHistoryBean> emitter) throws Exception {
                    // The keyword is stored with the current time in milliseconds, and the bean
                    // that addHistory returns is only logged.
                    StoresSearchHistoryBean updateBean =
                            DbUtil.getStoresSearchHistoryHelper()
                                    .addHistory(keyword, System.currentTimeMillis());
                    emitter.onNext(updateBean);
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new Observer<StoresSearchHistoryBean>() {
                        @Override
                        public void onNext(StoresSearchHistoryBean bean) {
                            Logger.d(TAG, "插入一条店铺搜索记录:" + bean);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(TAG, "插入店铺搜索记录onError:" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // Filtering starts immediately and does not wait for the history write to finish.
            listFragment.filterByShopName(keyword);
            showSearchResults();
        }
    }


    @Override
    public void textChange(@NotNull String s) {
        // Only clearing the text brings history back; typing non-empty text does not start a
        // search, which happens only through the keyboard search action or a history tap.
        if (TextUtils.isEmpty(s)) {
            showSearchHistory();
        }
    }

    @Override
    public void textEditorAction(@NotNull TextView v, int actionId) {
        // Other editor actions, such as done or next, are ignored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(v.getText().toString());
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is set only on iv_del, so this single case is the only click handled.
        switch (v.getId()) {
            case R.id.iv_del:
                clearSearchHistory();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_stores_search;
    }

}
