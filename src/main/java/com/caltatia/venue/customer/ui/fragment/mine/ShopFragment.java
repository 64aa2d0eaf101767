/*
 * Shows the user's collected shops as a paged list driven by an inner BaseRxListManager subclass
 * that builds the adapter, fetches pages from UserApi and routes row clicks back to the fragment.
 * initData creates the API service before the manager, so the manager's loadData finds it ready,
 * and then asks for the first page. Tapping a row's delete button cancels that collection on the
 * server, removes the row locally and sends event 19 with the shop id. Event 18 reloads from the
 * first page. The fragment and the manager share the adapter field, which only createAdapter
 * assigns.
 */
package com.caltatia.venue.customer.ui.fragment.mine;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseFragment;
import com.caltatia.venue.customer.base.BaseRxListManager;
import com.caltatia.venue.customer.bean.response.mine.ShopCollectionResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.shop.ui.activity.ShopPageActivity;
import com.caltatia.venue.customer.shop.ui.activity.StoresListHomeActivity;
import com.caltatia.venue.customer.ui.adapter.mine.ShopCollectionAdapter;
import com.caltatia.venue.customer.ui.views.CollectionLoadMoreView;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;

import java.util.List;

import javax.annotation.Nullable;

public class ShopFragment extends BaseFragment {
    /**
     * Container bound by ShopFragment_ViewBinding and handed to the manager as its root view. It
     * is null after unbinding.
     */
    @BindView(R.id.view_list)
    View viewList;

    private BaseRxListManager<ShopCollectionResponse> listManager;

    /**
     * Set only inside ShopListManager.createAdapter, so deletion and event handling depend on the
     * manager having built its adapter first.
     */
    private ShopCollectionAdapter adapter;

    private UserApi shopService;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_collection;
    }


    public static ShopFragment newInstance() {
        return new ShopFragment();
    }

    @Override
    protected void initData() {
        // Created before the manager because loadData uses shopService for every page request,
        // including the first.
        shopService = ApiClient.create(UserApi.class);
        listManager = new ShopListManager(context);
        listManager.loadFirstPage();
    }

    protected void openStoresList() {
        openActivity(StoresListHomeActivity.class);
    }

    protected void openShopPage(ShopCollectionResponse shop) {
        // A null shop, as when the clicked position has no item, opens nothing; otherwise the id
        // travels in the SHOP_ID extra.
        if (shop != null)
            openActivity(ShopPageActivity.class, "SHOP_ID", shop.getId());
    }

    private void deleteShop(ShopCollectionResponse shop, final int position) {
        if (shop != null) {
            // Shown before the request starts; onComplete is where it is dismissed.
            showLoadingDialog();
            // The id in string form, e.g. 42 becomes "42", so it matches the string form that the
            // event 19 handler compares against.
            final String shopId = shop.getId() + "";
            // bindToLifecycle ends the subscription at the matching fragment lifecycle event, so a
            // late reply does not touch a torn-down view.
            shopService.cancelCollection(shop.getId() + "").compose(bindToLifecycle())
                    .compose(ResponseHandler.<String>responseTransformer())
                    .subscribe(new CallbackObserver<String>() {
                        @Override
                        public void onSuccess(@Nullable String s) {
                            // Removes this shop's row wherever it now is.
                            int index = adapter.getData().indexOf(shop);
                            if (index >= 0) adapter.remove(index);
                            adapter.notifyDataSetChanged();
                            // Tells listeners the shop is gone. The event 19 handler searches by
                            // id, so where the row is already removed it finds no match and only
                            // rechecks emptiness.
                            sendEvent(19, shopId);
                            // Once the last row is gone, the manager's showEmptyView switches to
                            // the content state that holds the empty layout.
                            if (adapter.getItemCount() <= 0) {
                                listManager.showEmptyView();
                            }
                        }

                        @Override
                        public void onFailure(int errorType, String code, String msg) {
                            super.onFailure(errorType, code, msg);
                            // The toast shows msg, not code.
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

    // 18 reloads the list, 19 removes the shop whose id is passed as data
    @Override
    protected void onEventReceived(int what, Object data) {
        switch (what) {
            case 18:
                listManager.loadFirstPage();
                break;
            case 19:
                // A null id skips the search but still runs the empty check below.
                String shopId = (String) data;
                if (shopId != null)
                    for (int index = 0; index < adapter.getData().size(); index++) {
                        // Ids are compared in string form, so an id of 42 matches data "42". Only
                        // the first match is removed, because of the break.
                        if (shopId.equals(adapter.getItem(index).getId() + "")) {
                            adapter.remove(index);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                if (adapter.getItemCount() <= 0) {
                    listManager.showEmptyView();

                }
                break;
        }
    }

    /**
     * Fills the inherited list hooks for root view, adapter, page loading, child clicks and empty
     * state, each reaching into the enclosing fragment's fields and methods.
     */
    private class ShopListManager extends BaseRxListManager<ShopCollectionResponse> {

        ShopListManager(Context context) {
            super(context);
        }

        @Override
        public View createRootView() {
            return viewList;
        }

        @Override
        public BaseQuickAdapter<ShopCollectionResponse, BaseViewHolder> createAdapter() {
            ShopFragment.this.adapter = new ShopCollectionAdapter(R.layout.item_collection_shop);
            // The empty layout is inflated against the manager's rv and must contain btn_collect,
            // or the lookup below returns null and setting the listener fails.
            ShopFragment.this.adapter.setEmptyView(R.layout.layout_empty_collection, rv);
            ShopFragment.this.adapter.setLoadMoreView(new CollectionLoadMoreView());
            ShopFragment.this.adapter.getEmptyView().findViewById(R.id.btn_collect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openStoresList();
                }
            });
            return ShopFragment.this.adapter;
        }

        @Override
        public void loadData(int page, int limit, CallbackObserver<List<ShopCollectionResponse>> callback) {
            // Page and limit pass from the base manager unchanged, and the callback it supplies
            // receives the transformed list or the failure.
            shopService.listShopCollections(page, limit).compose(bindToLifecycle()).compose(ResponseHandler
                    .<List<ShopCollectionResponse>>responseTransformer()).subscribe(callback);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
            super.onItemChildClick(adapter, view, position);
            // The item is looked up before the id switch, so both buttons act on the same row.
            // Delete and open both ignore a null item.
            final ShopCollectionResponse shop = (ShopCollectionResponse) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.btn_delete:
                    deleteShop(shop, position);
                    break;
                case R.id.root:
                    openShopPage(shop);
                    break;
            }
        }

        @Override
        public void showEmptyView() {
            // Shows the content state, which leaves the adapter's own empty layout and its button
            // to the store list visible.
            pfl.showContent();
        }
    }
}
