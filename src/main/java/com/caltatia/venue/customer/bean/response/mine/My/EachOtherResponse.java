/*
 * Wraps one page of mutual-follow entries in a single list of the FrienBean entity type, exposed
 * as the same list reference.
 */
package com.caltatia.venue.customer.bean.response.mine.My;

import com.caltatia.venue.customer.database.entity.FrienBean;

import java.util.List;

/**
 * 互相关注（好友）列表的一页
 */
public class EachOtherResponse {
    private List<FrienBean> result;

    public List<FrienBean> getResult() {
        return result;
    }

    public void setResult(List<FrienBean> result) {
        this.result = result;
    }
}
