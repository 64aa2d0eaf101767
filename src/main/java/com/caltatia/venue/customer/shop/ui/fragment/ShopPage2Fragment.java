/*
 * Shows one shop's goods in a two-column grid, headed by a shop-info view with a follow button.
 * initView reads SHOP_ID and starts a ShopGoodsListManager, whose createAdapter builds the header.
 * loadData then queries ShopApi.searchProducts with that shop id and the stored location. The
 * header's image and texts are filled only by events: code 98 carries the shop details and code 99
 * the follow state. The host must implement OnFragmentInteractionListener, which receives scroll
 * deltas and follow-button clicks.
 */
package com.caltatia.venue.customer.shop.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Function;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseFragment;
import com.caltatia.venue.customer.base.BaseRxListManager;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.callback.ResultCallback;
import com.caltatia.venue.customer.shop.api.ShopApi;
import com.caltatia.venue.customer.shop.bean.Goods;
import com.caltatia.venue.customer.shop.bean.req.ShopFilterReq;
import com.caltatia.venue.customer.shop.bean.resp.ShopDetailResponse;
import com.caltatia.venue.customer.shop.bean.resp.ShopHotResp;
import com.caltatia.venue.customer.shop.ui.activity.GoodsDetailActivity;
import com.caltatia.venue.customer.ui.adapter.shop.GoodsAdapter;
import com.caltatia.venue.customer.ui.multi.MultiItemSpaceDecoration;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.widget.SwipeRefreshLayoutCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;
import com.alnovex.app.library.util.ResourceUtils;

import java.util.List;

public class ShopPage2Fragment extends BaseFragment {

    @BindView(R.id.srl)
    public SwipeRefreshLayoutCompat swipeRefreshLayout;
    @BindView(R.id.progressframelayout)
    public ProgressFrameLayout pfl;
    @BindView(R.id.rv)
    public RecyclerView recyclerView;
    private ShopApi shopService;
    private String shopId;
    /**
     * Set in onAttach and cleared in onDetach. The scroll and click callbacks call it without a
     * null check.
     */
    private OnFragmentInteractionListener listener;
    /**
     * These four header views stay null until addShopHeader runs from createAdapter, so events 98
     * and 99 must arrive after the list has been set up.
     */
    private ImageView shopHeaderImage;
    private TextView shopNameView;
    private TextView followNumView;
    private TextView addAttentionView;


    public ShopPage2Fragment() {
        // Required empty public constructor
    }


