/*
 * Sends a PayRequest to Alipay or WeChat and turns each channel's outcome into one
 * PayCallback.onPayResult call. A pay type of 1 goes through AlipayPayer, whose raw string returns
 * to onResult and is parsed by AlipayResult. Any other type registers a broadcast receiver and
 * launches WXPay; the WeChat result then arrives as an int extra on a "finishActivity" broadcast.
 * The latest request is kept in payInfo so that both paths can report its title.
 */
package com.caltatia.venue.customer.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.caltatia.venue.customer.pay.bean.PayRequest;
import com.alnovex.app.library.util.Logger;

/**
 * <pre>
 *     desc   : 支付
 * </pre>
 */
public class Pay implements PayProvider.PayResultCallback {

    private Activity activity;
    private PayCallback callback;
    private PayRequest payInfo;
    private WxPayResultBroadcastReceiver wxReceiver;

    public interface PayCallback {
        /**
         * @param title  支付标题
         * @param type   0 微信支付，1 支付宝支付
         * @param result 支付宝返回的信息或微信支付结果
         */
        void onPayResult(String title, int type, String result);
    }

    public Pay(Activity activity, PayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public synchronized void startPay(PayRequest info) {
        this.payInfo = info;
        // payInfo is replaced on every call, even when the call then returns early without any
        // callback because the request or the activity is null.
        if (payInfo == null || activity == null) {
            return;
        }
        //支付宝支付
        if (payInfo.getPayType() == 1) {
            AlipayPayer alipayPayer = new AlipayPayer(activity);
            alipayPayer.setCallback(this);
            alipayPayer.pay(payInfo);
        } else {
            //微信支付
            if (wxReceiver != null) {
                // A receiver still registered from an earlier WeChat payment is removed first, so
                // at most one is registered per Pay.
                wxReceiver.unregister();
            }
            wxReceiver = new WxPayResultBroadcastReceiver();
            wxReceiver.register();
            new WXPay(activity).pay(payInfo);
        }
    }


    @Override
    public void onResult(String result) {
        if (callback != null) {
            // The callback receives the memo text, not the status code; the status only chooses a
            // log line, 9000 for success and 8000 for pending.
            Log.e("alipay", "AlipayCallback>" + result);
            //支付宝结果回调
            AlipayResult alipayResult = new AlipayResult(result);
            //支付宝返回的状态码
            String status = alipayResult.getResultStatus();
            //支付宝返回的信息msg
            String msg = alipayResult.getMemo();
            callback.onPayResult(payInfo.getTitle(), PayConstants.TYPE_ALIPAY, msg);
            if (TextUtils.equals(status, "9000")) {
                Logger.e("alipay", "支付成功");
            } else if (TextUtils.equals(status, "8000")) {
                Logger.e("alipay", "支付结果确认中");
            }
        }
    }

    /**
     * This is an inner class, so it reads and writes the outer activity, callback, payInfo and
     * wxReceiver.
     */
    public class WxPayResultBroadcastReceiver extends BroadcastReceiver {

        public final static String ACTION_FINISH_ACTIVITY = "finishActivity";

        public final static String EXTRA_WX_RESULT = "wxResult";

        public void register() {
            IntentFilter filter = new IntentFilter(ACTION_FINISH_ACTIVITY);
            // From API 33, registration passes RECEIVER_NOT_EXPORTED, so only broadcasts from this
            // app are delivered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(this, filter);
            }
        }

        public void unregister() {
            activity.unregisterReceiver(this);
            // The outer reference is cleared only when it still points to this receiver, so an
            // older receiver cannot wipe out a newer one.
            if (wxReceiver == this) {
                wxReceiver = null;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_FINISH_ACTIVITY) && callback != null) {
                // A missing extra defaults to 0. The receiver unregisters after one result, so
                // each registration reports a single payment.
                int payResult = intent.getIntExtra(EXTRA_WX_RESULT, 0);
                callback.onPayResult(payInfo.getTitle(), PayConstants.TYPE_WECHAT, String.valueOf(payResult));
                unregister();
            }
        }
    }
}
