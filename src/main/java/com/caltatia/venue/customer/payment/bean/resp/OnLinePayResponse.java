package com.caltatia.venue.customer.payment.bean.resp;

import com.google.gson.annotations.SerializedName;

/**
 * All fields stay null until filled. As the sample shows, every value is a String, timestamp
 * included.
 */
public class OnLinePayResponse {

    /**
     * appid : YOUR_APP_ID
     * partnerid : YOUR_PARTNER_ID
     * prepayid : YOUR_PREPAY_ID
     * package : Sign=WXPay
     * noncestr : rwrQXea4rQqYOqod
     * timestamp : 1540627465
     * sign : YOUR_SIGN
     * payUrl : YOUR_PAY_URL
     * token_id : YOUR_TOKEN_ID
     */

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * The sample key "package" is a Java keyword and cannot be a field name, hence mPackage.
     * The key is read under either name and written back as mPackage, the name WXPay reads.
     */
    @SerializedName(value = "mPackage", alternate = {"package"})
    public String mPackage;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String payUrl;
    public String token_id;
    public String orderNo;





}
