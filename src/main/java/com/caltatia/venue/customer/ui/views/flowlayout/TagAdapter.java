package com.caltatia.venue.customer.ui.views.flowlayout;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout的数据适配器。适配器持有传入的列表本身，列表改动后调用notifyDataChanged重建标签。
 */
public abstract class TagAdapter<T> {

    private List<T> datas;
    private OnDataChangedListener listener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    /**
     * A null list counts as empty.
     */
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /**
     * Builds the view for one tag; it is added to parent by the layout.
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