    public static ShopPage2Fragment newInstance(String shopId) {
        ShopPage2Fragment fragment = new ShopPage2Fragment();
        Bundle args = new Bundle();
        args.putString("SHOP_ID", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_multi_list;
    }

    @Override
    protected void initView(@Nullable ViewGroup rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Created before the manager starts, so loadData can use it for the first page.
        shopService = ApiClient.create(ShopApi.class);

        Bundle extras = getArguments();
        // Without arguments, shopId stays null and is sent as null in every request.
        if (extras != null) {
            shopId = extras.getString("SHOP_ID");
        }

        swipeRefreshLayout.setInterceptTouchMoveEvent(false);
        swipeRefreshLayout.setRefreshing(false);
        // The manager is not kept in a field, and its first page load starts right away.
        new ShopGoodsListManager(activity).loadFirstPage();
    }

    //商品列表的Adaper头意思是门店信息View
    private void addShopHeader(BaseQuickAdapter quickAdapter) {
        // Inflated with recyclerView as parent but not attached, so the adapter can own it as a
        // header.
        View headOnlyView = LayoutInflater.from(activity).inflate(
                R.layout.view_shop_page_header, recyclerView, false);
        shopHeaderImage = (ImageView) headOnlyView.findViewById(R.id.iv_shop_header);
        shopNameView = (TextView) headOnlyView.findViewById(R.id.tv_shop_name);
        followNumView = (TextView) headOnlyView.findViewById(R.id.tv_follow);
        addAttentionView = (TextView) headOnlyView.findViewById(R.id.tv_add_attention);
        addAttentionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment only forwards the click to the host.
                listener.onAddAttentionClick();
            }
        });
        quickAdapter.addHeaderView(headOnlyView);
    }

    @Override
    protected void initListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll callback forwards its vertical delta in pixels to the host.
                listener.onScrolled2(dy);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that lacks the listener throws at once, instead of failing later
        // on the first scroll or click.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    protected void onEventReceived(int code, Object event) {
        if (code == 98) {
            // A null payload is ignored, and a payload of any other type throws
            // ClassCastException.
            ShopDetailResponse shopDetailResponse = (ShopDetailResponse) event;
            if (shopDetailResponse != null) {
                ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(shopHeaderImage, shopDetailResponse.img));
                shopNameView.setText(shopDetailResponse.shopName);
                followNumView.setText(getString(R.string.shop_follow_number, shopDetailResponse.followNumStr));
            }

        } else if (code == 99) {
            // The payload must be a non-null Integer, because unboxing null would throw.
            int attentionState = (int) event;
            if (attentionState == 1) {//1关注
                addAttentionView.setText(getString(R.string.shop_has_attention));
                addAttentionView.setBackground(ResourceUtils.getDrawable(activity, R.drawable.shape_corner_13dp_solid_dbdbdb));
                addAttentionView.setTextColor(ContextCompat.getColor(activity, R.color.color_999999));
            } else {
                // Any state other than 1 shows the add-follow text, background and white text
                // color.
                addAttentionView.setText(getString(R.string.shop_add_attention));
                addAttentionView.setBackground(ResourceUtils.getDrawable(activity, R.drawable.shape_corner_13dp_solid_ff4a63));
                addAttentionView.setTextColor(ContextCompat.getColor(activity, R.color.color_white));
            }
        }
    }

    public interface OnFragmentInteractionListener {
        void onScrolled2(int dy);

        void onAddAttentionClick();
    }

    private class ShopGoodsListManager extends BaseRxListManager<Goods> {

        ShopGoodsListManager(Context context) {
            super(context);
        }

        @Override
        public View createRootView() {
            return swipeRefreshLayout;
        }

        @Override
        protected void initRecyclerView() {
            super.initRecyclerView();
            // The decoration is added before the layout manager and adapter; its true flag is
            // passed as it stands.
            rv.addItemDecoration(new MultiItemSpaceDecoration(true));
            GridLayoutManager layoutManager = new GridLayoutManager(
                    activity, 2);
            rv.setLayoutManager(layoutManager);
            // createAdapter both assigns adapter and builds the shop header. Each call makes a new
            // header and repoints the four header fields at it.
            adapter = createAdapter();
            rv.setAdapter(adapter);
        }

        @Override
        public BaseQuickAdapter<Goods, BaseViewHolder> createAdapter() {
            adapter = new GoodsAdapter(R.layout.item_goods_grid).setColumnCount(2);
            addShopHeader(adapter);
            // The empty layout is inflated against rv, so rv must already exist.
            // setHeaderAndEmpty(true) keeps the shop header visible above it when no goods are
            // returned.
            adapter.setEmptyView(R.layout.layout_shop_page_empty, rv);
            adapter.setHeaderAndEmpty(true);
            return adapter;
        }

        @Override
        public void loadData(int pageNo, int pageSize, CallbackObserver<List<Goods>> callback) {
            // A fresh request is built for each load, so only the shop id, paging and location are
            // sent.
            ShopFilterReq filterReq = new ShopFilterReq();
            filterReq.pageNo = pageNo;
            filterReq.pageSize = pageSize;
            filterReq.shopId = shopId;
            // The stored location is dereferenced without a null check.
            final LocationBean locationInfo = PreferenceHelper.getLocationInfo(context);
            filterReq.lat = String.valueOf(locationInfo.latitude);
            filterReq.lon = String.valueOf(locationInfo.longtitude);
            shopService.searchProducts(filterReq)
                    .compose(bindToLifecycle())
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
            Goods goods = this.adapter.getItem(position);
            // A null item, such as one for a position outside the data, opens nothing.
            if (goods != null) {
                ShopPage2Fragment.this.openActivity(GoodsDetailActivity.class, "goodsId", goods.getId());
            }
        }

        /**
         * Replaces the base empty handling: pfl switches to its content, and because of
         * setHeaderAndEmpty the adapter's own empty layout appears under the header.
         */
        @Override
        public void showEmptyView() {
            //没数据而显示空视图，本Fragment使用ProgressFrameLayout替代
            pfl.showContent();
        }
    }
}
