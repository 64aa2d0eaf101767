/*
 * Bottom sheet with a wheel for choosing a walking step target, reported through
 * WalkingSettingsListener. BaseBottomDialog's initViews hook fills the wheel with 39 choices from
 * 2000 to 40000 steps in steps of 1000 and wires the two buttons; onClick reads the wheel and
 * calls the listener. items is only created in initViews, so onClick depends on that hook having
 * run.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.content.Context;
import android.view.View;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.widget.wheelview.ArrayWheelAdapter;
import com.caltatia.venue.customer.ui.widget.wheelview.WheelItemSelectedListener;
import com.caltatia.venue.customer.ui.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * walking目标步数设置
 */
public final class WalkingSettingsDialog extends BaseBottomDialog implements View.OnClickListener {

    /**
     * Index i holds (i + 2) × 1000 followed by 步, e.g. index 3 is "5000步".
     */
    private List<String> items;
    private WalkingSettingsListener listener;
    private WheelView wheelView;

    public WalkingSettingsDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sport_walking_settings;
    }

    @Override
    public void initViews(View view) {
        wheelView = (WheelView) view.findViewById(R.id.wheelView);
        items = new ArrayList<>();
        items.add("2000步");
        items.add("3000步");
        items.add("4000步");
        items.add("5000步");
        items.add("6000步");
        items.add("7000步");
        items.add("8000步");
        items.add("9000步");
        items.add("10000步");
        items.add("11000步");
        items.add("12000步");
        items.add("13000步");
        items.add("14000步");
        items.add("15000步");
        items.add("16000步");
        items.add("17000步");
        items.add("18000步");
        items.add("19000步");
        items.add("20000步");
        items.add("21000步");
        items.add("22000步");
        items.add("23000步");
        items.add("24000步");
        items.add("25000步");
        items.add("26000步");
        items.add("27000步");
        items.add("28000步");
        items.add("29000步");
        items.add("30000步");
        items.add("31000步");
        items.add("32000步");
        items.add("33000步");
        items.add("34000步");
        items.add("35000步");
        items.add("36000步");
        items.add("37000步");
        items.add("38000步");
        items.add("39000步");
        items.add("40000步");
        wheelView.setAdapter(new ArrayWheelAdapter<>(items, 4));
        // Starts at index 0, the 2000步 entry.
        wheelView.setCurrentItem(0);
        wheelView.setCyclic(false);
        // The selection callback does nothing; the current item is read only when sure is tapped.
        wheelView.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
    }


    public void setListener(WalkingSettingsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener neither button dismisses the sheet.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    // Cancel always reports index 0 and 2000步, whatever the wheel shows.
                    listener.onCancel(0, items.get(0));
                    dismiss();
                }
                break;
            case R.id.tv_sure:
                if (listener != null) {
                    // Reads the wheel position at tap time and maps it through items, e.g.
                    // position 8 gives "10000步".
                    int index = wheelView.getCurrentItem();
                    listener.onSure(index, items.get(index));
                    dismiss();
                }
                break;
        }
    }


    public interface WalkingSettingsListener {

        /**
         * @param index 滚轮选择的index
         * @param item  滚轮选择的项目
         */
        void onSure(int index, String item);

        /**
         * @param index 滚轮选择的index
         * @param item  滚轮选择的项目
         */
        void onCancel(int index, String item);

    }
}
