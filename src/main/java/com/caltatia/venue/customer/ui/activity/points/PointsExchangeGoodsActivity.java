/*
 * Lists the user's redeemed gifts in a paged, refreshable list with two tabs that switch the
 * adapter's display mode. The base class asks for data through requestData, and loadGoods sends
 * the current page, page size and display mode to getMyGifts, passing results to handleData and
 * errors to handleLoadError. Tapping a tab moves the selection, sets the mode and refreshes.
 * Tapping an item opens ExchangeDetailActivity in gift mode with the item id and the current mode.
 */
package com.caltatia.venue.customer.ui.activity.points;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.points.ExchangeGoodsResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.PointsApi;
import com.caltatia.venue.customer.ui.activity.base.ProgressFrameLayoutRefreshAndLoadMoreRecyclerViewActivity;
import com.caltatia.venue.customer.ui.adapter.points.ExchangeGoodsAdapter;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.util.List;

import javax.annotation.Nullable;

/**
 * 积分兑换
 */
public final class PointsExchangeGoodsActivity extends ProgressFrameLayoutRefreshAndLoadMoreRecyclerViewActivity {
    /**
     * Intent extra choosing the starting tab: 1 opens the tv_big tab, and any other value opens
     * the gift tab.
     */
    public static String EXTRA_TAB = "tab";

    /**
     * Created in initView before the first requestData, which depends on it.
     */
    private PointsApi pointsService;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_big)
    TextView tvBig;

    @Override
    protected HeaderFooterAdapter createAdapter() {
        return createGoodsAdapter();
    }

    @Override
    public void requestData() {
        loadGoods();
    }

    protected ExchangeGoodsAdapter createGoodsAdapter() {
        return new ExchangeGoodsAdapter(this);
    }

    @Override
    protected void onRequestError(String error) {
        showShortToast(error);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_points_exchange_goods;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setCenterTitleText("我的礼品");
        pointsService = ApiClient.create(PointsApi.class);
        swipeRefreshLayout.setInterceptTouchMoveEvent(false);
        int tab = getIntExtra(EXTRA_TAB, 0);
        // Tab 1 sets mode 1; otherwise only the gift tab is highlighted and the adapter keeps the
        // mode it was created with.
        if (tab == 1) {
            tvBig.setSelected(true);
            ((ExchangeGoodsAdapter) adapter).setDisplayMode(1);
        } else {
            tvGift.setSelected(true);
        }
        // The first load starts here, after the mode is chosen, so the first request already
        // carries it.
        requestData();
    }

    /**
     * Sets mode 1 for tv_big and mode 2 for tv_gift; any tab click, even on the tab already
     * selected, reloads the list through onRefresh.
     */
    @OnClick({R.id.tv_big, R.id.tv_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_big:
                tvGift.setSelected(false);
                tvBig.setSelected(true);
                ((ExchangeGoodsAdapter) adapter).setDisplayMode(1);
                break;
            case R.id.tv_gift:
                tvGift.setSelected(true);
                tvBig.setSelected(false);
                ((ExchangeGoodsAdapter) adapter).setDisplayMode(2);
                break;
        }
        onRefresh();
    }

    @Override
    protected void initListener() {
        super.initListener();
        ((ExchangeGoodsAdapter) adapter).setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, int position, int id, View view) {
                // The mode passed on becomes EXTRA_EXCHANGE_TYPE, which ExchangeDetailActivity
                // inverts: mode 1 is sent to the server as 2, and mode 2 as 1.
                ExchangeGoodsResponse response = ((ExchangeGoodsAdapter) adapter).getItem(position);
                Intent intent = new Intent(PointsExchangeGoodsActivity.this,ExchangeDetailActivity.class);
                intent.putExtra("ID",response.getId());
                intent.putExtra(ExchangeDetailActivity.EXTRA_IS_GIFT,true);
                intent.putExtra(ExchangeDetailActivity.EXTRA_EXCHANGE_TYPE,((ExchangeGoodsAdapter) adapter).getDisplayMode());
                startActivity(intent);
            }
        });
    }

    /**
     * Each call uses the base class's current page and size, so the paging state lives there; a
     * null list still goes to handleData.
     */
    private void loadGoods() {
        pointsService.getMyGifts(getPage(), getPageSize(), ((ExchangeGoodsAdapter) adapter).getDisplayMode())
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<List<ExchangeGoodsResponse>>() {
                    @Override
                    public void onSuccess(@Nullable List<ExchangeGoodsResponse> responses) {
                        handleData(responses);
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        handleLoadError(msg);
                    }
                });
    }
}
