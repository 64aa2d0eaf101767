/*
 * Turns a Retrofit reply wrapped in RespInfo into the hooks onSuccess (twice), onFailure and
 * onFinish. onResponse sorts each reply into business success (status 1), business error or HTTP
 * error. The Retrofit onFailure handles calls that got no reply at all. Every path ends with
 * onFinish, but nothing at all runs once the host reports it is destroyed. Subclasses must
 * implement the data-level onSuccess and may override the rest; the default onFailure shows the
 * message as a toast.
 */
package com.caltatia.venue.customer.callback;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.util.OfflineHelper;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.HostLifecycle;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.ToastUtils2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit Call的回调。宿主(页面/弹窗)已销毁时什么都不做；否则status为1时回调两个onSuccess，
 * 其余情况回调onFailure，最后都回调onFinish。
 */
public abstract class ApiCallback<T> implements Callback<RespInfo<T>> {
    private static final String TAG = "ApiCallback";

    /**
     * May be null; then the callbacks always run.
     */
    private final HostLifecycle host;

    public ApiCallback(HostLifecycle host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<RespInfo<T>> call, Response<RespInfo<T>> response) {
        // Checked before anything else, so no subclass hook, toast or logout runs for a page that
        // is already gone, and onFinish is skipped as well.
        if (isHostDestroyed()) {
            return;
        }
        RespInfo<T> body = response.body();
        // A 2xx reply with a null body also goes to the HTTP-error branch, so onFailure gets
        // status 200 and code "200".
        if (response.isSuccessful() && body != null) {
            if (body.status == 1) {//业务成功
                onSuccess(call, body);
                onSuccess(call, body.data);
            } else {//业务错误码
                // Same forced logout as CallbackObserver: "1064" silently, "10060" with a toast.
                if ("1064".equals(body.code) || "10060".equals(body.code)) {
                    // Both codes start the login redirect and the forced logout before onFailure
                    // runs; the default onFailure then shows a toast only for 10060.
                    ResponseHandler.scheduleLoginRedirect();
                    OfflineHelper.forceLogout(App.getAppContext());
                }
                onFailure(call, body.status, body.code, body.tip);
            }
        } else {//HTTP错误
            Logger.e(TAG, call.request().url() + " 请求失败:" + response.code());
            // Status and code both carry the HTTP code: a 502 reply gives status 502, code "502"
            // and the generic network-error text.
            onFailure(call, response.code(), String.valueOf(response.code()),
                    ResourceHelper.getString(R.string.toast_net_exception));
        }
        onFinish();
    }

    @Override
    public void onFailure(Call<RespInfo<T>> call, Throwable t) {
        if (isHostDestroyed()) {
            return;
        }
        Logger.e(TAG, "请求失败:" + t);
        // Status -1 and code "-1" mark a call that got no reply, so subclasses can tell it apart
        // from HTTP and business errors.
        onFailure(call, -1, "-1", ResourceHelper.getString(R.string.toast_net_exception));
        onFinish();
    }

    private boolean isHostDestroyed() {
        return host != null && host.isHostDestroyed();
    }

    /**
     * 业务成功，可读取totalCount等整个响应；在onSuccess(call, data)之前回调
     */
    protected void onSuccess(Call<RespInfo<T>> call, RespInfo<T> body) {
    }

    /**
     * 业务成功，data可能为null
     */
    protected abstract void onSuccess(Call<RespInfo<T>> call, T data);

    /**
     * 业务失败或网络失败
     *
     * @param status  RespInfo.status，HTTP错误时为HTTP状态码，网络异常时为-1
     * @param code    业务错误码(RespInfo.code)，HTTP错误时为状态码，网络异常时为"-1"
     * @param message 给用户看的提示
     */
    protected void onFailure(Call<RespInfo<T>> call, int status, String code, String message) {
        // No toast for 1064, because onResponse has already started the forced logout for that
        // code.
        if (!"1064".equals(code)) {
            ToastUtils2.show(App.getAppContext(), message);
        }
    }

    /**
     * 成功或失败之后都会回调
     */
    protected void onFinish() {
    }
}
