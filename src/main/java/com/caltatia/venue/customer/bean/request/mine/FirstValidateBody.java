package com.caltatia.venue.customer.bean.request.mine;

/**
 * 首次验证
 *
 *
 */
public class FirstValidateBody {

    /**
     * 手机号码
     */
    public String mobilePhone;

}
