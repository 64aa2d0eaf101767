package com.huawei.hihealth.callback;

/**
 * Three lifecycle callbacks, each given an opaque tag object and a result code.
 */
public interface StateListener {
    /**
     * 开启时回调
     * @param tag 标记
     * @param resultCode 结果码
     */
    void onStart(Object tag, int resultCode);

    /**
     * 关闭时回调
     * @param tag 标记
     * @param resultCode 结果码
     */
    void onStop(Object tag, int resultCode);

    /**
     * 正在操作时回调
     * @param tag 标记
     * @param resultCode 结果码
     */
    void onProgress(Object tag, int resultCode);
}
