/*
 * Collects the relative server paths for wallet, withdrawal and bank-card calls as compile-time
 * String constants, which is what lets WalletApi use them as Retrofit annotation values.
 * UPDATE_BANK_CARD_PATH carries an {id} placeholder that the matching @Path parameter fills in.
 * Several paths serve more than one call, and the calls are told apart by HTTP method.
 */
package com.caltatia.venue.customer.wallet;

/**
 * 钱包、提现、银行卡接口Url
 */

public class WalletPaths {
    /*********钱包*************/
    //我的钱包
    public static final String SET_PASSWORD_PATH = "apiUserWallet/myWallet/setPassword";
    //消费记录
    public static final String USER_CONSUMPTION_PATH = "apiUserWallet/userConsumption";

    /************提现相关接口**************/
    //提现记录
    public static final String USER_CASE_REGISTER_PATH = "apiUserWallet/userCaseRegister";
    //查看银行卡
    public static final String USER_BANK_CARD_PATH = "apiUserWallet/userBankCard";
    //修改银行卡
    public static final String UPDATE_BANK_CARD_PATH = "user/myWallet/updateUserBankCard/{id}";
    //发送验证码
    public static final String SEND_VERIFICATION_CODE_PATH = "apiUserWallet/sendVerificationCode2";
    //检查验证码
    public static final String VALID_MOBILE_PATH = "apiUserWallet/validMobile";
    //绑定银行卡列表
    public static final String BANK_LIST_PATH = "venue/banklist";
    //设置或重置密码
    public static final String SET_PASSWORD_ALT_PATH = "apiUserWallet/myWallet/setPassword";
    //验证密码
    public static final String VALID_PASSWORD_PATH = "apiUserWallet/myWallet/valid";
    //重置密码
    public static final String RESET_PASSWORD_PATH = "userWallet/myWallet/resetPassword";
    //忘记密码
    public static final String RESET_PASSWORD_BY_PHONE_PATH = "apiUserWallet/myWallet/resetPasswordByPhone";


    /**
     * 验证支付密码
     */
    public static final String VALID_PAY_PASSWORD_PATH = "pay/validPayPassword";
    /**
     * Used by payByWallet, which sends the password and orderNo as query parameters on a POST.
     */
    public static final String PAY_BY_WALLET_PATH = "apiUserWallet/payByWallet";
}
