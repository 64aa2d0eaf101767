/*
 * Lets the user type in a search field and lists matching cities in a RecyclerView. initView
 * creates the UserSystemApi client and the adapter, and initListener hooks a text watcher that
 * calls searchCities on each change. searchCities fetches the full city list, keeps the names
 * containing the field's text at the moment the response arrives, and replaces the adapter data,
 * showing a loading indicator in the meantime.
 */
package com.caltatia.venue.customer.ui.activity.system;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.chnarea.GetCitysResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.ui.adapter.system.SearchCitiesAdapter;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

public final class SearchCityActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    //系统服务
    private UserSystemApi systemService;
    //城市列表
    private SearchCitiesAdapter cityAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_city_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarNavigationIcon(R.mipmap.ic_back_white);
        systemService = ApiClient.create(UserSystemApi.class);
        // The adapter starts empty; rows appear only after the first text change.
        cityAdapter = new SearchCitiesAdapter(R.layout.item_city_result);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(cityAdapter);
    }

    @Override
    protected void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change sends a new request. getCitys takes no text, so the full result
                // is narrowed to the names that hold the text in the field when it arrives.
                searchCities();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 搜索城市
     */
    private void searchCities() {
        showLoading("");
        // bindToLifecycle ends the subscription with the activity's lifecycle, so a late response
        // does not reach destroyed views.
        systemService.getCitys().compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<List<GetCitysResponse>>() {
                    @Override
                    public void onSuccess(List<GetCitysResponse> response) {
                        // contains is case-sensitive and an empty field matches every city; for
                        // example, clearing the field after typing shows the whole list.
                        String text = etSearch.getText().toString();
                        List<GetCitysResponse> found = new ArrayList<>();
                        for (GetCitysResponse city : response) {
                            if (city.name.contains(text)) {
                                found.add(city);
                            }
                        }
                        // setNewData replaces rather than appends, so whichever response arrives
                        // last decides what is shown.
                        cityAdapter.setNewData(found);
                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator shown at the start of each request is hidden when
                        // that request completes.
                        hideLoading();
                    }
                });

    }

}
