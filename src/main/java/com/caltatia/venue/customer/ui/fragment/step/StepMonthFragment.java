/*
 * Loads a per-month history for one activity type from the step service, copies each year onto its
 * months and chooses which month starts selected. It then groups the months by year. For each year
 * it computes totals and a shared progress maximum, pads the year out to twelve months with
 * placeholder entries and sorts them by month. Each year becomes one StepLookBean in the inherited
 * lookList, and refreshLookList is called once every year is built. initHistoryList runs from
 * initData, so stepType must already have been read in onCreate.
 */
package com.caltatia.venue.customer.ui.fragment.step;

import android.os.Bundle;

import com.caltatia.venue.customer.bean.response.step.StepHistoryResponse;
import com.caltatia.venue.customer.bean.response.step.StepMonthHistoryResponse;
import com.caltatia.venue.customer.bean.step.StepLookBean;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.StepUtil;
import com.alnovex.app.library.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 计步器 - 按月查看视图
 */

public class StepMonthFragment extends BaseStepLookFragment {

    /**
     * Stores the step type under "extra_step_type" so that onCreate can read it back; the week
     * view uses the same key.
     */
    public static StepMonthFragment newInstance(int stepType) {
        StepMonthFragment fragment = new StepMonthFragment();
        Bundle args = new Bundle();
        args.putInt("extra_step_type", stepType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks this view as the monthly one for the shared base class; the week fragment sets 0.
        lookMode = 1;
        // Without arguments, stepType keeps whatever value the base class already holds.
        if (getArguments() != null) {
            stepType = getArguments().getInt("extra_step_type");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        initHistoryList();
    }

    /**
     * 初始化加载历史月份数据，每年不足12个月的自行补全
     */
    private void initHistoryList() {
        // The request parameter is the step type plus one, sent as a string, e.g. stepType 0 is
        // sent as "1". bindToLifecycle ties the subscription to this fragment's lifecycle.
        stepService.getStepMonthHistory(String.valueOf(stepType + 1)).compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<List<StepMonthHistoryResponse>>() {
                    @Override
                    public void onSuccess(List<StepMonthHistoryResponse> data) {
                        // lookList is cleared on every success. When the response is null or
                        // empty, the list stays empty and refreshLookList is not called from here.
                        lookList.clear();
                        if (data != null && !data.isEmpty()) {
                            List<StepHistoryResponse> dateList = new ArrayList<>();
                            for (StepMonthHistoryResponse response : data) {
                                // The response nests months under years, so the year is copied
                                // onto each month before all months are flattened into one list.
                                List<StepHistoryResponse> list = response.months;
                                for (StepHistoryResponse historyResponse : list) {
                                    historyResponse.year = response.year;
                                }
                                dateList.addAll(list);
                            }
                            StepHistoryResponse firstResponse = dateList.get(0);
                            firstResponse.isSelect = true;
                            StepHistoryResponse selectDate = firstResponse;
                            // The first month is the default selection. The entry for the current
                            // month of the current year takes over.
                            for (StepHistoryResponse historyDayResponse : dateList) {
                                if (DateUtil.isCurrentMonth(historyDayResponse.month)
                                        && String.valueOf(DateUtil.getYear(System.currentTimeMillis())).equals(historyDayResponse.year)) {
                                    // The previous selection is cleared before the new one is set,
                                    // so only one entry stays flagged; if several entries match,
                                    // the last one wins.
                                    selectDate.isSelect = false;
                                    historyDayResponse.isSelect = true;
                                    selectDate = historyDayResponse;
                                }
                            }
                            // groupByYear returns a TreeMap, so years are visited in ascending key
                            // order and lookList ends up ordered by year.
                            Map<String, List<StepHistoryResponse>> map = groupByYear(dateList);
                            for (List<StepHistoryResponse> list : map.values()) {
                                StepLookBean lookBean = new StepLookBean();
                                // Every year's bean points at the same selected entry, even when
                                // that entry belongs to another year.
                                lookBean.selectResponse = selectDate;
                                if (!list.isEmpty()) {
                                    // stepType 1 reads the run fields, 2 reads the cycling fields,
                                    // and any other value reads the step count.
                                    if (stepType == 1) {
                                        StepHistoryResponse temp
                                                = Collections.max(list, new RunComparator());
                                        double maxValue = temp.run;
                                        for (StepHistoryResponse response : list) {
                                            // The distance maximum is scaled by 100 and truncated
                                            // to int, e.g. a best month of 12.345 gives 1234.
                                            // Every month of the year gets the same value, so all
                                            // bars share one scale.
                                            response.maxProgress = (int) (maxValue * 100);
                                            lookBean.totalKm += response.run;
                                            lookBean.totalCalorie += response.runCalorie;
                                            lookBean.totalTime += response.runTime;
                                        }
                                    } else if (stepType == 2) {
                                        StepHistoryResponse temp
                                                = Collections.max(list, new CyclingComparator());
                                        double maxValue = temp.cycling;
                                        for (StepHistoryResponse response : list) {
                                            response.maxProgress = (int) (maxValue * 100);
                                            lookBean.totalKm += response.cycling;
                                            lookBean.totalCalorie += response.cyclingCalorie;
                                            lookBean.totalTime += response.cyclingTime;
                                        }
                                    } else {
                                        StepHistoryResponse temp
                                                = Collections.max(list, new StepComparator());
                                        long maxValue = temp.step;
                                        for (StepHistoryResponse response : list) {
                                            // For steps the maximum count is used unscaled, and
                                            // calories are computed from steps by StepUtil instead
                                            // of being read from the response.
                                            response.maxProgress = (int) maxValue;
                                            lookBean.totalStep += response.step;
                                            lookBean.totalCalorie +=
                                                    StepUtil.calculateCalories(response.step);
                                        }
                                    }

                                    // Collects the month numbers already present so that the loop
                                    // below adds only the missing ones.
                                    List<Integer> temp = new ArrayList<>();
                                    for (StepHistoryResponse res : list) {
                                        temp.add(res.month);
                                    }
                                    // Padding happens after the totals, so placeholders never
                                    // count toward totals or the maximum and get no maxProgress
                                    // here. E.g. a year holding months 3 and 5 gets ten
                                    // placeholders: months 1, 2, 4 and 6 to 12.
                                    if (list.size() < 12) {
                                        StepHistoryResponse firstBean = list.get(0);
                                        for (int i = 1; i <= 12; i++) {
                                            if (!temp.contains(i)) {
                                                StepHistoryResponse fakeResponse = new StepHistoryResponse();
                                                // Placeholders take the year of the group's first
                                                // real entry, which is the group's year.
                                                fakeResponse.year = firstBean.year;
                                                fakeResponse.month = i;
                                                list.add(fakeResponse);
                                            }
                                        }
                                    }
                                    // Sorts ascending by month number so that a padded year reads
                                    // from month 1 to 12. The raw Comparator casts each element to
                                    // StepHistoryResponse.
                                    Collections.sort(list, new Comparator() {
                                        @Override
                                        public int compare(Object o1, Object o2) {
                                            return compareByMonth((StepHistoryResponse) o1,
                                                    (StepHistoryResponse) o2);
                                        }

                                        public int compareByMonth(
                                                StepHistoryResponse o1, StepHistoryResponse o2) {
                                            return Integer.compare(o1.month, o2.month);
                                        }
                                    });
                                    lookBean.data = list;
                                    lookList.add(lookBean);
                                }
                            }
                            refreshLookList();
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        // Failure and completion only defer to CallbackObserver; this view shows
                        // no loading dialog.
                        super.onFailure(errorType, code, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Groups entries by their year string in a TreeMap, which orders keys as strings; that matches
     * numeric order while all years have the same number of digits. A naturally ordered TreeMap
     * throws NullPointerException on a null key, so each entry needs its year set first, as
     * initHistoryList does. Entries keep their input order within a year.
     */
    public Map<String, List<StepHistoryResponse>> groupByYear(
            List<StepHistoryResponse> list) {
        Map<String, List<StepHistoryResponse>> map = new TreeMap<>();
        for (StepHistoryResponse record : list) {
            String key = record.year;
            if (!map.containsKey(key)) {
                List<StepHistoryResponse> tempList = new ArrayList<>();
                tempList.add(record);
                map.put(key, tempList);
            } else {
                List<StepHistoryResponse> tempList = map.get(key);
                tempList.add(record);
            }
        }
        return map;
    }
}
