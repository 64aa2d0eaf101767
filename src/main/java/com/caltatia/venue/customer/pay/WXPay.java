/*
 * Starts a WeChat payment by parsing the order string as JSON into WxParam and sending its fields
 * as a PayReq through the WeChat open SDK. The result is not returned from here. api is created
 * only inside pay, so pay must run before handleIntent or isAvailable.
 */
package com.caltatia.venue.customer.pay;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.caltatia.venue.customer.pay.bean.PayRequest;
import com.caltatia.venue.customer.pay.wechat.WxPayConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alnovex.app.library.util.ToastUtils2;

/**
 * <pre>
 *     desc   : 微信支付
 * </pre>
 */
public class WXPay extends PayProvider {

    public static final String TAG = "WXPay";

    private IWXAPI api;


    public WXPay(Activity activity) {
        super(activity);
    }

    @Override
    public void pay(PayRequest info) {
        api = WXAPIFactory.createWXAPI(activity, WxPayConfig.appId);

        if (api.isWXAppInstalled()) {
            // The order number carries JSON, and Gson matches its keys to the WxParam field names.
            WxParam param = new Gson().fromJson(info.getOrderNo(), WxParam.class);

            PayReq req = new PayReq();
            req.appId = param.appid;
            req.partnerId = param.partnerid;
            req.prepayId = param.prepayid;
            req.nonceStr = param.noncestr;
            req.timeStamp = param.timestamp;
            req.packageValue = param.mPackage;
            req.sign = param.sign;
            // The app is registered with the appid taken from the order, while the api object was
            // created with WxPayConfig.appId.
            api.registerApp(req.appId);
            api.sendReq(req);
        } else {
            ToastUtils2.show(activity, "请安装微信客户端");
        }
    }

    public void handleIntent(Intent intent, IWXAPIEventHandler event) {
        api.handleIntent(intent, event);
    }


    @Override
    public boolean isAvailable() {
        return api.isWXAppInstalled();
    }

    /**
     * All values are strings; a JSON key missing from the order leaves its field null.
     */
    public class WxParam {
        public String mPackage;
        public String noncestr;
        public String prepayid;
        public String appid;
        public String partnerid;
        public String sign;
        public String timestamp;
    }

}
