/*
 * Dialog fragment that lists the sport types from the server in a four-column grid, with the
 * current type highlighted. Before showing it, the caller stores the current type id with
 * setSportTypeId and a handler with setClickListener. initData builds the adapter from that id,
 * then ensureArguments fetches the list and switches the progress layout between loading, content
 * and a retryable error. Tapping an item dismisses the fragment and hands the tapped position and
 * sport type to the click listener.
 */
package com.caltatia.venue.customer.ui.dialog.venue;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.VenueApi;
import com.caltatia.venue.customer.ui.dialog.BaseDialogFragment2;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;
import com.alnovex.app.library.util.StringUtils2;

import java.util.List;

import javax.annotation.Nullable;

public final class VenueSportTypeListDialog extends BaseDialogFragment2 {

    public interface OnSportTypeSelectListener {
        void onSelected(int position, String sportTypeId);
    }

    public interface OnSportTypeClickListener {
        void onClick(int position, SportTypeResponse sportTypeResponse);
    }

    private OnSportTypeSelectListener selectListener;

    /**
     * Set the OnSportTypeSelectListener
     *
     * @param selectListener OnSportTypeSelectListener instance
     */
    public void setSelectListener(OnSportTypeSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Set the sport type id
     *
     * @param sportTypeId sport type id of target sport type
     */
    public void setSportTypeId(String sportTypeId) {
        // The id is kept in the fragment's arguments under the key sportTypeId, which initData
        // reads back to mark the selected item.
        setStringArg("sportTypeId", sportTypeId);
    }

    private SportTypeAdapter adapter;
    private VenueApi api;

    @BindView(R.id.progressFrameLayout)
    ProgressFrameLayout progressFrameLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_list_loading_empty_error;
    }

    @Override
    public Dialog getDialog() {
        // Each call builds a fresh Dialog with the fragment's theme and shows it. Only after that
        // is it widened to the screen width through its window attributes.
        Dialog dialog = new Dialog(activity, getTheme());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.x = 0;
        wlp.y = window.getWindowManager().getDefaultDisplay().getHeight();
        dialog.onWindowAttributesChanged(wlp);//设置窗口生效
        dialog.setCanceledOnTouchOutside(true);//外部点击取消
        dialog.show();
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = d.getWidth(); // 宽度为屏幕宽度
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        api = ApiClient.create(VenueApi.class);
        adapter = new SportTypeAdapter(activity);
        // The selected id must be set before the adapter binds rows, because onBindItem reads it
        // to choose each name's color.
        adapter.setSelectedId(getStringArg("sportTypeId"));

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setAdapter(adapter);


        // The fetch starts only after the adapter is attached, since its success path fills the
        // adapter and shows the content.
        ensureArguments();


        adapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, int positionInAdapter, int positionInData, View itemView) {
                // With no click listener set, taps do nothing and the dialog stays open.
                if (clickListener != null) {
                    // Dismissal comes first and tolerates an already saved instance state. The
                    // listener then gets the adapter position and the item at that position.
                    dismissAllowingStateLoss();
                    clickListener.onClick(positionInAdapter, adapter.getItem(positionInAdapter));
                }
            }
        });

    }

    private OnSportTypeClickListener clickListener;

    public void setClickListener(OnSportTypeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void ensureArguments() {
        // Each call, including every retry from the error view, shows the loading view again
        // before the request.
        progressFrameLayout.showLoading();
        // The request is tied to the fragment lifecycle and passed through the shared response
        // transformer before onSuccess or onFailure is reached.
        api.getAllSportTypes().compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer()).subscribe(
                new CallbackObserver<List<SportTypeResponse>>() {
                    @Override
                    public void onSuccess(@Nullable List<SportTypeResponse> data) {
                        // A null or empty list returns here, so the adapter is untouched and the
                        // layout shows the error view, whose retry fetches again.
                        if (data == null || data.isEmpty()) {
                            progressFrameLayout.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ensureArguments();
                                }
                            });
                            return;
                        }
                        adapter.clear();
                        adapter.setData(data, true);
                        progressFrameLayout.showContent();
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        // The base handling runs first. The error view then offers a retry that
                        // calls ensureArguments again.
                        super.onFailure(errorType, code, msg);
                        progressFrameLayout.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ensureArguments();
                            }
                        });
                    }
                });
    }

    /**
     * Adapter for the grid. Each row shows a sport type name, colored by whether its id equals
     * selectedId.
     */
    class SportTypeAdapter extends HeaderFooterAdapter<SportTypeResponse> {


        private String selectedId;

        public void setSelectedId(String selectedId) {
            this.selectedId = selectedId;
        }

        SportTypeAdapter(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_venue_sport_type;
        }

        @Override
        protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
            SportTypeResponse item = getItem(position);
            holder.setText(viewType, R.id.tv_name, item.getName());
            // Both branches set a color because recycled rows keep the color of their earlier
            // item. With a null or empty selectedId, no row is highlighted.
            if (!StringUtils2.isEmpty(selectedId) && selectedId.equals(item.getId())) {
                holder.setTextColor(viewType, R.id.tv_name, Color.parseColor("#0cb0eb"));
            } else {
                holder.setTextColor(viewType, R.id.tv_name, Color.parseColor("#333333"));
            }
        }
    }
}
