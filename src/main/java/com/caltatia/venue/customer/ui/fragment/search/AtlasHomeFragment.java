/*
 * Shows a paged list of atlases, five per page, inside the bound ListWrapperView. The list comes
 * from a BaseListManager subclass that fetches each page through VenueAtlasApi. Tapping an item
 * opens AltaDetailActivity with that atlas's id and name. Event 88 only marks a reload as pending,
 * and the next onVisible carries it out by loading the first page again.
 */
package com.caltatia.venue.customer.ui.fragment.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseFragment;
import com.caltatia.venue.customer.bean.response.altas.AltaResp;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.VenueAtlasApi;
import com.caltatia.venue.customer.ui.activity.altas.AltaDetailActivity;
import com.caltatia.venue.customer.ui.adapter.altas.AltaAdapter;
import com.caltatia.venue.customer.ui.views.BaseListManager;
import com.caltatia.venue.customer.ui.views.ListWrapperView;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.util.List;

/**
 * ClassName: AtlasHomeFragment
 * Description: 图集首页
 */

public class AtlasHomeFragment extends BaseFragment {
    @BindView(R.id.view_list)
    ListWrapperView listWrapperView;
    private AltasListManager listManager;
    private VenueAtlasApi altasApi;
    /**
     * Set by event 88 and cleared in onVisible just before the first page is reloaded.
     */
    private boolean pendingRefresh;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_altas_home;
    }

    @Override
    protected void initData() {
        super.initData();
        altasApi = ApiClient.create(VenueAtlasApi.class);
        // Created after altasApi, because requestPage calls it.
        listManager = new AltasListManager(context);
        //初始化列表
        listManager.init(this);
    }

    @Override protected void onVisible() {
        super.onVisible();
        if (pendingRefresh) {
            // Cleared before the load, so another onVisible does not start a second reload.
            pendingRefresh = false;
            //开始刷新
            listManager.loadFirstPage();
        }
    }

    @Override
    protected void onEventReceived(int eventId, Object eventData) {
        super.onEventReceived(eventId, eventData);
        switch (eventId) {
            case 88:
                pendingRefresh = true;
                break;
        }
    }

    private class AltasListManager extends BaseListManager<AltaResp, List<AltaResp>> {
        public AltasListManager(Context context) {
            super(context);
            // Replaces the base page size with 5; requestPage receives this value as pageSize.
            this.mPageSize = 5;
        }

        @Override
        protected ListWrapperView createWrapperView() {
            return listWrapperView;
        }

        @Override
        protected HeaderFooterAdapter<AltaResp> createAdapter() {
            return new AltaAdapter(context);
        }

        @Override
        protected List<AltaResp> parseItems(List<AltaResp> o) {
            // The response is already the item list, so it is returned unchanged.
            return o;
        }

        @Override
        protected void requestPage(int pageNow, int pageSize, ApiCallback callback) {
            //分页查询图集
            altasApi.getAtlasPage(pageNow, pageSize).enqueue(callback);
        }

        @Override public void onItemClick(ViewGroup parent, View view, int position, long id) {
            super.onItemClick(parent, view, position, id);
            Intent intent = new Intent(AtlasHomeFragment.this.context, AltaDetailActivity.class);
            // Reads the item at the clicked position from the manager's mItems.
            AltaResp resp = mItems.get(position);
            //取图集ID
            intent.putExtra("ID", resp.id);
            //传入图集名称
            intent.putExtra("ALTA_NAME", resp.name);
            AtlasHomeFragment.this.startActivity(intent);
        }
    }
}
