/*
 * Lets the user pick a sport from a list dialog and reports the chosen name and id to the
 * listener. The first show fetches the list through HomeApi, keeps it in sportTypes when it is not
 * empty, then builds the dialog; later calls reuse the kept list without a request. The dialog
 * rows and the click lookup both index the same list, so a row position maps straight to its
 * entry.
 */
package com.caltatia.venue.customer.ui.views.picker;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.HomeApi;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.network.HostLifecycle;

import java.util.List;

import retrofit2.Call;

/**
 * 运动项目选择：首次show时从服务器加载运动项目，之后以列表对话框显示，选中后回调名称和id。
 */
public class SportsPickerView {

    private final Context context;
    private final OnSportsSelectListener listener;
    /**
     * Null until a non-empty list arrives; once set, it is never cleared, so the list is fetched
     * at most once per picker after a successful load.
     */
    private List<SportTypeResponse> sportTypes;

    public SportsPickerView(Context context, OnSportsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        if (sportTypes != null) {
            showDialog();
            return;
        }
        // The callback gets the context as a lifecycle host only when the context implements
        // HostLifecycle; otherwise null is passed.
        HostLifecycle host = context instanceof HostLifecycle ? (HostLifecycle) context : null;
        ApiClient.create(HomeApi.class).listSportTypes().enqueue(new ApiCallback<List<SportTypeResponse>>(host) {
            @Override
            protected void onSuccess(Call<RespInfo<List<SportTypeResponse>>> call, List<SportTypeResponse> data) {
                // An empty answer is not kept, so the next show asks the server again.
                if (data != null && !data.isEmpty()) {
                    sportTypes = data;
                    showDialog();
                }
            }
        });
    }

    private void showDialog() {
        // Names are copied in list order, so the which index received at a click points at the
        // same entry in sportTypes.
        String[] names = new String[sportTypes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = sportTypes.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SportTypeResponse sportType = sportTypes.get(which);
                        listener.onSportsSelected(sportType.getName(), sportType.getId());
                    }
                })
                .show();
    }

    public interface OnSportsSelectListener {
        void onSportsSelected(String sportsName, String sportsId);
    }
}
