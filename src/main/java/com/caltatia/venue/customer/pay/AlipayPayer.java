/*
 * Runs an Alipay payment on a worker thread and passes the SDK's raw result string to the
 * registered PayResultCallback on the thread that created the payer. setCallback must be called
 * before pay; without a callback, pay only prints a stack trace and no payment starts. isAvailable
 * scans the installed packages for the Alipay app.
 */
package com.caltatia.venue.customer.pay;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;
import com.caltatia.venue.customer.pay.bean.PayRequest;

import java.util.List;

/**
 * <pre>
 *     desc   : 支付宝支付
 * </pre>
 */
public class AlipayPayer extends PayProvider {

    /**
     * This Handler is bound to the looper of the thread that builds the payer, so results are
     * posted back to that thread.
     */
    private Handler handler = new Handler();

    public AlipayPayer(Activity activity) {
        super(activity);
    }

    @Override
    public void pay(final PayRequest request) {

        if (this.callback == null) {
            try {
                // The exception is thrown and caught at once, so the missing callback is only
                // logged and the caller gets nothing.
                throw new Exception("采用支付宝支付，必须注册监听器");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //耗时操作在子线程
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(activity);
                    // 调用支付接口，获取支付结果
                    final String result = alipay.pay(request.getOrderNo(), true);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(result);
                        }

                    });
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

    }


    @Override
    public boolean isAvailable() {
        return hasAlipayInstalled();
    }

    /**
     * 检查是否装有支付宝
     */
    private boolean hasAlipayInstalled() {
        boolean hasAllipay = false;
        // The loop stops at the first package name that matches, ignoring case; an empty list
        // returns false.
        List<PackageInfo> packageInfos = activity.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            String packageName = packageInfos.get(i).packageName;
            if (packageName.equalsIgnoreCase("com.eg.android.AlipayGphone")) {
                hasAllipay = true;
                break;
            } else {
                hasAllipay = false;
            }
        }
        return hasAllipay;
    }

}
