/*
 * Lists the user's saved mall items for one product type and lets the user remove them, open a
 * product, or browse products from the empty state. newInstance stores the type in the arguments;
 * initData reads it, builds the list manager and loads the first page. The manager builds the
 * adapter and stores it on the fragment, and it routes row child clicks to deleteItem or
 * openDetail. Removals go through the server and then take the row out by id, and event 19 carries
 * the removed id to any listener.
 */
package com.caltatia.venue.customer.ui.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseFragment;
import com.caltatia.venue.customer.base.BaseRxListManager;
import com.caltatia.venue.customer.bean.response.mine.MallCollectionResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.shop.ui.activity.GoodsDetailActivity;
import com.caltatia.venue.customer.shop.ui.activity.GoodsListActivity;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.adapter.mine.MallCollectionAdapter;
import com.caltatia.venue.customer.ui.views.CollectionLoadMoreView;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;

import java.util.List;

import javax.annotation.Nullable;

/**
 * 描述:商品收藏页
 */
public class MallCollectionFragment extends BaseFragment {
    @BindView(R.id.view_list)
    View viewList;
    private BaseRxListManager<MallCollectionResponse> listManager;
    private MallCollectionAdapter adapter;
    private UserApi userApi;
    /**
     * Read from the PRODUCT_TYPE argument; it picks the row layout, the server filter and the
     * empty-state destination.
     */
    private int productType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_collection;
    }

    /**
     * The type is passed through the arguments Bundle rather than a field, so initData can read it
     * back with getArguments.
     */
    public static MallCollectionFragment newInstance(int type) {
        MallCollectionFragment fragment = new MallCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PRODUCT_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        userApi = ApiClient.create(UserApi.class);
        productType = getArguments().getInt("PRODUCT_TYPE");
        listManager = new MallCollectionListManager(context);
        // The first page is requested as soon as the manager exists, and the manager builds the
        // adapter, which deleteItem and onEventReceived use later.
        listManager.loadFirstPage();
    }

    protected void openProductList() {
        // Types 0, 1, 2 and 4 each open their own product screen; any other type, such as 3,
        // leaves the empty-state button with no effect.
        if (productType == 1) {
            openActivity(GoodsListActivity.class, "TYPE", "lg:ticket:home");
        } else if (productType == 2) {
            openActivity(GoodsListActivity.class, "TYPE", "lg:train:home");
        } else if (productType == 0) {
            openActivity(MainActivity.class, "EXTRA_TAG", "TAG_SHOP");
        } else if (productType == 4) {
            openActivity(GoodsListActivity.class, "TYPE", "lg:drink:home");
        }
    }

    protected void openDetail(MallCollectionResponse selected) {
        if (null != selected) {
            openActivity(GoodsDetailActivity.class, "goodsId", selected.getId());
        }
    }

    /**
     * The position argument is not used; the row to remove is found again by id after the server
     * confirms.
     */
    private void deleteItem(MallCollectionResponse collection, final int position) {
        if (collection != null) {
            showLoadingDialog();
            final String collectionId = collection.getId();
            userApi.cancelCollection(collectionId)
                    .compose(bindToLifecycle())
                    .compose(ResponseHandler.<String>responseTransformer())
                    .subscribe(new CallbackObserver<String>() {
                        @Override
                        public void onSuccess(@Nullable String s) {
                            // Matching by id instead of by position still finds the right row if
                            // the list has shifted while the request was in flight.
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                if (TextUtils.equals(collectionId, adapter.getData().get(i).getId())) {
                                    adapter.remove(i);
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // Event 19 carries the removed id to listeners, so other lists holding
                            // the same saved item can drop it too.
                            sendEvent(19, collectionId);
                            // Once the last row is gone, the empty state is shown, and with it the
                            // button that opens the product list.
                            if (adapter.getItemCount() <= 0) {
                                listManager.showEmptyView();
                            }
                        }

                        @Override
                        public void onFailure(int errorType, String code, String msg) {
                            super.onFailure(errorType, code, msg);
                            showShortToast(msg);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismissLoadingDialog();
                        }
                    });
        }
    }

    @Override
    protected void onEventReceived(int what, Object data) {
        switch (what) {
            // Event 18 reloads the collection from the first page.
            case 18:
                listManager.loadFirstPage();
                break;
            case 19:
                // The removed id from event 19; any row with that id is dropped, and if this
                // fragment made the removal itself, the row is already gone and no row matches.
                String tag = (String) data;
                if (tag != null) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (tag.equals(adapter.getItem(i).getId())) {
                            adapter.remove(i);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                if (adapter.getItemCount() <= 0) {
                    listManager.showEmptyView();
                }
                break;
            default:
                break;
        }
    }

    private class MallCollectionListManager extends BaseRxListManager<MallCollectionResponse> {


        MallCollectionListManager(Context context) {
            super(context);
        }

        @Override
        public View createRootView() {
            return viewList;
        }

        @Override
        public BaseQuickAdapter<MallCollectionResponse, BaseViewHolder> createAdapter() {
            // Type 0 uses the goods row layout, and every other type uses the mall row layout.
            // Stored on the fragment (a bare "adapter" here is the manager's own field), so
            // deleteItem and onEventReceived reach it.
            if (productType == 0) {
                MallCollectionFragment.this.adapter = new MallCollectionAdapter(R.layout.item_collection_goods, productType);
            } else {
                MallCollectionFragment.this.adapter = new MallCollectionAdapter(R.layout.item_collection_mall, productType);
            }
            MallCollectionFragment.this.adapter.setEmptyView(R.layout.layout_empty_collection, rv);
            MallCollectionFragment.this.adapter.setLoadMoreView(new CollectionLoadMoreView());
            MallCollectionFragment.this.adapter.getEmptyView().findViewById(R.id.btn_collect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openProductList();
                }
            });
            return MallCollectionFragment.this.adapter;
        }

        @Override
        public void loadData(int pageIndex, int pageSize, CallbackObserver<List<MallCollectionResponse>> callback) {
            // The server call is filtered by this fragment's productType, so each type gets its
            // own list from the same endpoint.
            userApi.listMallCollections(pageIndex, pageSize, productType)
                    .compose(MallCollectionFragment.this.bindToLifecycle())
                    .compose(ResponseHandler.<List<MallCollectionResponse>>responseTransformer())
                    .subscribe(callback);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            super.onItemChildClick(baseQuickAdapter, view, position);
            MallCollectionResponse item = (MallCollectionResponse) baseQuickAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.btn_delete:
                    deleteItem(item, position);
                    break;
                case R.id.root:
                    openDetail(item);
                    break;
            }
        }

        @Override
        public void showEmptyView() {
            // The progress layout shows its content rather than a separate empty state, so the
            // adapter's own empty view is what the user sees.
            pfl.showContent();
        }
    }
}
