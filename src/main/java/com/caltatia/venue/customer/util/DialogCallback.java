package com.caltatia.venue.customer.util;

/**
 * 协议弹窗的选择回调。
 */
public interface DialogCallback {

    /**
     * 用户同意协议。
     */
    void onAgree();

    /**
     * 用户不同意协议。
     */
    void onDisagree();
}
