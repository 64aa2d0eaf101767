/*
 * Reads today's step count from the local database and uploads step data in two flows.
 * startPeriodicSync runs a one-minute timer that sends today's count when it is above zero, the
 * user is logged in and needUpload is set; a reply with status 1 clears that flag. syncHistory
 * fetches a cutoff time from the server, loads matching local records and sends them in one batch.
 * The instance is created lazily and only once, and its constructor fetches the step database
 * helper and builds the API client.
 */
package com.caltatia.venue.customer.pedometer.counter;

import android.annotation.SuppressLint;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.data.api.StepApi;
import com.caltatia.venue.customer.bean.request.step.StepByDaysReq;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.database.DbUtil;
import com.caltatia.venue.customer.database.entity.StepBean;
import com.caltatia.venue.customer.database.helper.StepDbHelpter;
import com.caltatia.venue.customer.pedometer.algorithm.PedometerUtils;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import retrofit2.Response;

public class StepRepositoryImpl implements StepRepository {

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
        stepDbHelper = DbUtil.getStepDbHelper();
        api = ApiClient.create(StepApi.class);
    }

    public static final String TAG = "StepCounter&Repository";
    private final StepApi api;
    public static StepRepositoryImpl instance;
    public static StepDbHelpter stepDbHelper;
    /**
     * 需要上传
     */
    public boolean needUpload;
    /**
     * Nothing in this class disposes it, so once started the timer lasts as long as the process
     * unless the chain fails with an error.
     */
    private Disposable syncDisposable;

    @Override
    public long getTodayStepCount() {
        // Read through DbUtil, whose helper is rebuilt when DbCore.init opens the database again.
        StepBean bean = DbUtil.getStepDbHelper().queryToday();
        // No row for today reads as 0 steps.
        return bean == null ? 0 : bean.getCount();
    }

    @Override
    public Observable<Long> observeTodayStepCount() {
        // Each subscription emits the current count once on the io scheduler and does not call
        // onComplete.
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                emitter.onNext(getTodayStepCount());
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public void startPeriodicSync() {
        // One timer per process: a recreated StepService must not start a second one.
        if (syncDisposable != null && !syncDisposable.isDisposed()) {
            return;
        }
        //定时器，每分钟
        syncDisposable = Observable.interval(1L, TimeUnit.MINUTES)
                .flatMap(new Function<Long, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Long num) throws Exception {
                        Logger.d(TAG, "定时同步当日计步");
                        // The first tick comes one minute after start. Each database read runs on
                        // the io scheduler, off the interval's computation thread.
                        return Observable.just(getTodayStepCount())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    }
                })//获取当前计步数
                .filter(new Predicate() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // The Predicate is raw, so each item is cast back to Long.
                        return shouldUpload((Long) o);
                    }

                    public boolean shouldUpload(Long count) throws Exception {
                        // All three conditions must hold; for example, 0 steps or a logged-out
                        // user skips this tick. The local needUpload shadows the field, so the
                        // field is read as StepRepositoryImpl.this.needUpload.
                        boolean needUpload = count > 0 && LoginResponse.isLogin(App.getAppContext()) && StepRepositoryImpl.this.needUpload;
                        Logger.d(TAG, "filter:是否满足上报条件=" + needUpload);
                        return needUpload;
                    }
                })//满足上报条件
                .flatMap(new Function<Long, ObservableSource<Response<RespInfo<Object>>>>() {
                    @Override
                    public ObservableSource<Response<RespInfo<Object>>> apply(Long count) throws Exception {
                        StepByDaysReq stepByDaysReq = new StepByDaysReq();
                        stepByDaysReq.dtos = new ArrayList<>();
                        StepByDaysReq.StepRecord stepRecord = new StepByDaysReq.StepRecord();
                        stepRecord.step = count;
                        // Each upload carries a single record: today's count, dated with the clock
                        // time of the upload as formatted by PedometerUtils.
                        stepRecord.dataTime = PedometerUtils.formatDate(System.currentTimeMillis());
                        stepByDaysReq.dtos.add(stepRecord);
                        // A failed request is logged and skipped instead of ending the timer, so
                        // the next tick tries again.
                        return api.syncStepDataByDay(stepByDaysReq)
                                .onErrorResumeNext(new Function<Throwable, ObservableSource<Response<RespInfo<Object>>>>() {
                                    @Override
                                    public ObservableSource<Response<RespInfo<Object>>> apply(Throwable throwable) throws Exception {
                                        Logger.e(TAG, throwable.toString());
                                        return Observable.empty();
                                    }
                                });
                    }
                })//上报服务器
                .subscribe(new Consumer<Response<RespInfo<Object>>>() {
                    @Override
                    public void accept(Response<RespInfo<Object>> response) throws Exception {
                        //变为false，表示已经上传过了，服务器需要数据又发生改变时再修改
                        // Only an accepted upload clears the flag; otherwise the next tick resends.
                        RespInfo<Object> body = response.body();
                        // For example, an HTTP 200 whose body has status 0 keeps the flag set, and
                        // so does a null body.
                        if (response.isSuccessful() && body != null && body.status == 1) {
                            needUpload = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached only when the chain itself fails, for example when a database
                        // read throws. The timer then stops, and because syncDisposable is now
                        // disposed, a later startPeriodicSync call starts a new timer.
                        Logger.e(TAG, throwable.toString());
                    }
                });

    }

    @SuppressLint("CheckResult")
    @Override
    public void syncHistory() {
        // Uses a newly built StepApi client rather than the api field.
        final StepApi stepApi = ApiClient.create(StepApi.class);
        // The transformer turns the end-date reply into a Long; the later steps, including the
        // database query, then run on the io scheduler.
        stepApi.getSysEndDate().compose(ResponseHandler.responseTransformer())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<Long, ObservableSource<List<StepBean>>>() {
                    @Override
                    public ObservableSource<List<StepBean>> apply(Long sysTime) throws Exception {
                        // The server's time is the reference the helper uses to choose which
                        // stored records to return.
                        return DbUtil.getStepDbHelper().getCountHistoryRx(sysTime);
                    }
                })//从本地数据库查询出满足上报条件的数据
                .filter(new Predicate() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // The raw Predicate casts each item to List; an empty list ends the chain
                        // without any upload request.
                        return isNotEmpty((List) o);
                    }

                    public boolean isNotEmpty(List<StepBean> list) throws Exception {
                        return !list.isEmpty();
                    }
                })//数据非空
                .flatMap(new Function<List<StepBean>, ObservableSource<Response<RespInfo<Object>>>>() {
                    @Override
                    public ObservableSource<Response<RespInfo<Object>>> apply(List<StepBean> list) throws Exception {
                        StepByDaysReq stepByDaysReq = new StepByDaysReq();
                        stepByDaysReq.dtos = new ArrayList<>();
                        // One record for each stored entry, keeping its saved count and date
                        // string.
                        for (StepBean bean : list) {
                            StepByDaysReq.StepRecord stepRecord = new StepByDaysReq.StepRecord();
                            stepRecord.step = bean.getCount();
                            stepRecord.dataTime = bean.getDate();
                            stepByDaysReq.dtos.add(stepRecord);
                        }
                        return stepApi.syncStepDataByDay(stepByDaysReq);
                    }
                }).compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<Object>() {
                    @Override
                    public void onSuccess(@Nullable Object o) {
                        Logger.d(TAG, "数据上报成功");
                    }

                    @Override
                    public void onFailure(int code, String ex, String msg) {

                    }
                });
    }
}
