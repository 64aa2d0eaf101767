package com.caltatia.venue.customer.callback;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.util.OfflineHelper;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiException;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.ToastUtils2;

/**
 * Every error path, like success, ends with onComplete, so subclasses can put cleanup there.
 * Rx's onComplete and ResultCallback.onComplete are one method: on success it is reached through
 * the stream's own completion after onNext, on error it is called here, so it runs once either way.
 */
public abstract class CallbackObserver<T> implements Observer<T>, ResultCallback<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T value) {
        onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException ex = (ApiException) e;
            // Runs before the callbacks, so the forced logout happens even for code 3 or when
            // onFailure is overridden.
            handleApiError(ex);
            // Code 3 counts as success with no body, so onSuccess must accept null.
            if (ex.code == 3) {//code 为 3 时回调成功，data置null
                onSuccess(null);
                Logger.i("MyCallBack", "onError ->" + "接口访问成功,data为null");
            } else {
                onFailure(ex.code,ex.detail, e.getMessage());
                Logger.i("MyCallBack", "onError ->" + "接口访问成功,返回错误码" + Log.getStackTraceString(e));
            }
        } else {
            Logger.e("MyCallBack", "onError ->" + "接口访问失败" + Log.getStackTraceString(e));
            // Any other throwable reports errorType 2, code "-1" and the generic network message.
            onFailure(2, "-1",ResourceHelper.getString(R.string.toast_net_exception));
        }
        onComplete();
    }

    @Override
    public void onFailure(int errorType, String code, String msg) {
        // code here is ApiException.detail, the value handleApiError checks; "1064" logs out with
        // no toast, "10060" still shows one.
        if (!"1064".equals(code)) {
            ToastUtils2.show(App.getAppContext(), msg);
        }
    }

    @Override
    public void onComplete() {

    }

    /********************************               错误处理               ******************************************/

    private void handleApiError(ApiException apiException) {
        if ("1064".equals(apiException.detail) || "10060".equals(apiException.detail)) {
            ResponseHandler.scheduleLoginRedirect();
            OfflineHelper.forceLogout(App.getAppContext());
        }
    }
}
