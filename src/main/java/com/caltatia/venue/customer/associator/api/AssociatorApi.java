/*
 * Declares the Retrofit endpoints for membership cards: the venue's card list, the user's own
 * cards, single-card lookups, buying a card and recharging one. The two paged list calls return
 * RxJava Observables of the raw HTTP Response, so callers can see the status as well as the
 * RespInfo body. The other calls return a Call that the caller must run itself. Buying and
 * recharging both answer with an OrderResponse.
 */
package com.caltatia.venue.customer.associator.api;

import io.reactivex.Observable;

import com.caltatia.venue.customer.associator.request.AssociatorPurchaseCardBody;
import com.caltatia.venue.customer.associator.request.AssociatorRechargeBody;
import com.caltatia.venue.customer.associator.response.AssociatorCardResponse;
import com.caltatia.venue.customer.associator.response.OrderResponse;
import com.alnovex.app.library.bean.RespInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Response;

public interface AssociatorApi {
    /**
     * Cards listed for one venue, paged by pageNo and pageSize.
     */
    @GET("associator/associatorCardSpecificType/veAssociatorCard/list")
    Observable<Response<RespInfo<List<AssociatorCardResponse>>>> getVeCardList(@Query("pageNo") int pageNo,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("venueId") String id);

    /**
     * Paged list of the current user's cards; no user parameter is sent, so the request itself
     * must identify the user.
     */
    @GET("member/memberCard/myCardlist")
    Observable<Response<RespInfo<List<AssociatorCardResponse>>>> getMyCardList(@Query("pageNo") int pageNo,
                                                               @Query("pageSize") int pageSize);

    /**
     * Sends the purchase body as a JSON-style request body with PUT.
     */
    @PUT("order/userorder/buyCard")
    Call<RespInfo<OrderResponse>> purchaseCard(@Body AssociatorPurchaseCardBody body);

    /**
     * cardNo is placed in the URL path, so it must not contain characters that break the path.
     */
    @GET("sysVoucher/myCard/{cardNo}")
    Call<RespInfo<AssociatorCardResponse>> getSysVoucherCard(@Path("cardNo") String cardNo);

    /**
     * Same response type as the voucher lookup, but this endpoint takes cardNo as a query
     * parameter.
     */
    @GET("associator/associatorCard/myCard")
    Call<RespInfo<AssociatorCardResponse>> getMyCard(@Query("cardNo") String cardNo);

    /**
     * Recharges the card named in the path, with the amount details in the body.
     */
    @PUT("order/userorder/reCharge/{cardNo}")
    Call<RespInfo<OrderResponse>> rechargeCard(@Path("cardNo") String cardNo, @Body AssociatorRechargeBody body);
}
