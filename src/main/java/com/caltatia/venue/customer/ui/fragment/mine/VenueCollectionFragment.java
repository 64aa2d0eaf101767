/*
 * Shows the user's collected venues as a paged list through an inner BaseRxListManager subclass
 * that adds a divider, builds the adapter, fetches pages from UserCenterApi and sends row clicks
 * back to the fragment. Each page request carries the stored longitude and latitude. initData
 * creates the service before the manager, because loadData needs it for the first page. Deleting a
 * row removes the collection on the server, drops the row locally and sends event 19 with the
 * venue id, and event 18 reloads from page one. The adapter field is shared with the manager and
 * only createAdapter assigns it.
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
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.request.user.LocationBody;
import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.bean.response.user.DeleteCollectResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.UserCenterApi;
import com.caltatia.venue.customer.ui.activity.venue.FilterVenueActivity;
import com.caltatia.venue.customer.ui.activity.venue.VenueHomeActivity;
import com.caltatia.venue.customer.ui.adapter.mine.VenueCollectionAdapter;
import com.caltatia.venue.customer.ui.views.CollectionLoadMoreView;
import com.caltatia.venue.customer.ui.widget.DividerItemDecoration;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;

import java.util.List;

import javax.annotation.Nullable;

public class VenueCollectionFragment extends BaseFragment {
    /**
     * Container bound by VenueCollectionFragment_ViewBinding and returned to the manager as its
     * root view.
     */
    @BindView(R.id.view_list)
    View viewList;

    private UserCenterApi venueService;

    private BaseRxListManager<FilterResponse> listManager;

    /**
     * Assigned only in VenueListManager.createAdapter; deletion and event handling use it after
     * the manager has built it.
     */
    private VenueCollectionAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_collection;
    }


    @Override
    protected void initData() {
        // Must exist before the manager is created and loads, since loadData calls venueService
        // for every page.
        venueService = ApiClient.create(UserCenterApi.class);
        listManager = new VenueListManager(context);
        listManager.loadFirstPage();
    }

    private void openVenueHome(FilterResponse venue) {
        // Null, as when the clicked position has no item, opens nothing; otherwise the id goes in
        // the venueId extra.
        if (venue != null)
            openActivity(VenueHomeActivity.class, "venueId", venue.getId());
    }

    private void deleteVenue(final FilterResponse venue, final int position) {
        if (venue != null) {
            // Shown before the request starts and dismissed in onComplete.
            showLoadingDialog();
            // bindToLifecycle ends the subscription at the matching lifecycle event of the
            // fragment.
            venueService.deleteVenueCollection(venue.getId())
                    .compose(bindToLifecycle())
                    .compose(ResponseHandler.<DeleteCollectResponse>responseTransformer())
                    .subscribe(new CallbackObserver<DeleteCollectResponse>() {
                        @Override
                        public void onSuccess(@Nullable DeleteCollectResponse deleteCollectResponse) {
                            // Removes this venue's row wherever it now is.
                            int index = adapter.getData().indexOf(venue);
                            if (index >= 0) adapter.remove(index);
                            adapter.notifyDataSetChanged();
                            // The id goes out as is. The event 19 handler casts it to String and
                            // compares it with equals against each row's getId(); a row already
                            // removed here is not found there.
                            sendEvent(19, venue.getId());
                            // When the list is left empty, showEmptyView moves to the content
                            // state holding the empty layout.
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

    // 18 reloads the list, 19 removes the venue whose id is passed as data
    @Override
    protected void onEventReceived(int what, Object data) {
        switch (what) {
            case 18:
                listManager.loadFirstPage();
                break;
            case 19:
                // A null id skips the search, but the empty check below still runs.
                String venueId = (String) data;
                if (venueId != null)
                    for (int index = 0; index < adapter.getData().size(); index++) {
                        // Matches on equals of the ids as they are, with no string conversion.
                        // Only the first matching row is removed.
                        if (venueId.equals(adapter.getItem(index).getId())) {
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
     * Implements the inherited list hooks for the venue list, using the enclosing fragment's view,
     * service, adapter field and navigation methods.
     */
    private class VenueListManager extends BaseRxListManager<FilterResponse> {

        VenueListManager(Context context) {
            super(context);
        }

        @Override
        public View createRootView() {
            return viewList;
        }

        @Override
        public BaseQuickAdapter<FilterResponse, BaseViewHolder> createAdapter() {
            // The divider is added to rv before the adapter is built; its size, colour and inset
            // come from resources.
            rv.addItemDecoration(new DividerItemDecoration(R.dimen.dp_0_5, R.color.color_efefef,
                    R.dimen.dp_10, false));
            VenueCollectionFragment.this.adapter = new VenueCollectionAdapter();
            // Inflated against the manager's rv. The empty layout must contain btn_collect, or the
            // lookup below returns null and setting the listener fails.
            VenueCollectionFragment.this.adapter.setEmptyView(R.layout.layout_empty_collection, rv);
            VenueCollectionFragment.this.adapter.setLoadMoreView(new CollectionLoadMoreView());
            VenueCollectionFragment.this.adapter.getEmptyView().findViewById(R.id.btn_collect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(FilterVenueActivity.class);
                }
            });
            return VenueCollectionFragment.this.adapter;
        }

        @Override
        public void loadData(int page, int limit, CallbackObserver<List<FilterResponse>> callback) {
            LocationBody locationBody = new LocationBody();
            // The stored location is read again for every page, so a page fetched later uses the
            // location saved at that moment.
            LocationBean locationBean = PreferenceHelper.getLocationInfo(VenueCollectionFragment.this.context);
            locationBody.setLon(locationBean.longtitude);
            locationBody.setLat(locationBean.latitude);
            venueService.getMyCollectionVenues(page, limit, locationBody)
                    .compose(bindToLifecycle())
                    .compose(ResponseHandler.<List<FilterResponse>>responseTransformer())
                    .subscribe(callback);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
            super.onItemChildClick(adapter, view, position);
            // The item is fetched once for both buttons. deleteVenue and openVenueHome each do
            // nothing for a null item.
            final FilterResponse venue = (FilterResponse) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.btn_delete:
                    deleteVenue(venue, position);
                    break;
                case R.id.root:
                    openVenueHome(venue);
                    break;
            }
        }

        @Override
        public void showEmptyView() {
            // Shows the content state, which leaves the adapter's own empty layout and its button
            // to the venue filter visible.
            pfl.showContent();
        }
    }
}
