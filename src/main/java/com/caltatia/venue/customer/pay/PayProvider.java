/*
 * Base class for the payment channels. It holds the launching Activity and one PayResultCallback,
 * while subclasses implement pay and isAvailable. Of the shown subclasses, only AlipayPayer
 * reports through the callback.
 */
package com.caltatia.venue.customer.pay;

import android.app.Activity;

import com.caltatia.venue.customer.pay.bean.PayRequest;

/**
 * <pre>
 *     desc   : 支付基类
 * </pre>
 */
public abstract class PayProvider {


    public static final int DEFAULT_RETRY_COUNT = 5;

    public static final int DEFAULT_RETRY_DELAY = 4;
    /**
     * 支付回调
     */
    public interface PayResultCallback {
        void onResult(String result);
    }

    protected Activity activity;
    /**
     * Stays null until setCallback is called; AlipayPayer will not start a payment while it is
     * null.
     */
    protected PayResultCallback callback;

    /**
     * 设置回调
     */
    public void setCallback(PayResultCallback callback) {
        this.callback = callback;
    }

    /**
     * 支付构造器
     */
    public PayProvider(Activity activity) {
        this.activity = activity;
    }


    /**
     * 支付行为
     */
    public abstract void pay(PayRequest info);

    /**
     * 是否可用
     */
    public abstract boolean isAvailable();

}
