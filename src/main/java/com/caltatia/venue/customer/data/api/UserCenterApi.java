package com.caltatia.venue.customer.data.api;

import c.a.x;

import com.caltatia.venue.customer.bean.request.mine.UserVenueCommentsBody;
import com.caltatia.venue.customer.bean.request.user.AddCommentBody;
import com.caltatia.venue.customer.bean.request.user.LocationBody;
import com.caltatia.venue.customer.bean.response.activity.ActivitiesResponse;
import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.bean.response.mine.MyVenueCommentsResponse;
import com.caltatia.venue.customer.bean.response.user.AddCollectResponse;
import com.caltatia.venue.customer.bean.response.user.DeleteCollectResponse;
import com.caltatia.venue.customer.bean.response.user.PushMessageCountResponse;
import com.caltatia.venue.customer.bean.response.user.UserDonateStepRankingResponse;
import com.alnovex.app.library.bean.RespInfo;

import java.util.List;

/**
 * User-centre calls for activities, push messages, collections and reviews. A path segment in
 * braces is filled from the parameter whose key matches the brace name, so the two must be renamed
 * together. getAgreementUpdateTime fills {type} from an argument named id. The collection paths
 * spell veUserColllection with three l's, and changing that spelling changes the URL sent.
 * deleteCollection and deleteVenueCollection send the same request and expect the same reply type.
 * getMyActivities passes pageNo and pageSize under k.c.c_2, while getMyCollectionVenues passes
 * them under k.c.t together with a LocationBody.
 */
public interface UserCenterApi {

    /**
     * 我的活动
     */
    @k.c.e_2
    @k.c.o(a = "marketing/activity/myList")
    x<k.m<RespInfo<List<ActivitiesResponse>>>> getMyActivities(@k.c.c_2(a = "pageNo") int pageNo, @k.c.c_2(a = "pageSize") int pageSize);

    /**
     * 获取用户的推送信息数量
     */
    @k.c.o(a = "notice/ve_push")
    x<k.m<RespInfo<PushMessageCountResponse>>> getPushMessageCount();

    /**
     * 我收藏的场馆
     */
    @k.c.o(a = "venue/venue/getMyCollectionVenue2")
    x<k.m<RespInfo<List<FilterResponse>>>> getMyCollectionVenues(@k.c.t(a = "pageNo") int pageNo, @k.c.t(a = "pageSize") int pageSize, @k.c.a_2 LocationBody req);

    /**
     * 获取 用户 来自于场馆的 点评
     */
    @k.c.o(a = "judge/myJudge/list")
    x<k.m<RespInfo<List<MyVenueCommentsResponse>>>> getMyVenueComments(@k.c.a_2 UserVenueCommentsBody req);

    /**
     * 新增点评
     */
    @k.c.o(a = "judge/myJudge/add")
    x<k.m<RespInfo<String>>> addComment(@k.c.a_2 AddCommentBody req);


    /**
     * 新增收藏 场馆
     */
    @k.c.o(a = "venue/veUserColllection/addUserCollection")
    x<k.m<RespInfo<AddCollectResponse>>> addCollection(@k.c.t(a = "venueId") String venueId);

    /**
     * 用户的排行榜
     */
    @k.c.f_2(a = "step/donation/getUserRank")
    x<k.m<RespInfo<UserDonateStepRankingResponse>>> getUserDonateRank();

    /**
     * 删除场馆收藏
     */
    @k.c.o(a = "venue/veUserColllection/deleteCollection/{venueId}")
    x<k.m<RespInfo<DeleteCollectResponse>>> deleteCollection(@k.c.s(a = "venueId") String venueId);

    /**
     * 删除（取消）场馆收藏
     */
    @k.c.o(a = "venue/veUserColllection/deleteCollection/{venueId}")
    x<k.m<RespInfo<DeleteCollectResponse>>> deleteVenueCollection(@k.c.s(a = "venueId") String venueId);

    /**
     * 删除推送信息
     */
    @k.c.b_2(a = "notice/push/{id}")
    x<k.m<RespInfo<String>>> deletePush(@k.c.s(a = "id") String id);

    /**
     * 标记已读
     */
    @k.c.o(a = "notice/push/read/{id}")
    x<k.m<RespInfo<String>>> markPushRead(@k.c.s(a = "id") String id);

    /**
     * 获取协议更新时间
     */
    @k.c.f_2(a = "user/veAgreement/agreementUpdateTime/{type}")
    x<k.m<RespInfo<String>>> getAgreementUpdateTime(@k.c.s(a = "type") String id);


    /**
     * 删除我的点评
     */
    @k.c.f_2(a = "judge/myJudge/delete/{id}")
    x<k.m<RespInfo<String>>> deleteMyJudge(@k.c.s(a = "id") String id);
}
