/*
 * Holds a login type code, a phone number and a captcha as public fields.
 */
package com.caltatia.venue.customer.bean.request.mine;

public class QuickLoginBody {

    public int type;
    public String mobilePhone;
    public String captcha;

}
