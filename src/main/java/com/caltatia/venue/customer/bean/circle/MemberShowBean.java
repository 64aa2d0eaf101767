/*
 * Wraps one member entry for a list, or marks the add-button row when isPlugin is true.
 */
package com.caltatia.venue.customer.bean.circle;

import com.caltatia.venue.customer.bean.response.circle.MemberResponse;

/**
 * 成员列表
 */

public class MemberShowBean {
    public MemberResponse.MemberListBean member;
    public boolean isPlugin; // 是否是增加按钮
}
