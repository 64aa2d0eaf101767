/*
 * Shows sport types in a four-column grid, fetched from the server behind a loading state, and
 * posts the tapped type as a sticky FILTER_TYPE_CHANGE DataEvent. The fetched list gets a leading
 * "all" entry. typeList is shared by the adapter and the click handler and is indexed by grid
 * position. refresh() fetches while typeList is null and otherwise only redraws.
 */
package com.caltatia.venue.customer.ui.controller.filter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseView;
import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.HomeApi;
import com.caltatia.venue.customer.event.DataEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.adapter.venue.SportTypeAdapter;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.network.HostLifecycle;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.widget.progressview.ProgressRelativeLayout;
import com.alnovex.app.library.util.ToastUtils2;

import retrofit2.Call;

import java.util.List;

/**
 * 筛选运动类型
 */
public class FilterTypeController extends BaseView
        implements HeaderFooterAdapter.OnItemClickListener {

    @BindView(R.id.progressrelativelayout)
    protected ProgressRelativeLayout progressLayout;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    private SportTypeAdapter typeAdapter;
    /**
     * Null until the first successful load. After that it holds the server types, shifted one
     * place by the inserted "all" entry.
     */
    private List<SportTypeResponse> typeList;

    /**
     * Bundle keys for the type name and the type id. The id is null for the "all" entry.
     */
    public static final String TYPE_KEY = "PARAM_TYPE";
    public static final String TYPE_ID_KEY = "PARAM_TYPE_ID";

    public FilterTypeController(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.controller_type, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {
        super.initViews();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        typeAdapter = new SportTypeAdapter(context);
        recyclerView.setAdapter(typeAdapter);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void refresh() {
        // A failed load leaves typeList null, so the next refresh tries again.
        if (typeList != null) {
            typeAdapter.notifyDataSetChanged();
        } else {
            loadTypes();
        }
    }

    @Override
    protected void initData() {
        typeAdapter.setOnItemClickListener(this);
    }

    private void loadTypes() {
        Call<RespInfo<List<SportTypeResponse>>> apiCall =
                ApiClient.create(HomeApi.class).listSportTypes();
        // The progress layout shows loading until onFinish switches it back to content.
        progressLayout.showLoading();
        apiCall.enqueue(new ApiCallback<List<SportTypeResponse>>((HostLifecycle) context) {
            @Override
            protected void onSuccess(Call<RespInfo<List<SportTypeResponse>>> call, List<SportTypeResponse> data) {
                typeList = data;
                // Prepending an entry named tab_type with a null id shifts every server type one
                // position. The server's first type sits at index 1, and a tap on index 0 posts a
                // null TYPE_ID_KEY.
                SportTypeResponse r = new SportTypeResponse();
                r.setName(context.getString(R.string.tab_type));
                r.setId(null);
                typeList.add(0, r);
                typeAdapter.setData(typeList);
                typeAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFailure(Call<RespInfo<List<SportTypeResponse>>> call, int status, String code, String message) {
                ToastUtils2.show(context, message);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                progressLayout.showContent();
            }
        });
    }

    @Override
    public void onItemClick(int viewType, int itemPosition, int positionInData, View itemView) {
        // Grid position equals list index, so the tapped position picks both the name and the id
        // from typeList.
        typeAdapter.setSelectedPosition(itemPosition);
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_KEY, typeList.get(itemPosition).getName());
        bundle.putString(TYPE_ID_KEY, typeList.get(itemPosition).getId());
        EventBusHelper.postSticky(new DataEvent(EventType.FILTER_TYPE_CHANGE, bundle));
        typeAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the selected position straight from the argument without calling notifyDataSetChanged.
     * Because of the prepended entry, 0 selects "all".
     */
    public void selectType(int id) {
        typeAdapter.setSelectedPosition(id);
    }
}
