/*
 * Shows the level names in a list dialog and reports the picked level's name and value. The first
 * show requests the list through ClubApi.listLevels. A non-empty answer is kept and the dialog
 * opens; later shows reuse the kept list. Nothing tracks a request in flight, so each show before
 * the list is kept sends its own request, and each success opens a dialog.
 */
package com.caltatia.venue.customer.ui.views.picker;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.caltatia.venue.customer.bean.response.circle.LevelResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.ClubApi;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.network.HostLifecycle;

import java.util.List;

import retrofit2.Call;

/**
 * 水平等级选择：首次show时从服务器加载等级列表，之后以列表对话框显示，选中后回调等级名称和等级值。
 */
public class LevelPickerView {

    private final Context context;
    private final OnLevelSelectListener listener;
    private List<LevelResponse> levels;

    public LevelPickerView(Context context, OnLevelSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        if (levels != null) {
            showDialog();
            return;
        }
        // The callback gets a HostLifecycle only when the context implements it, otherwise null.
        HostLifecycle host = context instanceof HostLifecycle ? (HostLifecycle) context : null;
        ApiClient.create(ClubApi.class).listLevels().enqueue(new ApiCallback<List<LevelResponse>>(host) {
            @Override
            protected void onSuccess(Call<RespInfo<List<LevelResponse>>> call, List<LevelResponse> data) {
                // An empty answer is not kept, so the next show asks the server again.
                if (data != null && !data.isEmpty()) {
                    levels = data;
                    showDialog();
                }
            }
        });
    }

    private void showDialog() {
        // Names keep the server's order, so the dialog's which index maps straight back into
        // levels.
        String[] names = new String[levels.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = levels.get(i).levelName;
        }
        new AlertDialog.Builder(context)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LevelResponse level = levels.get(which);
                        listener.onLevelSelected(level.levelName, level.level);
                    }
                })
                .show();
    }

    public interface OnLevelSelectListener {
        void onLevelSelected(String levelName, int levelValue);
    }
}
