/*
 * Shows a wheel of whole-kilometre distances in a styled options dialog and reports the chosen
 * number to a DistanceListener. The constructor builds the labels, a parallel list of integer
 * values and the dialog at once, so show, dismiss and selectDistance can be called right after
 * construction. Label index and value index match one to one, which is how a wheel position maps
 * back to a distance.
 */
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

    private com.bigkoo.pickerview.OptionsPickerView pickerView;
    /**
     * Chooses the range: 3 gives a wider range starting higher, and every other value gives the
     * default range.
     */
    private int type;

    public interface DistanceListener {
        void onDistanceSelected(int distance);
    }

    public DistancePicker(Context context, DistanceListener listener,int type) {
        this.context = context;
        this.listener = listener;
        this.type=type;
        initPicker();
    }

    private void initPicker() {
        distanceLabels = new ArrayList<>();
        distanceValues = new ArrayList<>();
        // With type 3 the loop runs from 4 to 100 (97 entries); otherwise it runs from 1 to 50 (50
        // entries). The upper bound is exclusive, hence 51 and 101.
        int startNum = 1;
        int maxValue=51;
        if(type==3){
            startNum=4;
            maxValue=101;
        }
        for (int i = startNum; i < maxValue; i++) {
            distanceLabels.add(i + "公里");
            distanceValues.add(i);
        }
        com.bigkoo.pickerview.OptionsPickerView.Builder distanceBuilder = new com.bigkoo.pickerview.OptionsPickerView.Builder(
                context,
                new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {


                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 is the wheel position. For example, position 0 yields 4 when
                        // type is 3 and 1 otherwise.
                        listener.onDistanceSelected(distanceValues.get(options1));
                    }
                }
        );
        distanceBuilder.setLayoutRes(R.layout.layout_targetoptions,null);
        distanceBuilder.setTitleText("每日目标");
        distanceBuilder.setTitleBgColor(Color.WHITE);
        distanceBuilder.setTitleSize(18);
        distanceBuilder.setCancelText("默认");
        distanceBuilder.setContentSize(18);
        distanceBuilder.setTextColorCenter(ContextCompat.getColor(context, R.color.color_f7525a));
        distanceBuilder.setSubmitColor(ContextCompat.getColor(context, R.color.color_f7525a));
        distanceBuilder.setCancelColor(ContextCompat.getColor(context, R.color.color_999999));
        distanceBuilder.setTitleColor(ContextCompat.getColor(context, R.color.color_333333));
        distanceBuilder.setDividerColor(ContextCompat.getColor(context, R.color.color_f6f6f6));
        distanceBuilder.setLineSpacingMultiplier(2.0f);
        distanceBuilder.setBackgroundRes(R.drawable.shape_corner_16dp_solid_ffffff);
        pickerView = distanceBuilder.build();
        pickerView.setPicker(distanceLabels);
    }

    /**
     * Moves the wheel to the entry whose value equals distance. A value outside the range matches
     * nothing and leaves the wheel where it was.
     */
    public void selectDistance(int distance) {
        for (int i = 0; i < distanceValues.size(); i++) {
            if (distanceValues.get(i) == distance) {
                pickerView.setSelectOptions(i);
            }
        }
    }

    public void show() {
        pickerView.show();
    }

    public void dismiss() {
        pickerView.dismiss();
    }
}
