/*
 * Holds integer result codes and fixed message strings for reporting callback results. The only
 * constructor is private, so the class cannot be instantiated and its members are read only as
 * static constants.
 */
package com.huawei.hihealth.result;

public class ResultCode {

    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_4 = 4;
    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final String SUCCESS_MESSAGE = "success";
    public static final String FAILED_MESSAGE = "failed";
    public static final String PARAM_INVALID_MESSAGE = "param invalied";
    public static final String API_STATE_EXCEPTION_MESSAGE = "api state exception";
    public static final String API_PERMISSION_EXCEPTION_MESSAGE = "api permission exception";
    public static final String API_SCOPE_EXCEPTION_MESSAGE = "api scope exception";

    private ResultCode() {

    }
}
