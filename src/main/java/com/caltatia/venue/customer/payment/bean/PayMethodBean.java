/*
 * Holds one immutable payment-method code, 0 for ALI or 1 for WX; the IntDef annotation restricts
 * it at source level only.
 */
package com.caltatia.venue.customer.payment.bean;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PayMethodBean {
    @IntDef(value = {
            PAY_METHOD_ALI,
            PAY_METHOD_WX
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface PayMethod {
    }

    public final
    @PayMethod
    int payMethod;// 支付方式
    public static final int PAY_METHOD_ALI = 0;
    public static final int PAY_METHOD_WX = 1;
    /**
     * Any int passes here at runtime.
     */
    public PayMethodBean(@PayMethod int payMethod) {
        this.payMethod = payMethod;
    }

}
