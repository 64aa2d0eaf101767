/*
 * Shared payment constants: the channel type codes that Pay passes to its callback, WeChat
 * identifiers, Alipay resultStatus strings and generic result codes.
 */
package com.caltatia.venue.customer.pay;

/**
 * <pre>
 *     desc   : 支付相关常量
 * </pre>
 */
public class PayConstants {

    /**
     * TYPE_ALIPAY equals the payType value that Pay routes to AlipayPayer.
     */
    public static final int TYPE_WECHAT = 0;

    public static final int TYPE_ALIPAY = 1;

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final String WX_MCH_ID = "YOUR_WX_MCH_ID";

    public static final int PAY_STATUS_1 = 1;

    public static final int PAY_STATUS_2 = 2;

    public static final int PAY_STATUS_3 = 3;

    public static final int PAY_STATUS_4 = 4;


    public static String ALIPAY_CODE_SUCCESS = "9000";
    public static String ALIPAY_CODE_CANCELLED = "6001";
    public static String ALIPAY_CODE_PENDING = "8000";


    public static int RESULT_OK = 0;
    public static int RESULT_ERROR = -1;
    public static int RESULT_CANCEL = -2;


}
