/*
 * Bottom dialog that shows option rules in a two-column grid and lets the user pick several before
 * confirming. Tapping an item's value view flips its isSelect flag and adds it to or removes it
 * from the selected list. Confirm hands that list to the listener and dismisses, or shows a toast
 * when nothing is picked. setData works only after construction, because the adapter is created
 * inside initViews.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.associator.response.OptionsRuleResponse;
import com.caltatia.venue.customer.ui.dialog.adapter.CommonPracticeAdapter;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class CommonPracticeDialog extends BaseBottomDialog {

    private RecyclerViewCompat recyclerView;
    private CommonPracticeAdapter adapter;
    private OnPracticeSelectListener listener;
    /**
     * These initializers run after the base constructor has already called initViews. That does no
     * harm, because the lists are read only later, from click callbacks and setData.
     */
    private List<OptionsRuleResponse> items = new ArrayList<>();
    /**
     * Handed as-is to the listener, which gets this live list rather than a copy; setData never
     * clears it.
     */
    private List<OptionsRuleResponse> selected = new ArrayList<>();

    public CommonPracticeDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_common_practice_dialog;
    }

    @Override
    public void initViews(View view) {
        recyclerView = (RecyclerViewCompat) view.findViewById(R.id.recyclerView);
        // This private initWindow is separate from the base class's private method of the same
        // name; it builds the adapter and the two-column grid.
        initWindow(context);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the confirm button does nothing and the dialog stays open.
                if (listener != null) {
                    if (!selected.isEmpty()) {
                        listener.onPracticeSelected(selected);
                        dismiss();
                    }else {
                        ToastUtils2.show(getContext(),"请选择");
                    }
                }
            }
        });
    }

    private void initWindow(Context context) {
        adapter = new CommonPracticeAdapter(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnChildClickListener(new HeaderFooterAdapter.OnChildClickListener() {

            @Override
            public void onClick(int group, int position, View child, int childViewId) {
                switch (childViewId){
                    case R.id.tv_value:
                        // Example: tapping an unselected item sets isSelect to true and appends
                        // it; tapping it again sets it to false and removes it, so selected keeps
                        // tap order.
                        OptionsRuleResponse response = items.get(position);
                        if (!response.isSelect) {
                            response.isSelect = true;
                            selected.add(response);
                        } else {
                            response.isSelect = false;
                            if (selected.contains(response)) {
                                selected.remove(response);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    public void setData(List<OptionsRuleResponse> data) {
        // Null or empty input is ignored and the previous items stay on screen.
        if (data == null || data.isEmpty()) {
            return;
        }
        items.clear();
        items.addAll(data);
        adapter.setData(items,true);
    }

    public void setListener(OnPracticeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnPracticeSelectListener {
        void onPracticeSelected(List<OptionsRuleResponse> items);
    }
}
