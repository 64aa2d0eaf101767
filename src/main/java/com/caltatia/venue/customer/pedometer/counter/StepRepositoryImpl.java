package com.caltatia.venue.customer.pedometer.counter;

import android.annotation.SuppressLint;

import c.a.ab;
import c.a.f.g_2;
import c.a.f.h_2;
import c.a.f.r;
import c.a.x;
import c.a.y;
import c.a.z;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.data.api.StepApi;
import com.caltatia.venue.customer.bean.request.step.StepByDaysReq;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.database.DbUtil;
import com.caltatia.venue.customer.database.entity.StepBean;
import com.caltatia.venue.customer.database.helper.StepDbHelpter;
import com.caltatia.venue.customer.pedometer.algorithm.PedometerUtils;
import com.caltatia.venue.customer.rx.ApiObserver;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.http.ServiceFactory;
import com.alnovex.app.library.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import k.m;

/**
 * Single instance created on the first getInstance call.
 */
public class StepRepositoryImpl implements StepRepository {

    /**
     * Later calls return the first instance.
     */
    public static StepRepositoryImpl getInstance() {
        if (instance == null) {
            synchronized (StepRepositoryImpl.class) {
                if (instance == null) {
                    instance = new StepRepositoryImpl();
                }
            }
        }
        return instance;
    }

    private StepRepositoryImpl() {
        // The static helper is assigned only here, so it stays null until an instance exists.
        stepDbHelper = DbUtil.getStepDbHelper();
        api = ServiceFactory.create(StepApi.class);
    }

    public static final String TAG = "StepCounter&Repository";
    private final StepApi api;
    public static StepRepositoryImpl instance;
    public static StepDbHelpter stepDbHelper;
    /**
     * 需要上传
     */
    public boolean needUpload;

    @Override
    public long getTodayStepCount() {
        StepBean bean = stepDbHelper.queryToday();
        // No row for today counts as 0 steps.
        return bean == null ? 0 : bean.getCount();
    }

    @Override
    public x<Long> observeTodayStepCount() {
        return x.a(new z<Long>() {
            @Override
            public void subscribe(y<Long> emitter) throws Exception {
                // The count is read when subscribe runs, not when observeTodayStepCount is called.
                emitter.a(getTodayStepCount());
            }
        }).c(c.a.m.a_2.b());
    }

    @Override
    public void startPeriodicSync() {
        //定时器，每分钟
        x.a(1L, TimeUnit.MINUTES)
                .i(new h_2<Long, ab<Long>>() {
                    @Override
                    public ab<Long> a(Long num) throws Exception {
                        Logger.debug(TAG, "定时同步当日计步");
                        // Reads the database afresh on every tick, so each upload carries the
                        // latest count.
                        return x.c(getTodayStepCount())
                                .c(c.a.m.a_2.b());
                    }
                })//获取当前计步数
                .c(new r() {
                    @Override
                    public boolean c_(Object o) throws Exception {
                        return shouldUpload((Long) o);
                    }

                    public boolean shouldUpload(Long count) throws Exception {
                        // Upload needs a positive count, a logged-in user and the flag. The flag
                        // starts false, and nothing shown here sets it true.
                        // StepRepositoryImpl.this is required because the local being declared
                        // shadows the field name.
                        boolean needUpload = count > 0 && LoginResponse.isLogin(App.getAppContext()) && StepRepositoryImpl.this.needUpload;
                        Logger.debug(TAG, "filter:是否满足上报条件=" + needUpload);
                        return needUpload;
                    }
                })//满足上报条件
                .i(new h_2<Long, ab<m<RespInfo<Object>>>>() {
                    @Override
                    public ab<m<RespInfo<Object>>> a(Long count) throws Exception {
                        StepByDaysReq stepByDaysReq = new StepByDaysReq();
                        stepByDaysReq.dtos = new ArrayList<>();
                        StepByDaysReq.StepRecord stepRecord = new StepByDaysReq.StepRecord();
                        stepRecord.step = count;
                        // Builds one record for today, stamped with the current time formatted by
                        // PedometerUtils.formatDate.
                        stepRecord.dataTime = PedometerUtils.formatDate(System.currentTimeMillis());
                        stepByDaysReq.dtos.add(stepRecord);
                        return api.syncStepDataByDay(stepByDaysReq);
                    }
                })//上报服务器
                .b(new g_2<m<RespInfo<Object>>>() {
                    @Override
                    public void a(m<RespInfo<Object>> response) throws Exception {
                        //变为false，表示已经上传过了，服务器需要数据又发生改变时再修改
                        needUpload = false;
                    }
                }, new g_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {
                        Logger.error(TAG, throwable.toString());
                    }
                });

    }

    @SuppressLint("CheckResult")
    @Override
    public void syncHistory() {
        // Uses its own StepApi instance, not the api field.
        final StepApi stepApi = ServiceFactory.create(StepApi.class);
        stepApi.getSysEndDate().a(ResponseHandler.responseTransformer())
                .a(c.a.m.a_2.b())
                .i(new h_2<Long, ab<List<StepBean>>>() {
                    @Override
                    public ab<List<StepBean>> a(Long sysTime) throws Exception {
                        // The server's sysTime is passed to the helper to choose which local rows
                        // are sent.
                        return stepDbHelper.getCountHistoryRx(sysTime);
                    }
                })//从本地数据库查询出满足上报条件的数据
                .c(new r() {
                    @Override
                    public boolean c_(Object o) throws Exception {
                        // Returns false for an empty list, so an empty history sends no request.
                        return isNotEmpty((List) o);
                    }

                    public boolean isNotEmpty(List<StepBean> list) throws Exception {
                        return !list.isEmpty();
                    }
                })//数据非空
                .i(new h_2<List<StepBean>, ab<m<RespInfo<Object>>>>() {
                    @Override
                    public ab<m<RespInfo<Object>>> a(List<StepBean> list) throws Exception {
                        StepByDaysReq stepByDaysReq = new StepByDaysReq();
                        stepByDaysReq.dtos = new ArrayList<>();
                        // One record per stored row, keeping each row's own date string, in the
                        // list's order.
                        for (StepBean bean : list) {
                            StepByDaysReq.StepRecord stepRecord = new StepByDaysReq.StepRecord();
                            stepRecord.step = bean.getCount();
                            stepRecord.dataTime = bean.getDate();
                            stepByDaysReq.dtos.add(stepRecord);
                        }
                        return stepApi.syncStepDataByDay(stepByDaysReq);
                    }
                }).a(ResponseHandler.responseTransformer())
                .d(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(@Nullable Object o) {
                        Logger.debug(TAG, "数据上报成功");
                    }

                    @Override
                    public void onFailure(int code, String ex, String msg) {

                    }
                });
    }
}
