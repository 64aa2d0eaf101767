/*
 * Shows the images of one atlas as a paged three-column grid and opens the full-screen viewer when
 * one is tapped. initData creates the API client and reads the atlas id from the "ID" extra. It
 * then hands loading to an inner BaseListManager subclass, which requests pages of images by index
 * and size. A tap passes the whole loaded list, the tapped position and the atlas name to
 * AltaPicActivity. When message 70 arrives, which AltaPicActivity sends after a successful like or
 * comment, the grid is reloaded on the next onStart rather than at once.
 */
package com.caltatia.venue.customer.ui.activity.altas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.altas.AltaImgResp;
import com.caltatia.venue.customer.data.api.VenueAtlasApi;
import com.caltatia.venue.customer.ui.adapter.altas.AltaImgAdapter;
import com.caltatia.venue.customer.ui.views.BaseListManager;
import com.caltatia.venue.customer.ui.views.ListWrapperView;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.caltatia.venue.customer.util.CommonUtils;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图集详情页
 */

public class AltaDetailActivity extends BaseActivity {

    /**
     * Atlas id from the "ID" extra. It is assigned in initData before the list manager is
     * initialised, and requestPage sends it with every page request.
     */
    private String altaId;

    @BindView(R.id.view_list)
    ListWrapperView listWrapperView;

    private VenueAtlasApi altaApi;

    private AltaImgListManager listManager;

    /**
     * Set by message 70 and cleared in onStart after one refresh, so several messages arriving
     * while this screen is hidden cause a single reload.
     */
    private boolean needRefresh;

    @Override
    public void setStatusBar(Activity activity, Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_000000));
    }

    @Override
    protected boolean hasWindowBackGround() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_alta_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setCenterTitleText(R.string.title_alta_detail);
        setToolbarNavigationIcon(R.mipmap.ic_fanhui);
    }

    @Override
    protected boolean isLightMode() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The API client and altaId are set before the manager is created and initialised because
        // requestPage reads both.
        altaApi = ApiClient.create(VenueAtlasApi.class);
        altaId = getStringExtra("ID");
        listManager = new AltaImgListManager(this);
        listManager.init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The reload waits until the grid becomes visible again. Clearing the flag afterwards
        // keeps later restarts from reloading when nothing has changed.
        if(needRefresh){
            listManager.onRefresh();
            needRefresh = false;
        }
    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        super.onMessageReceived(what, obj);
        switch (what) {
            // AltaPicActivity sends this code after a like or comment succeeds.
            case 70:
                needRefresh = true;
                break;
        }
    }

    /**
     * Supplies the grid layout, adapter, page request and error handling to BaseListManager. The
     * loaded item list (mItems) and the paging itself come from the base class.
     */
    private class AltaImgListManager extends BaseListManager<AltaImgResp, ArrayList<AltaImgResp>> {

        public AltaImgListManager(Context context) {
            super(context);
            // Each request asks for 15 images. With three columns that fills five rows per page.
            mPageSize = 15;
        }

        @Override
        protected RecyclerView.LayoutManager createLayoutManager() {
            return new GridLayoutManager(context, 3);
        }

        @Override
        protected ListWrapperView createWrapperView() {
            return AltaDetailActivity.this.listWrapperView;
        }

        @Override
        protected HeaderFooterAdapter<AltaImgResp> createAdapter() {
            return new AltaImgAdapter(context);
        }

        @Override
        protected List<AltaImgResp> parseItems(ArrayList<AltaImgResp> data) {
            // The response body is already the list of images, so it is returned as is.
            return data;
        }

        @Override
        protected void requestPage(int pageIndex, int pageSize, ApiCallback callback) {
            // The request is enqueued asynchronously, and the base class's callback receives the
            // page.
            altaApi.getAtlasImages(pageIndex, pageSize, altaId).enqueue(callback);
        }

        @Override
        protected void onNoMoreData() {
            super.onNoMoreData();
            AltaDetailActivity.this.showShortToast(R.string.toast_nomore);
        }

        @Override
        protected void showError(String apiCode, String errorMessage) {
            super.showError(apiCode, errorMessage);
            // Message 88 is sent only when showErrorDialog returns true.
            if (CommonUtils.showErrorDialog(AltaDetailActivity.this, apiCode, errorMessage)) {
                AltaDetailActivity.this.sendMessage(88);
            }
        }

        @Override
        public void onItemClick(ViewGroup parent, View view, int position, long id) {
            super.onItemClick(parent, view, position, id);
            Intent intent = new Intent(context, AltaPicActivity.class);
            // Passes every image loaded so far, not just the tapped one, so the viewer can page
            // through all of them. position indexes into this same list.
            intent.putParcelableArrayListExtra("ALTA", (ArrayList) mItems);
            intent.putExtra("INDEX", position);
            // The atlas name is forwarded because the viewer uses it as the share title.
            intent.putExtra("ALTA_NAME", AltaDetailActivity.this.getStringExtra("ALTA_NAME"));
            context.startActivity(intent);
        }
    }
}
