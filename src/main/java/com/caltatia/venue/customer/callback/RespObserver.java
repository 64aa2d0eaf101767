/*
 * Turns each Retrofit Response carrying a RespInfo into one ResultCallback outcome. HTTP success
 * with status 1 hands the data to onSuccess and then caches the response. HTTP success with any
 * other status goes through handleBizError as errorType 0, a response outside the 2xx range is
 * errorType 1, and a stream error is errorType 2 followed by onComplete. Business codes 1064 and
 * 10060 schedule a login redirect and force a logout. The default onFailure shows a toast with the
 * message.
 */
package com.caltatia.venue.customer.callback;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.util.OfflineHelper;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.caltatia.venue.customer.util.ResponseCacheUtil;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.ToastUtils2;

import retrofit2.Response;

/**
 * 处理 RespInfo 响应的 observer
 */
public abstract class RespObserver<K> implements Observer, ResultCallback<K> {

    @Override
    public void onNext(Object o) {
        // The value must be a Response<RespInfo<K>>; anything else throws ClassCastException here.
        handleResponse((Response<RespInfo<K>>) o);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    public void handleResponse(Response<RespInfo<K>> response) {
        Logger.d("MyCallBack","onNext -> " + response);
        //接口访问成功
        if (response.isSuccessful()) {
            RespInfo<K> data = response.body();
            if (data.status == 1) {//接口访问成功,业务数据成功
                handleSuccess(response);
            } else {//接口访问成功,返回错误码
                handleBizError(data);
            }
        } else {
            // This message only reaches the log; the user sees the generic network error string
            // instead.
            String msg = "网络请求错误";
            if(response.message() != null){
                msg = response.message();
            }
            //接口访问失败
            Logger.e("MyCallBack",response.raw().request().url() + "请求失败:=" + msg);
            // errorType 1 marks this branch, with Response.code() turned into the code string.
            onFailure(1,response.code() + "",ResourceHelper.getString(R.string.toast_net_exception));
        }
        // onComplete follows through the stream's own completion, so it runs once.
    }

    @Override
    public void onError(Throwable e) {
        Logger.e("MyCallBack","onError -> " + Log.getStackTraceString(e));
        onFailure(2,"-1",ResourceHelper.getString(R.string.toast_net_exception));
        onComplete();
    }

    /**
     * 接口访问成功,返回错误码统一处理
     */
    private void handleBizError(RespInfo<K> data) {
        if ("1064".equals(data.code) || "10060".equals(data.code)) {
            ResponseHandler.scheduleLoginRedirect();
            OfflineHelper.forceLogout(App.getAppContext());
        }
        // Example: code 10060 both logs out and reports tip through onFailure, 1064 logs out
        // without a toast, and any other code only reports.
        if (!"1064".equals(data.code)) {
            onFailure(0, data.code, data.tip);
        }
    }

    /**
     * 接口访问成功,业务数据成功
     */
    protected void handleSuccess(Response<RespInfo<K>> response) {
        // onSuccess runs before caching, so if it throws, the response is not cached.
        onSuccess(response.body().data);
        ResponseCacheUtil.cacheResponse(response);
    }

    @Override
    public void onFailure(int errorType, String code, String msg) {
        ToastUtils2.show(App.getAppContext(), msg);
    }

    @Override
    public void onComplete() {

    }
}
