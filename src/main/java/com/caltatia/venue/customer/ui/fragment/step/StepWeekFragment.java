/*
 * Loads day-level history for one activity type, marks today's entry as selected and overwrites
 * its step count with the local counter's value. The days are grouped into weeks keyed by year and
 * week number. For each week it computes totals and a shared progress maximum, pads missing
 * weekdays with placeholder days and sorts the week by time. Each week becomes one StepLookBean in
 * the inherited lookList, and refreshLookList runs after every successful response. A loading
 * dialog is shown before subscribing and dismissed in onComplete.
 */
package com.caltatia.venue.customer.ui.fragment.step;

import android.os.Bundle;

import com.caltatia.venue.customer.bean.response.step.StepHistoryResponse;
import com.caltatia.venue.customer.bean.step.StepLookBean;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.pedometer.counter.StepRepositoryImpl;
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
 * 计步器 - 按周查看视图
 */

public class StepWeekFragment extends BaseStepLookFragment {

    public static StepWeekFragment newInstance(int stepType) {
        StepWeekFragment fragment = new StepWeekFragment();
        Bundle args = new Bundle();
        args.putInt("extra_step_type", stepType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks this view as the weekly one for the shared base class; the month fragment sets 1.
        lookMode = 0;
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
     * 初始化加载历史周数据，每周不足七天的自行补全
     */
    private void initHistoryList() {
        showLoadingDialog();
        // Uses the same request parameter rule as the month view: the step type plus one, sent as
        // a string.
        stepService.getStepHistoryByType(String.valueOf(stepType + 1)).compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<List<StepHistoryResponse>>() {
                    @Override
                    public void onSuccess(List<StepHistoryResponse> data) {
                        // lookList is cleared even when the response is empty, and refreshLookList
                        // below still runs, so an empty response empties the display.
                        lookList.clear();
                        if (data != null && !data.isEmpty()) {
                            StepHistoryResponse firstResponse = data.get(0);
                            firstResponse.isSelect = true;
                            StepHistoryResponse selectDate = firstResponse;
                            for (StepHistoryResponse historyResponse : data) {
                                // Today's entry replaces the first entry as the selected one.
                                if (DateUtil.isToday(historyResponse.dataTime)) {
                                    firstResponse.isSelect = false;
                                    historyResponse.isSelect = true;
                                    // The server's step count for today is replaced by the local
                                    // repository's count before the totals are computed, so the
                                    // step total and step maximum use the local figure.
                                    historyResponse.step =
                                            StepRepositoryImpl.getInstance().getTodayStepCount();
                                    selectDate = historyResponse;
                                }
                            }
                            // groupByMonth keys entries by year and week of year, so each group is
                            // one week, and the groups are visited in ascending key order.
                            Map<String, List<StepHistoryResponse>> map = groupByMonth(data);
                            for (List<StepHistoryResponse> list : map.values()) {
                                StepLookBean lookBean = new StepLookBean();
                                lookBean.selectResponse = selectDate;
                                if (!list.isEmpty()) {
                                    if (stepType == 1) {
                                        StepHistoryResponse temp
                                                = Collections.max(list, new RunComparator());
                                        double maxValue = temp.run;
                                        for (StepHistoryResponse response : list) {
                                            // Uses the same scaling as the month view: the maximum
                                            // distance times 100, truncated, e.g. a maximum of
                                            // 5.678 gives 567, shared by every day of the week.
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
                                            response.maxProgress = (int) maxValue;
                                            lookBean.totalStep += response.step;
                                            lookBean.totalCalorie +=
                                                    StepUtil.calculateCalories(response.step);
                                        }
                                    }

                                    // The week's start is derived from the group's first entry,
                                    // and placeholders are dated relative to it.
                                    long firstDate = DateUtil.getFirstDayOfWeek(list.get(0).dataTime);

                                    List<Integer> temp = new ArrayList<>();
                                    for (StepHistoryResponse res : list) {
                                        int day = DateUtil.getDayOfWeek(res.dataTime);
                                        temp.add(day);
                                    }
                                    // Padding runs whatever the group size. Each missing weekday
                                    // number i from 1 to 7 gets a placeholder dated firstDate plus
                                    // i minus 1 days, e.g. with days 1, 2 and 4 present,
                                    // placeholders fall 2, 4, 5 and 6 days after firstDate.
                                    for (int i = 1; i <= 7; i++) {
                                        if (!temp.contains(i)) {
                                            // Placeholders carry only a time. They are added after
                                            // the totals, so they never affect totals or
                                            // maxProgress.
                                            StepHistoryResponse fakeResponse = new StepHistoryResponse();
                                            fakeResponse.dataTime = DateUtil.addDays(firstDate, i - 1);
                                            list.add(fakeResponse);
                                        }
                                    }
                                    // Sorting by dataTime in ascending order places the
                                    // placeholders among the real days in time order.
                                    Collections.sort(list, new Comparator() {
                                        @Override
                                        public int compare(Object o1, Object o2) {
                                            return compareByDate((StepHistoryResponse) o1,
                                                    (StepHistoryResponse) o2);
                                        }

                                        public int compareByDate(
                                                StepHistoryResponse o1, StepHistoryResponse o2) {
                                            return Long.compare(o1.dataTime, o2.dataTime);
                                        }
                                    });
                                    lookBean.data = list;
                                    lookList.add(lookBean);
                                }
                            }
                        }
                        refreshLookList();
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Closes the dialog opened at the start of initHistoryList, after the base
                        // completion handling.
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * The key is the calendar year followed by a two-digit week number, e.g. week 5 gives the year
     * then "05". The zero padding keeps TreeMap's string order chronological for years of equal
     * length.
     */
    public Map<String, List<StepHistoryResponse>> groupByMonth(
            List<StepHistoryResponse> list) {
        Map<String, List<StepHistoryResponse>> map = new TreeMap<>();
        for (StepHistoryResponse record : list) {
            // 十二月中分组值为1的日期归入下一年，解决跨年分类问题
            long dateLong = record.dataTime;
            int groupId;
            int year = DateUtil.getYear(dateLong);
            int month = DateUtil.getWeekOfYear(dateLong);
            // A December day that falls in week 1 belongs to the first week of the next year. Its
            // year is raised by one so it groups with that week's January days; otherwise one week
            // would split into two groups.
            if (DateUtil.getMonth(dateLong) == 12 && month == 1) {
                year = year + 1;
            }
            groupId = month;
            String key = year + (groupId < 10 ? ("0" + groupId) : String.valueOf(groupId));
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
