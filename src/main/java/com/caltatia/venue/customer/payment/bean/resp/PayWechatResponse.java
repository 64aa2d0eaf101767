package com.caltatia.venue.customer.payment.bean.resp;

import com.google.gson.annotations.SerializedName;

/**
 * Has the same fields as OnLinePayResponse except payUrl and orderNo. Every value is a String.
 */
public class PayWechatResponse {


    /**
     * appid : YOUR_APP_ID
     * partnerid : YOUR_PARTNER_ID
     * prepayid : YOUR_PREPAY_ID
     * package : Sign=WXPay
     * noncestr : KCUjov6Zl2yrR0XG
     * timestamp : 1539571044
     * sign : YOUR_SIGN
     * token_id : YOUR_TOKEN_ID
     */

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * "package" is a Java keyword, so this key is held under another name.
     * The key is read under either name and written back as mPackage, the name WXPay reads.
     */
    @SerializedName(value = "mPackage", alternate = {"package"})
    public String mPackage;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String token_id;


}
