package com.huawei.hihealth.callback;

/**
 * Its single method reports a status code and a detail string.
 */
public interface ErrorListener {

    /**
     * 某种状态
     * @param i 状态
     * @param s 某种状态的详情
     */
    void onStatus(int i, String s);
}
