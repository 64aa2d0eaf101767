/*
 * Logs the outcome of an IM logout, success at debug level and failure with its error code and
 * description.
 */
package com.caltatia.venue.customer.callback;

import com.tencent.imsdk.TIMCallBack;
import com.alnovex.app.library.util.Logger;

public class ImLogoutCallback implements TIMCallBack {

    @Override
    public void onSuccess() {
        Logger.d("im登出成功");
    }

    @Override
    public void onError(int code, String desc) {
        Logger.i("im登出失败:code=" + code + ";desc=" + desc);
    }
}
