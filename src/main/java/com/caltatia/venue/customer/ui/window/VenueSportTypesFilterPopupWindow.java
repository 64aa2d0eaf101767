/*
 * Shows sport types in a four-column grid inside a progress layout and, on a pick, posts a sticky
 * FILTER_TYPE_CHANGE event with the type's name and id, then closes. onViewCreated creates the
 * VenueApi client and adapter and starts the load. The progress layout moves from loading to
 * content, to an empty view, or to an error view whose tap loads again.
 */
package com.caltatia.venue.customer.ui.window;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.VenueApi;
import com.caltatia.venue.customer.event.DataEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.adapter.venue.SportTypeAdapter;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

import java.util.List;

import javax.annotation.Nullable;

/**
 * @名称：VenueSportTypesFilterPopupWindow
 * @描述：筛选中的运动类型选择
 */
public final class VenueSportTypesFilterPopupWindow extends BasePopupWindow {

    /**
     * Bundle keys for the event: TYPE_KEY carries the sport name and TYPE_ID_KEY its id.
     */
    public static final String TYPE_ID_KEY = "PARAM_TYPE_ID";
    public static final String TYPE_KEY = "PARAM_TYPE";

    private VenueApi sportTypeApi;
    private SportTypeAdapter sportTypeAdapter;

    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.progressFrameLayout)
    ProgressFrameLayout progressFrameLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String typeName;

    public VenueSportTypesFilterPopupWindow(Context context) {
        super(context);
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_venue_sport_type_filter;
    }

    @Override
    protected void onViewCreated(View contentView) {
        sportTypeApi = ApiClient.create(VenueApi.class);
        sportTypeAdapter = new SportTypeAdapter(context);
        // Four columns, so the fifth sport type starts a second row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(sportTypeAdapter);

        loadSportTypes();
    }

    @Override
    protected void setupListeners() {
        sportTypeAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, int position, int positionInData, View itemView) {
                // The name and id go into the bundle unchanged, with no trimming of long names.
                SportTypeResponse response = sportTypeAdapter.getItem(position);
                sportTypeAdapter.setSelectedPosition(position);
                sportTypeAdapter.notifyDataSetChanged();
                Bundle bundle = new Bundle();
                bundle.putString(TYPE_KEY, response.getName());
                bundle.putString(TYPE_ID_KEY, response.getId());
                EventBusHelper.postSticky(new DataEvent(EventType.FILTER_TYPE_CHANGE, bundle));
                dismiss();
            }
        });
    }

    private void loadSportTypes() {
        // Loading shows until the answer arrives; then showContent, showEmpty or showError
        // replaces it.
        progressFrameLayout.showLoading();
        sportTypeApi.getAllSportTypes()
            .compose(ResponseHandler.responseTransformer())
            .subscribe(new CallbackObserver<List<SportTypeResponse>>() {
                @Override
                public void onSuccess(@Nullable List<SportTypeResponse> data) {
                    // A null list and an empty list both lead to the empty view, and the adapter
                    // is left without data.
                    if (data != null && !data.isEmpty()) {
                        sportTypeAdapter.setData(data, true);
                        progressFrameLayout.showContent();
                    } else {
                        progressFrameLayout.showEmpty();
                    }
                }

                @Override
                public void onFailure(int code, String bussinessCode, String message) {
                    // Each tap on the error view sends a fresh request, with no limit on retries.
                    progressFrameLayout.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            progressFrameLayout.showLoading();
                            loadSportTypes();
                        }
                    });
                }
            });
    }

    /**
     * Tapping the mask view closes the popup without changing the chosen type.
     */
    @OnClick(R.id.mask)
    void onMaskClick() {
        dismiss();
    }
}
