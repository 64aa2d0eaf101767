/*
 * Declares the wallet, payment, consumption-history, withdrawal and bank-card endpoints as a
 * Retrofit interface, built on the path constants in WalletPaths. Each method returns a Call
 * wrapping a RespInfo envelope, and no request is made until that Call is executed or enqueued.
 * Paths are reused across verbs: on the withdrawal path, PUT submits a withdrawal and GET pages
 * through past withdrawals; on the bank-card path, GET reads the card and PUT binds one. Paged
 * lists take pageNo and pageSize as query parameters. updateUserBankCard substitutes its id
 * argument into the {id} segment of its path.
 */
package com.caltatia.venue.customer.wallet.service;

import com.caltatia.venue.customer.wallet.WalletPaths;
import com.caltatia.venue.customer.wallet.request.BindBankCardBody;
import com.caltatia.venue.customer.wallet.request.CodeBody;
import com.caltatia.venue.customer.wallet.request.ResetPasswordBody;
import com.caltatia.venue.customer.wallet.request.ResetPasswordPhoneBody;
import com.caltatia.venue.customer.wallet.request.ValidMobileBody;
import com.caltatia.venue.customer.wallet.response.BankListResponse;
import com.caltatia.venue.customer.wallet.response.MyWalletResponse;
import com.caltatia.venue.customer.wallet.response.UserBankCardResponse;
import com.caltatia.venue.customer.wallet.response.UserCaseRegisterResponse;
import com.caltatia.venue.customer.wallet.response.UserConsumptionResponse;
import com.caltatia.venue.customer.wallet.response.ValidPasswordResponse;
import com.alnovex.app.library.bean.RespInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 钱包、提现、银行卡接口
 */

public interface WalletApi {
    //我的钱包
    @GET(WalletPaths.SET_PASSWORD_PATH)
    Call<RespInfo<MyWalletResponse>> getMyWallet();

    /**
     * 设置支付密码
     *
     * @param password
     * @return
     */
    @POST(WalletPaths.SET_PASSWORD_PATH)
    Call<RespInfo<String>> setPassword(@Query("password") String password);

    /**
     * 重置支付密码
     *
     * @param body
     * @return
     */
    @POST(WalletPaths.RESET_PASSWORD_PATH)
    Call<RespInfo<String>> resetPassword(@Body ResetPasswordBody body);


    /**
     * 重置支付密码，找会
     *
     * @param body
     * @return
     */
    @POST(WalletPaths.RESET_PASSWORD_BY_PHONE_PATH)
    Call<RespInfo<String>> resetPasswordByPhone(@Body ResetPasswordPhoneBody body);

    /************
     * 支付
     *******************/
    /**
     * 钱包支付
     */
    @POST(WalletPaths.PAY_BY_WALLET_PATH)
    Call<RespInfo<String>> payByWallet(@Query("password") String password,@Query("orderNo")String orderNo);

    /************
     * 消费记录
     *******************/
    //消费记录
    @GET(WalletPaths.USER_CONSUMPTION_PATH)
    Call<RespInfo<List<UserConsumptionResponse>>> getUserConsumption(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /************
     * 提现相关接口
     *******************/
    //查看银行卡
    @GET(WalletPaths.USER_BANK_CARD_PATH)
    Call<RespInfo<UserBankCardResponse>> getBankCard();

    /**
     * 发送验证码
     */
    @POST(WalletPaths.SEND_VERIFICATION_CODE_PATH)
    Call<RespInfo<String>> sendVerificationCode(@Body CodeBody body);

    /**
     * 检查验证码
     *
     * @param code
     * @return
     */
    @POST(WalletPaths.VALID_MOBILE_PATH)
    Call<RespInfo<String>> validMobile(@Body ValidMobileBody code);

    /**
     * 验证密码
     */
    @POST(WalletPaths.VALID_PASSWORD_PATH)
    Call<RespInfo<ValidPasswordResponse>> validPassword(@Query("password") String password);

    /**
     * 修改银行卡
     *
     * @param id
     * @param body
     * @return
     */
    @POST(WalletPaths.UPDATE_BANK_CARD_PATH)
    Call<RespInfo<UserBankCardResponse>> updateUserBankCard(@Path("id") String id,@Body BindBankCardBody body);


    /**
     * 提现申请
     */
    @PUT(WalletPaths.USER_CASE_REGISTER_PATH)
    Call<RespInfo<String>> submitCashWithdrawal(@Query("money") String money, @Query("serviceCharge") String serviceCharge);


    //提现记录
    @GET(WalletPaths.USER_CASE_REGISTER_PATH)
    Call<RespInfo<List<UserCaseRegisterResponse>>> getCashRecords(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 绑定银行卡
     */
    @PUT(WalletPaths.USER_BANK_CARD_PATH)
    Call<RespInfo<String>> bindBankCard(@Body BindBankCardBody body);
    /**
     * Takes no parameters and returns the full bank list, whose entries BankListAdapter renders
     * with their names and an icon looked up by id.
     */
    @GET(WalletPaths.BANK_LIST_PATH)
    Call<RespInfo<List<BankListResponse>>> getBankList();


    /**
     * 验证支付密码---PIN码
     */
    @POST(WalletPaths.VALID_PAY_PASSWORD_PATH)
    Call<RespInfo<ValidPasswordResponse>> validPayPassword(@Query("password") String password);
}
