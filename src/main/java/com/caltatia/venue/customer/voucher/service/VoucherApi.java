package com.caltatia.venue.customer.voucher.service;

import c.a.x;

import com.caltatia.venue.customer.voucher.VoucherApiPaths;
import com.caltatia.venue.customer.voucher.response.MyVoucherResponse;
import com.caltatia.venue.customer.voucher.response.UsingModelResponse;
import com.caltatia.venue.customer.voucher.response.VoucherDetailResponse;
import com.caltatia.venue.customer.voucher.response.VoucherList;
import com.caltatia.venue.customer.voucher.response.VoucherListResponse;
import com.caltatia.venue.customer.voucher.response.VoucherListResponse_new;
import com.caltatia.venue.customer.voucher.response.VoucherPresentResp;
import com.caltatia.venue.customer.voucher.response.VoucherVenueResponse;
import com.alnovex.app.library.bean.RespInfo;

import java.util.HashMap;
import java.util.List;

import k.b_2;
import k.c.a_2;
import k.c.f_2;
import k.c.o;
import k.c.p;
import k.c.s;
import k.c.t;
import k.m;

/**
 * Request declarations for the voucher endpoints, with paths taken from VoucherApiPaths.
 * getMyVoucherList and exchangeVoucher return x of m of RespInfo, while the rest return b_2 of
 * RespInfo, so each caller must handle the shape of the method it uses. getVoucher sends an id to
 * a uservoucher path, and receiveVoucherById sends voucherId to an operation path. The three
 * detail calls share VoucherDetailResponse, but each id must come from the list that matches its
 * path. getUsableVouchers sends the HashMap as given; nothing here checks its keys.
 */
public interface VoucherApi {

    /**
     * 我的优惠券列表
     */
    @f_2(a = VoucherApiPaths.myVoucherListPath)
    x<m<RespInfo<List<VoucherListResponse>>>> getMyVoucherList(@t(a = "pageNo") int pageNo,
                                                               @t(a = "pageSize") int pageSize, @t(a = "searchType") int type);


    /**
     * 我的优惠券数量
     */
    @f_2(a = VoucherApiPaths.myVoucherCountPath)
    b_2<RespInfo<Integer>> getMyVoucherCount();

    /**
     * 赠送给我的优惠券
     */
    @f_2(a = VoucherApiPaths.voucherToMePath)
    b_2<RespInfo<List<MyVoucherResponse>>> getVoucherToMe(@t(a = "pageNo") int pageNo, @t(a = "pageSize") int pageSize);

    /**
     * 场馆优惠券列表
     */
    @f_2(a = VoucherApiPaths.venueVoucherPath)
    b_2<RespInfo<List<VoucherVenueResponse>>> getVenueVouchers(@t(a = "pageNo") int pageNo, @t(a = "pageSize") int pageSize, @t(a = "venueId") String venueId);

    /**
     *  领优惠券
     */
    @p(a = VoucherApiPaths.getVoucherPath)
    b_2<RespInfo<String>> getVoucher(@t(a = "id") String id);

    /**
     * 可使用的优惠券列表
     * */
    @o(a = VoucherApiPaths.usableVoucherPath)
    b_2<RespInfo<VoucherListResponse_new>> getUsableVouchers(@a_2 HashMap params);

    /**
     * 弹出新人有礼
     * */
    @o(a = VoucherApiPaths.registTipPath)
    b_2<RespInfo<VoucherPresentResp>> getRegistTip();


    /**
     * 领取优惠券
     * */
    @o(a = VoucherApiPaths.receiveVoucherPath)
    b_2<RespInfo<String>> receiveVoucherById( @t(a = "voucherId") String voucherId);

    /**
     * 是否计时计费
     * */
    @f_2(a = VoucherApiPaths.usingModelPath)
    b_2<RespInfo<UsingModelResponse>> getUsingModel( @s(a = "venueId")String venueId);

    /**
     * 个人优惠券详情
     * */
    @f_2(a = VoucherApiPaths.voucherDetailPath)
    b_2<RespInfo<VoucherDetailResponse>> getVoucherDetail(@s(a = "id")String id);
    /**
     * 场馆优惠券详情
     * */
    @f_2(a = VoucherApiPaths.venueVoucherDetailPath)
    b_2<RespInfo<VoucherDetailResponse>> getVenueVoucherDetail(@s(a = "id")String id);

    /**
     * 系统优惠券详情
     * */
    @f_2(a = VoucherApiPaths.sysMyVoucherDetailPath)
    b_2<RespInfo<VoucherDetailResponse>> getSysVoucherDetail(@s(a = "id")String id);

    /**
     * 兑换优惠券
     * */
    @o(a = VoucherApiPaths.exchangeVoucherPath)
    x<m<RespInfo<VoucherList>>> exchangeVoucher(@s(a = "voucherCode") String voucherCode);

}
