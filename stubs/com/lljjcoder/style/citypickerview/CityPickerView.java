// Stand-in for citypicker's CityPickerView (library not served).
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district picker in a dialog with three linked wheels. The areas come from
 * assets/china_city_data.json: [{"name": province, "cityList": [{"name": city, "cityList":
 * [{"name": district}]}]}].
 */
public class CityPickerView {
    private static final String DATA_FILE = "china_city_data.json";

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private List<ProvinceBean> provinces = new ArrayList<>();

    public void init(Context context) {
        this.context = context;
        try (Reader reader = new InputStreamReader(context.getAssets().open(DATA_FILE), "UTF-8")) {
            List<ProvinceBean> data = new Gson().fromJson(reader, new TypeToken<List<ProvinceBean>>() {
            }.getType());
            if (data != null) {
                provinces = data;
            }
        } catch (IOException e) {
            provinces = new ArrayList<>();
        }
    }

    /**
     * Only the config's title reaches the dialog, while citypicker's picker also takes its wheel
     * count, default areas and styling from CityConfig.
     */
    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows an AlertDialog of three NumberPickers, where citypicker shows a bottom PopupWindow of
     * its own wheel views.
     */
    public void showCityPicker() {
        LinearLayout row = new LinearLayout(context);
        final NumberPicker provinceWheel = addWheel(row);
        final NumberPicker cityWheel = addWheel(row);
        final NumberPicker districtWheel = addWheel(row);
        fill(provinceWheel, provinces);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(cityWheel, cities(provinceWheel));
                fill(districtWheel, districts(provinceWheel, cityWheel));
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(districtWheel, districts(provinceWheel, cityWheel));
            }
        });
        fill(cityWheel, cities(provinceWheel));
        fill(districtWheel, districts(provinceWheel, cityWheel));

        new AlertDialog.Builder(context)
                .setTitle(config.getTitle())
                .setView(row)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener == null || provinces.isEmpty()) {
                            return;
                        }
                        List<CityBean> cityList = cities(provinceWheel);
                        List<DistrictBean> districtList = districts(provinceWheel, cityWheel);
                        listener.onSelected(provinces.get(provinceWheel.getValue()),
                                cityList.isEmpty() ? null : cityList.get(cityWheel.getValue()),
                                districtList.isEmpty() ? null : districtList.get(districtWheel.getValue()));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .show();
    }

    private NumberPicker addWheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private List<CityBean> cities(NumberPicker provinceWheel) {
        return provinces.isEmpty() ? new ArrayList<CityBean>() : provinces.get(provinceWheel.getValue()).getCityList();
    }

    private List<DistrictBean> districts(NumberPicker provinceWheel, NumberPicker cityWheel) {
        List<CityBean> cityList = cities(provinceWheel);
        return cityList.isEmpty() ? new ArrayList<DistrictBean>() : cityList.get(cityWheel.getValue()).getCityList();
    }

    private void fill(NumberPicker wheel, List<?> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, names.length - 1));
        wheel.setValue(0);
        wheel.setDisplayedValues(names.length == 0 ? null : names);
    }
}
