package com.caltatia.venue.customer.callback;

import android.util.Log;

import c.a.ad;
import c.a.c.c_2;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.util.OfflineHelper;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.caltatia.venue.customer.util.ResponseCacheUtil;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.ToastUtils2;

import k.m;

/**
 * 处理 RespInfo 响应的 observer
 */
public abstract class RespObserver<K> implements ad, ResultCallback<K> {

    @Override
    public void a_(Object o) {
        // The value must be an m<RespInfo<K>>; anything else throws ClassCastException here.
        handleResponse((m<RespInfo<K>>) o);
    }

    @Override
    public void a(c_2 d) {

    }

    public void handleResponse(m<RespInfo<K>> response) {
        Logger.d("MyCallBack","onNext -> " + response);
        //接口访问成功
        if (response.e()) {
            RespInfo<K> data = response.f();
            // Only status 1 is business success; any other status goes to handleBizError.
            if (data.status == 1) {//接口访问成功,业务数据成功
                handleSuccess(response);
            } else {//接口访问成功,返回错误码
                handleBizError(data);
            }
        } else {
            // msg only feeds the log; the user always sees the generic network toast.
            String msg = "网络请求错误";
            if(response.c() != null){
                msg = response.c();
            }
            //接口访问失败
            Logger.e("MyCallBack",response.a().a().a() + "请求失败:=" + msg);
            // errorType 1 marks this branch, with b() turned into the code string.
            onFailure(1,response.b() + "",ResourceHelper.getString(R.string.toast_net_exception));
        }
        onComplete();
    }

    @Override
    public void a(Throwable e) {
        Logger.e("MyCallBack","onError -> " + Log.getStackTraceString(e));
        // Same errorType 2 and code "-1" that CallbackObserver uses for non-API errors.
        onFailure(2,"-1",ResourceHelper.getString(R.string.toast_net_exception));
        onComplete();
    }

    @Override
    public void k_() {

    }

    /**
     * 接口访问成功,返回错误码统一处理
     */
    private void handleBizError(RespInfo<K> data) {
        if ("1064".equals(data.code) || "10060".equals(data.code)) {
            ResponseHandler.scheduleLoginRedirect();
            OfflineHelper.forceLogout(App.getAppContext());
        }
        // "10060" logs out and still reaches onFailure with a toast; "1064" logs out silently.
        if (!"1064".equals(data.code)) {
            onFailure(0, data.code, data.tip);
        }
    }

    /**
     * 接口访问成功,业务数据成功
     */
    protected void handleSuccess(m<RespInfo<K>> response) {
        onSuccess(response.f().data);
        // Caching runs after onSuccess, so an exception thrown there skips the cache write.
        ResponseCacheUtil.cacheResponse(response);
    }

    @Override
    public void onFailure(int errorType, String code, String msg) {
        ToastUtils2.showToast(App.getAppContext(), msg);
    }

    @Override
    public void onComplete() {

    }
}
