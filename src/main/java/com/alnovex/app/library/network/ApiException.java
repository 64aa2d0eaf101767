/*
 * Carries an error kind in code and the related business code or HTTP status in detail, beside the
 * message.
 */
package com.alnovex.app.library.network;

/**
 * 接口异常
 * code: 0 服务器返回的业务错误, 1 HTTP错误, 3 请求成功但data为null
 * detail: 业务错误码(RespInfo.code)或HTTP状态码
 */
public class ApiException extends Exception {
    public int code;
    public String detail;

    public ApiException(String message, int code, String detail) {
        super(message);
        this.code = code;
        this.detail = detail;
    }
}
