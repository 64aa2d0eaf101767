package com.caltatia.venue.customer.associator.api;

import c.a.x;

import com.caltatia.venue.customer.associator.request.AssociatorPurchaseCardBody;
import com.caltatia.venue.customer.associator.request.AssociatorRechargeBody;
import com.caltatia.venue.customer.associator.response.AssociatorCardResponse;
import com.caltatia.venue.customer.associator.response.OrderResponse;
import com.alnovex.app.library.bean.RespInfo;

import java.util.List;

import k.b_2;
import k.c.a_2;
import k.c.f_2;
import k.c.p;
import k.c.s;
import k.c.t;
import k.m;

/**
 * Each method's annotation path is relative to the base address the caller configures.
 */
public interface AssociatorApi {
    /**
     * Lists the cards a venue offers. The id argument is sent under the name venueId.
     */
    @f_2(a = "associator/associatorCardSpecificType/veAssociatorCard/list")
    x<m<RespInfo<List<AssociatorCardResponse>>>> getVeCardList(@t(a = "pageNo") int pageNo,
                                                               @t(a = "pageSize") int pageSize,
                                                               @t(a = "venueId") String id);

    @f_2(a = "member/memberCard/myCardlist")
    x<m<RespInfo<List<AssociatorCardResponse>>>> getMyCardList(@t(a = "pageNo") int pageNo,
                                                               @t(a = "pageSize") int pageSize);

    @p(a = "order/userorder/buyCard")
    b_2<RespInfo<OrderResponse>> purchaseCard(@a_2 AssociatorPurchaseCardBody body);

    @f_2(a = "sysVoucher/myCard/{cardNo}")
    b_2<RespInfo<AssociatorCardResponse>> getSysVoucherCard(@s(a = "cardNo") String cardNo);

    /**
     * Unlike getSysVoucherCard, cardNo here uses the same binding as the paging values and is not
     * placed in the path.
     */
    @f_2(a = "associator/associatorCard/myCard")
    b_2<RespInfo<AssociatorCardResponse>> getMyCard(@t(a = "cardNo") String cardNo);

    /**
     * cardNo fills the {cardNo} segment of the path, and the body is passed separately.
     */
    @p(a = "order/userorder/reCharge/{cardNo}")
    b_2<RespInfo<OrderResponse>> rechargeCard(@s(a = "cardNo") String cardNo, @a_2 AssociatorRechargeBody body);
}
