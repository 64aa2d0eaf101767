/*
 * Provides a reusable list-picker dialog built on the dialog_list layout. initView takes the
 * layout manager from createLayoutManager and gets the adapter from the subclass through
 * ensureArguments. It installs that adapter on the RecyclerView and routes each item click to the
 * overridable onItemClick hook. Subclasses choose the adapter and item types through the type
 * parameters and decide both the list content and the click handling.
 */
package com.caltatia.venue.customer.ui.dialog.venue;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.dialog.BaseDialogFragment;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

/**
 * 列表选择对话框
 */

public abstract class BaseListDialog<ADAPTER extends HeaderFooterAdapter<T>, T> extends BaseDialogFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds whatever ensureArguments returned; it is null until initView runs.
     */
    protected ADAPTER adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.setLayoutManager(createLayoutManager());
        // ensureArguments may return null; the list then stays empty and no click listener is
        // attached, because of the null check below.
        adapter = ensureArguments();
        recyclerView.setAdapter(adapter);
        if (null != adapter) {
            adapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int viewType, int positionInAdapter, int positionInData, View itemView) {
                    // Forwards all four click values unchanged, so subclasses see both the adapter
                    // position and the data position.
                    BaseListDialog.this.onItemClick(viewType, positionInAdapter, positionInData, itemView);
                }
            });
        }
    }

    /**
     * 创建布局管理
     *
     * @return the layout manager
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    /**
     * 确保参数
     *
     * @return the adapter<t>
     */
    protected abstract ADAPTER ensureArguments();

    /**
     * 列表项点击事件
     *
     * @param viewType          the item view type
     * @param positionInAdapter the position in the adapter
     * @param positionInData    the position in the data
     * @param itemView          the view
     */
    protected void onItemClick(int viewType, int positionInAdapter, int positionInData, View itemView) {
        // empty
    }
}
