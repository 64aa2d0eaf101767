/*
 * Provides RxJava helpers for network calls. The first is a transformer that turns a Retrofit
 * Response wrapping RespInfo into either the bare data object or an ApiException. The second is a
 * jump to the login screen one second after a session expires. The transformer first passes each
 * raw response to ResponseCacheUtil on the upstream thread, then moves to the Android main thread
 * before deciding success or failure, so subscribers get data and errors there. The redirect keeps
 * one static emitter, so repeated calls feed the same delayed stream.
 */
package com.caltatia.venue.customer.util;

import android.content.Intent;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.activity.mine.account.LoginActivity;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiException;
import com.alnovex.app.library.util.Logger;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ResponseHandler {

    /**
     * 获取Retrofit返回对象
     *
     * @param <T> 具体数据Bean
     * @return RxJava操作符
     */
    public static <T> ObservableTransformer<Response<RespInfo<T>>, T> responseTransformer() {
        return new ObservableTransformer<Response<RespInfo<T>>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<Response<RespInfo<T>>> upstream) {
                // Runs before observeOn, so the response handling happens on whatever thread the
                // Retrofit call emits on.
                return upstream.doOnNext(new Consumer<Response<RespInfo<T>>>() {
                    @Override
                    public void accept(Response<RespInfo<T>> respInfoResponse) throws Exception {
                        ResponseCacheUtil.handleResponse(respInfoResponse);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<Response<RespInfo<T>>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(Response<RespInfo<T>> respInfoResponse) {
                        Observable<T> observable;
                        // The second ApiException argument tells three failures apart: 1 for an
                        // HTTP error status, 0 when the business status is not 1 (the server's tip
                        // becomes the message), and 3 when status is 1 but data is null.
                        if (respInfoResponse.isSuccessful()) {
                            RespInfo<T> body = respInfoResponse.body();
                            if (body.status == 1 /*检查业务操作标志*/) {
                                // Observable.just rejects null, so missing data has to be turned
                                // into an error here.
                                if (body.data == null) {//当返回数据为空时处理
                                    observable = Observable.error(new ApiException("data为null", 3, body.code));//数据为空异常
                                } else {
                                    observable = Observable.just(body.data);//返回给调者数据
                                }
                            } else {
                                observable = Observable.error(new ApiException(body.tip, 0, body.code));//返回服务器定义的异常数据
                            }
                        } else {
                            String hintStr = ResourceHelper.getString(R.string.toast_net_exception);
                            // The HTTP status code, as text, fills the code slot, e.g. a 500
                            // response gives code "500" with the generic network message.
                            observable = Observable.error(new ApiException(hintStr, 1, respInfoResponse.code() + ""));//服务器数据异常
                        }
                        return observable;
                    }
                });
            }
        };
    }


    //异步发射记录
    private static ObservableEmitter<Long> timerEmitter;

    /**
     * 处理用户登录过期：延迟跳转到登录界面。
     */
    public static void scheduleLoginRedirect() {
        // Only the first call builds the stream; create's callback runs during subscribe(), so
        // timerEmitter is already set when the onNext at the end of this method runs.
        if (null == timerEmitter) {
            Observable.create(new ObservableOnSubscribe<Long>() {
                @Override
                public void subscribe(ObservableEmitter<Long> e) throws Exception {
                    timerEmitter = e;//储存延迟队列中的发射者
                }
            }).delay(1L, TimeUnit.SECONDS).subscribe(new Observer<Long>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Long aLong) {
                    // delay emits on RxJava's computation scheduler, so this runs off the main
                    // thread with the application context. FLAG_ACTIVITY_NEW_TASK is required when
                    // starting an activity from a non-Activity context, and SINGLE_TOP reuses a
                    // LoginActivity that is already on top instead of stacking another.
                    Intent intent = new Intent(App.getAppContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getAppContext().startActivity(intent);
                }

                @Override
                public void onError(Throwable e) {
                    Logger.e(e.toString());
                }

                @Override
                public void onComplete() {

                }
            });
        }
        // Each call pushes one event and gives one redirect a second later; nothing in this class
        // completes the emitter, so later calls keep reusing it.
        timerEmitter.onNext(1L);//发射触发事件
    }
}
