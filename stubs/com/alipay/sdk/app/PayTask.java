// Stand-in for Alipay's PayTask (com.alipay.sdk.app, unserved): billing is absent, so every payment comes back unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /**
     * Alipay's code for a payment that did not go through; "9000" would be paid.
     */
    public static final String RESULT_STATUS_FAILED = "4000";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers unpaid in Alipay's result form: resultStatus={4000};memo={...};result={}. Run it off
     * the main thread, as for the real service.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + RESULT_STATUS_FAILED + "};memo={支付未完成};result={}";
    }
}
