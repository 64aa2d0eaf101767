/*
 * Gathers integer error code constants in one holder. The private constructor prevents
 * instantiation, so the codes are read only statically.
 */
package com.huawei.hihealthkit.error;

public class ErrorCode {

    public static final int CODE_101001 = 101001;

    public static final int CODE_101002 = 101002;

    public static final int CODE_101201 = 101201;

    public static final int CODE_40002 = 40002;
    public static final int CODE_40004 = 40004;

    public static final int CODE_40003 = 40003;
    public static final int CODE_47101 = 47101;
    public static final int CODE_10007 = 10007;
    public static final int CODE_10008 = 10008;

    public static final int CODE_50001 = 50001;

    public static final int CODE_10001 = 10001;
    public static final int CODE_10002 = 10002;

    public static final int CODE_101202 = 101202;

    public static final int CODE_10006 = 10006;

    public static final int CODE_101203 = 101203;
    /**
     * This holds the same value as CODE_101202, so the two cannot both be case labels in one
     * switch; the same holds for CODE_10001_ALT, CODE_10002_ALT and CODE_10006_ALT against their
     * counterparts.
     */
    public static final int CODE_101202_ALT = 101202;
    public static final int CODE_101204 = 101204;
    public static final int CODE_10001_ALT = 10001;
    public static final int CODE_10002_ALT = 10002;
    public static final int CODE_10006_ALT = 10006;

    private ErrorCode() {
    }
}
