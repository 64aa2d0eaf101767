package com.caltatia.venue.customer.data.api;

import com.alnovex.app.library.bean.RespInfo;

/**
 * Single call; the IM sign arrives as a plain string inside RespInfo.
 */
public interface ImApi {
    /**
     * 获取IM签名信息
     */
    @k.c.f_2(a = "society/im/getSign")
    k.b_2<RespInfo<String>> getImSign();
}
