/*
 * Bottom sheet that offers two map choices and a cancel button, reporting the choice through
 * MapChoiceListener. BaseBottomDialog declares getLayoutId and initViews, which this class fills
 * with its layout and its three click bindings; setListener must be called before either map
 * option does anything.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.content.Context;
import android.view.View;

import com.caltatia.venue.customer.R;

/**
 * 地图导航
 */

public class MapNavigationDialog extends BaseBottomDialog implements View.OnClickListener {

    /**
     * Stays null until setListener; while null, the two map options neither report a choice nor
     * dismiss.
     */
    private MapChoiceListener listener;

    public MapNavigationDialog(Context context) {
        super(context);
    }

    @Override
    public void initViews(View view) {

        view.findViewById(R.id.tv_map_baidu).setOnClickListener(this);
        view.findViewById(R.id.tv_map_ibs).setOnClickListener(this);
        view.findViewById(R.id.tv_map_cancle).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_map_dialog;
    }


    public interface MapChoiceListener {

        void onBaiduSelected();

        void onIbsSelected();
    }

    /**
     * 设置地图选择的监听
     * @param listener
     */
    public void setListener(MapChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_map_baidu:
                if (listener != null) {
                    listener.onBaiduSelected();
                    dismiss();
                }
                break;
            case R.id.tv_map_cancle:
                // Cancel dismisses whether or not a listener is set.
                dismiss();
                break;
            case R.id.tv_map_ibs:
                if (listener != null) {
                    listener.onIbsSelected();
                    dismiss();
                }
                break;
            default:
                break;
        }
    }
}
