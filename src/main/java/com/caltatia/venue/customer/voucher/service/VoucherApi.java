package com.caltatia.venue.customer.voucher.service;

import io.reactivex.Observable;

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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Response;

/**
 * Request declarations for the voucher endpoints, with paths taken from VoucherApiPaths.
 * getMyVoucherList and exchangeVoucher return Observable<Response<RespInfo<..>>>, while the rest
 * return Call<RespInfo<..>>, so each caller must handle the shape of the method it uses.
 * getVoucher sends an id to a uservoucher path, and receiveVoucherById sends voucherId to an
 * operation path. The three detail calls share VoucherDetailResponse, but each id must come from
 * the list that matches its path. getUsableVouchers sends the HashMap as given; nothing here
 * checks its keys.
 */
public interface VoucherApi {

    /**
     * 我的优惠券列表
     */
    @GET(VoucherApiPaths.myVoucherListPath)
    Observable<Response<RespInfo<List<VoucherListResponse>>>> getMyVoucherList(@Query("pageNo") int pageNo,
                                                               @Query("pageSize") int pageSize, @Query("searchType") int type);


    /**
     * 我的优惠券数量
     */
    @GET(VoucherApiPaths.myVoucherCountPath)
    Call<RespInfo<Integer>> getMyVoucherCount();

    /**
     * 赠送给我的优惠券
     */
    @GET(VoucherApiPaths.voucherToMePath)
    Call<RespInfo<List<MyVoucherResponse>>> getVoucherToMe(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 场馆优惠券列表
     */
    @GET(VoucherApiPaths.venueVoucherPath)
    Call<RespInfo<List<VoucherVenueResponse>>> getVenueVouchers(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("venueId") String venueId);

    /**
     *  领优惠券
     */
    @PUT(VoucherApiPaths.getVoucherPath)
    Call<RespInfo<String>> getVoucher(@Query("id") String id);

    /**
     * 可使用的优惠券列表
     * */
    @POST(VoucherApiPaths.usableVoucherPath)
    Call<RespInfo<VoucherListResponse_new>> getUsableVouchers(@Body HashMap params);

    /**
     * 弹出新人有礼
     * */
    @POST(VoucherApiPaths.registTipPath)
    Call<RespInfo<VoucherPresentResp>> getRegistTip();


    /**
     * 领取优惠券
     * */
    @POST(VoucherApiPaths.receiveVoucherPath)
    Call<RespInfo<String>> receiveVoucherById( @Query("voucherId") String voucherId);

    /**
     * 是否计时计费
     * */
    @GET(VoucherApiPaths.usingModelPath)
    Call<RespInfo<UsingModelResponse>> getUsingModel( @Path("venueId")String venueId);

    /**
     * 个人优惠券详情
     * */
    @GET(VoucherApiPaths.voucherDetailPath)
    Call<RespInfo<VoucherDetailResponse>> getVoucherDetail(@Path("id")String id);
    /**
     * 场馆优惠券详情
     * */
    @GET(VoucherApiPaths.venueVoucherDetailPath)
    Call<RespInfo<VoucherDetailResponse>> getVenueVoucherDetail(@Path("id")String id);

    /**
     * 系统优惠券详情
     * */
    @GET(VoucherApiPaths.sysMyVoucherDetailPath)
    Call<RespInfo<VoucherDetailResponse>> getSysVoucherDetail(@Path("id")String id);

    /**
     * 兑换优惠券
     * */
    @POST(VoucherApiPaths.exchangeVoucherPath)
    Observable<Response<RespInfo<VoucherList>>> exchangeVoucher(@Path("voucherCode") String voucherCode);

}
