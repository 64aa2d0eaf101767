package com.caltatia.venue.customer.callback;

import javax.annotation.Nullable;

/**
 * 网络回调，规定接口可完成的动作
 */
public interface ResultCallback<T> {

    /**
     * 返回数据成功
     */
    void onSuccess(@Nullable T data);

    /**
     * 返回失败，errorType 为错误类型
     */
    void onFailure(int errorType, String code, String msg);

    /**
     * 完成所有操作
     */
    void onComplete();

}
