/*
 * Receives the WeChat payment result intent and passes it to the WeChat SDK, which calls back
 * onResp. For pay responses it broadcasts the error code to receivers in this app, and it then
 * finishes on every response. The SDK handle is created in onCreate and reused in onNewIntent when
 * a further intent reaches an existing instance.
 */
package com.caltatia.venue.customer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltatia.venue.customer.pay.Pay;
import com.caltatia.venue.customer.pay.wechat.WxPayConfig;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * <pre>
 *     desc   : 微信支付结果回调页（微信按 包名.wxapi.WXPayEntryActivity 启动）
 *              把支付结果码（0 成功，-1 错误，-2 取消）以广播交给 Pay.WxPayResultBroadcastReceiver
 * </pre>
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handle is created with WxPayConfig.appId and used for every intent this activity
        // gets.
        api = WXAPIFactory.createWXAPI(this, WxPayConfig.appId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent() calls return it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent result = new Intent(Pay.WxPayResultBroadcastReceiver.ACTION_FINISH_ACTIVITY);
            // Restricting the broadcast to this package keeps it inside the app.
            result.setPackage(getPackageName());
            result.putExtra(Pay.WxPayResultBroadcastReceiver.EXTRA_WX_RESULT, resp.errCode);
            sendBroadcast(result);
        }
        // Finishes for every response type, not just pay results.
        finish();
    }
}
