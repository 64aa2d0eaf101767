/*
 * Bottom dialog that lists strings vertically and reports the tapped row's position to an
 * OnItemSelectListener, dismissing on every row tap. The adapter is created in setData, not in
 * initViews, so the list stays empty until setData receives non-empty data.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.dialog.adapter.BottomListAdapter;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;

import java.util.ArrayList;
import java.util.List;

public class ListDialog extends BaseBottomDialog {

    private RecyclerViewCompat recyclerView;
    private BottomListAdapter adapter;
    /**
     * Holds a copy of the last data set, while the adapter is built from the caller's own list.
     */
    private List<String> items = new ArrayList<>();
    private OnItemSelectListener listener;

    public ListDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_bottom_list_dialog;
    }

    @Override
    public void initViews(View view) {
        recyclerView = (RecyclerViewCompat) view.findViewById(R.id.rcv_bottom_list);
        initWindow(context);
        view.findViewById(R.id.ib_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initWindow(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnItemClickListener(new RecyclerViewCompat.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long id) {
                // The dialog dismisses after a row tap even when no listener is set.
                if (listener != null) {
                    listener.onItemSelected(position);
                }
                dismiss();
            }
        });
    }

    public void setData(List<String> data) {
        // Null or empty data keeps the previous adapter; each accepted call builds a new
        // BottomListAdapter.
        if (data == null || data.isEmpty()) {
            return;
        }
        items.clear();
        items.addAll(data);
        adapter = new BottomListAdapter(context, data);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Plain alias for show().
     */
    public void showDialog() {
        this.show();
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
