package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.caltatia.venue.customer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 距离选择器
 *
 * @ClassName: DistancePicker
 */
public class DistancePicker {
    private Context context;

    private DistanceListener listener;

    private List<String> distanceLabels;

    private List<Integer> distanceValues;

    private com.bigkoo.pickerview.b_2 pickerView;
    private int type;

    public interface DistanceListener {
        void onDistanceSelected(int distance);
    }

    /**
     * Type 3 offers 4 to 100 km, and any other type offers 1 to 50 km.
     */
    public DistancePicker(Context context, DistanceListener listener,int type) {
        this.context = context;
        this.listener = listener;
        this.type=type;
        initPicker();
    }

    private void initPicker() {
        distanceLabels = new ArrayList<>();
        distanceValues = new ArrayList<>();
        int startNum = 1;
        // The upper bound is exclusive. The default gives 50 entries (1 to 50), and type 3 gives
        // 97 entries (4 to 100).
        int maxValue=51;
        if(type==3){
            startNum=4;
            maxValue=101;
        }
        for (int i = startNum; i < maxValue; i++) {
            distanceLabels.add(i + "公里");
            distanceValues.add(i);
        }
        com.bigkoo.pickerview.b_2.a_2 distanceBuilder = new com.bigkoo.pickerview.b_2.a_2(
                context,
                new com.bigkoo.pickerview.b_2.b_3() {


                    @Override
                    public void a(int options1, int options2, int options3, View v) {
                        // options1 indexes distanceValues, which was filled in the same order as
                        // the labels.
                        listener.onDistanceSelected(distanceValues.get(options1));
                    }
                }
        );
        distanceBuilder.a(R.layout.layout_targetoptions,null);
        distanceBuilder.c("每日目标");
        distanceBuilder.e(Color.WHITE);
        distanceBuilder.h(18);
        distanceBuilder.b("默认");
        distanceBuilder.i(18);
        distanceBuilder.k(ContextCompat.getColor(context, R.color.color_f7525a));
        distanceBuilder.a(ContextCompat.getColor(context, R.color.color_f7525a));
        distanceBuilder.b(ContextCompat.getColor(context, R.color.color_999999));
        distanceBuilder.f(ContextCompat.getColor(context, R.color.color_333333));
        distanceBuilder.j(ContextCompat.getColor(context, R.color.color_f6f6f6));
        distanceBuilder.a(2.0f);
        distanceBuilder.n(R.drawable.shape_corner_16dp_solid_ffffff);
        pickerView = distanceBuilder.a();
        pickerView.a(distanceLabels);
    }

    /**
     * A distance outside the list leaves the current selection unchanged. Comparing an Integer
     * with an int unboxes it, so this compares values.
     */
    public void selectDistance(int distance) {
        for (int i = 0; i < distanceValues.size(); i++) {
            if (distanceValues.get(i) == distance) {
                pickerView.a(i);
            }
        }
    }

    public void show() {
        pickerView.e();
    }

    public void dismiss() {
        pickerView.g();
    }
}
