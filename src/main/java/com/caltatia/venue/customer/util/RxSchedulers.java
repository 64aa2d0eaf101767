/*
 * Supplies a compose-ready transformer that subscribes a Retrofit response stream on the io
 * scheduler and unwraps each response to its data through ResponseHandler.
 */
package com.caltatia.venue.customer.util;

import com.alnovex.app.library.bean.RespInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Rx线程切换
 */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    /**
     * 请求在io线程执行，结果经ResponseHandler解包后回到主线程
     */
    public static <T> ObservableTransformer<Response<RespInfo<T>>, T> applySchedulers() {
        return new ObservableTransformer<Response<RespInfo<T>>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<Response<RespInfo<T>>> upstream) {
                // subscribeOn sets where the upstream request runs wherever it sits in the chain;
                // the explicit type argument T lets ResponseHandler's generic method match this
                // transformer's type.
                return upstream.subscribeOn(Schedulers.io())
                        .compose(ResponseHandler.<T>responseTransformer());
            }
        };
    }
}
