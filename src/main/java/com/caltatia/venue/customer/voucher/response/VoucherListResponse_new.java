/*
 * Wraps a count and a list of VoucherListResponse items behind plain getters and setters, and
 * getVoucherList returns the stored list reference itself.
 */
package com.caltatia.venue.customer.voucher.response;

import java.util.List;

public class VoucherListResponse_new {
    private int count;


    private List<VoucherListResponse> voucherList;
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<VoucherListResponse> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<VoucherListResponse> voucherList) {
        this.voucherList = voucherList;
    }

}
