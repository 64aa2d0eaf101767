/*
 * Shows a bottom dialog that lists the given strings as choices and reports the one the user taps.
 * initViews builds the list, its adapter and a header row whose close button dismisses the dialog.
 * onInit hands the stored strings to that adapter and afterInit attaches the row click handler, so
 * both depend on initViews having created the adapter first. A tap passes the chosen string to the
 * optional listener and then closes the dialog.
 */
package com.caltatia.venue.customer.shop.ui.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.shop.ui.dialog.adapter.GetTicketWayAdapter;
import com.caltatia.venue.customer.ui.dialog.BaseBottomDialog;

import java.util.List;

public class GetTicketWayDialog extends BaseBottomDialog implements BaseQuickAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    private GetTicketWayAdapter adapter;

    /**
     * Kept alongside the adapter's data because onItemClick reads the chosen string back from this
     * list by its position.
     */
    private List<String> ways;

    private OnWaySelectedListener listener;

    public GetTicketWayDialog(Context context, List<String> ways) {
        super(context);
        this.ways = ways;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_get_ticket_way;
    }

    @Override
    public void initViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GetTicketWayAdapter();
        recyclerView.setAdapter(adapter);
        // Inflated against the RecyclerView without attaching it, so it gets list layout
        // parameters while the adapter places it as a header.
        View headView = LayoutInflater.from(context).inflate(R.layout.view_dialog_delete, recyclerView, false);
        headView.findViewById(R.id.ib_dialog_delete).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
        adapter.addHeaderView(headView);
    }

    @Override
    public void onInit() {
        adapter.setNewData(ways);
    }

    @Override
    public void afterInit() {
        adapter.setOnItemClickListener(this);
    }

    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (null != listener) {
            listener.onWaySelected(ways.get(position));
        }
        // Closes even when no listener is set, so every row tap ends the dialog.
        dismiss();
    }

    public interface OnWaySelectedListener {
        void onWaySelected(String way);
    }

    public void setOnWaySelectedListener(OnWaySelectedListener listener) {
        this.listener = listener;
    }
}
