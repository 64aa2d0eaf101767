/*
 * Shows a single shop's page as a multi-layout list: a header with the shop's image, name,
 * follower count and a follow button, above recommendation modules fetched for the shop id given
 * in the arguments. initView reads the id, builds the header and starts the first load, and both
 * pull-to-refresh and the error view's retry repeat the same request. The header is not filled by
 * that request but by events 98 and 99. Scroll steps and follow clicks are forwarded to the host,
 * which onAttach requires to implement ShopPageListener.
 */
package com.caltatia.venue.customer.shop.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.MultiTypeResponse;
import com.caltatia.venue.customer.bean.request.HomeRecommendBody;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.shop.api.ShopApi;
import com.caltatia.venue.customer.shop.bean.resp.ShopDetailResponse;
import com.caltatia.venue.customer.ui.multi.MultiLayoutFragment;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺页面
 * Use the {@link ShopPageFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ShopPageFragment extends MultiLayoutFragment {

    private ImageView headerImage;
    private TextView shopNameView;
    private TextView followView;
    private TextView addAttentionView;
    private ShopPageListener listener;
    /**
     * Holds the last successful module list; it is cleared and refilled on each success and then
     * handed to showModules, so modules never pile up across refreshes.
     */
    private List<MultiTypeResponse> recommendList = new ArrayList<>();
    /**
     * Read from the SHOP_ID argument in initView; it stays null when no arguments were set, and is
     * sent as is in every request body.
     */
    private String shopId;

    private ShopApi shopApi;

    public ShopPageFragment() {
    }

    /**
     * Stores the id under SHOP_ID, the same key initView reads back from the arguments.
     */
    public static ShopPageFragment newInstance(String shopId) {
        ShopPageFragment fragment = new ShopPageFragment();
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
    protected void initView(@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(container, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            shopId = args.getString("SHOP_ID");
        }
        // Created before loadShopRecommend below, which uses it for the first request.
        shopApi = ApiClient.create(ShopApi.class);
        setupRecyclerView();

        progressFrameLayout.showLoading();
        loadShopRecommend();
    }

    /**
     * 设置顶部的头，header
     */
    private void setupRecyclerView() {
        // Inflated against recyclerView with attachToRoot false, so it gets RecyclerView layout
        // params but is attached only by the adapter, as a header row.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.view_shop_page_header, recyclerView, false);
        headerImage = (ImageView) headerView.findViewById(R.id.iv_shop_header);
        shopNameView = (TextView) headerView.findViewById(R.id.tv_shop_name);
        followView = (TextView) headerView.findViewById(R.id.tv_follow);

        addAttentionView = (TextView) headerView.findViewById(R.id.tv_add_attention);
        addAttentionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies the host; the button's look changes when event 99 arrives, not
                // here.
                listener.onAddAttentionClick();
            }
        });
        multiTypeAdapter.addHeaderView(headerView);
    }

    @Override
    protected void initListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the vertical delta is passed on, once for every scroll step.
                listener.onScrolled2(dy);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadShopRecommend();
            }
        });
    }

    /**
     * 加载店铺shopId推荐的数据
     */
    private void loadShopRecommend() {
        HomeRecommendBody body = new HomeRecommendBody();
        // Type 2 with shopId is the shop-page form of this request; ShoppingMallFragment sends the
        // same body type with type 1 and a city instead.
        body.type = 2;
        body.shopId = shopId;
        // bindToLifecycle ties the subscription to the fragment's lifecycle before the response
        // transformer is applied.
        shopApi.queryShoppingHome(body).compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer()).
                subscribe(new CallbackObserver<List<MultiTypeResponse>>() {
                    @Override
                    public void onSuccess(@Nullable List<MultiTypeResponse> multiTypeResponses) {
                        progressFrameLayout.showContent();
                        recommendList.clear();
                        // A null list leaves recommendList empty, so an empty module list is shown
                        // rather than the error view.
                        if (multiTypeResponses != null) {
                            recommendList.addAll(multiTypeResponses);
                        }
                        showModules(recommendList);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage, String map) {
                        // Retry switches back to the loading view before re-running the same
                        // request.
                        progressFrameLayout.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                progressFrameLayout.showLoading();
                                loadShopRecommend();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        // Stops the pull-to-refresh spinner, whether or not this load was started
                        // by a refresh.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement ShopPageListener; any other context fails at attach time
        // with a RuntimeException.
        if (context instanceof ShopPageListener) {
            listener = (ShopPageListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment stops holding the activity.
        listener = null;
    }

    public interface ShopPageListener {
        void onScrolled2(int dy);

        void onAddAttentionClick();
    }

    @Override
    protected void onEventReceived(int flag, Object value) {
        // Flag 98 carries a ShopDetailResponse for the header; a null value leaves the header as
        // it was.
        if (flag == 98) {
            ShopDetailResponse data = (ShopDetailResponse) value;
            if (data != null) {
                ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(headerImage, data.img));
                shopNameView.setText(data.shopName);
                // followNumStr is inserted into the shop_follow_number format string.
                followView.setText(getString(R.string.shop_follow_number, data.followNumStr));
            }

        } else if (flag == 99) {
            // Flag 99 carries the follow state; the cast unboxes it, so the value must be a
            // non-null Integer.
            int attentionState = (int) value;
            // State 1 shows the already-followed text, background and color; every other value,
            // for example 0, shows the add-follow text and style.
            if (attentionState == 1) {
                addAttentionView.setText(getString(R.string.shop_has_attention));
                addAttentionView.setBackground(ResourceUtils.getDrawable(activity, R.drawable.shape_corner_13dp_solid_dbdbdb));
                addAttentionView.setTextColor(ContextCompat.getColor(activity, R.color.color_999999));
            } else {
                addAttentionView.setText(getString(R.string.shop_add_attention));
                addAttentionView.setBackground(ResourceUtils.getDrawable(activity, R.drawable.shape_corner_13dp_solid_ff4a63));
                addAttentionView.setTextColor(ContextCompat.getColor(activity, R.color.color_white));
            }


        }
    }
}
