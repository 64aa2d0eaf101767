// Stand-in for Tencent IM SDK's TIMValueCallBack (com.tencent.imsdk, unserved): result of a call that returns a value.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T data);
}
