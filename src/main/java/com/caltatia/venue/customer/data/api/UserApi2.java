/*
 * Declares the Retrofit endpoints for user accounts: profile and detail lookups, following and
 * followers, the blacklist, tags, pairing history, relations, tasks and level details. Most calls
 * identify another user by an account string sent as a path segment or query value, while the "my"
 * variants rely on the session and take only paging. The get and update profile methods share
 * PersonalProfileResponse, so an object read by getPersonalProfile has the type
 * updatePersonalProfile sends as its JSON body. searchFriends is the only method that sends paging
 * as query values together with a body. Methods returning Observable<Response<...>> emit HTTP
 * error statuses as items, while Call methods return nothing until executed or enqueued.
 */
package com.caltatia.venue.customer.data.api;

import io.reactivex.Observable;

import com.caltatia.venue.customer.bean.request.mine.my.UserSearchReq;
import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;
import com.caltatia.venue.customer.bean.response.mine.My.CharacterResponse;
import com.caltatia.venue.customer.bean.response.mine.My.EachOtherResponse;
import com.caltatia.venue.customer.bean.response.mine.My.EmotionalResponse;
import com.caltatia.venue.customer.bean.response.mine.My.InsertTagResponse;
import com.caltatia.venue.customer.bean.response.mine.My.LabelsResponse;
import com.caltatia.venue.customer.bean.response.mine.My.LevelDetialsResponse;
import com.caltatia.venue.customer.bean.response.mine.My.MotilityListResponse;
import com.caltatia.venue.customer.bean.response.mine.My.MyAttentionResponse;
import com.caltatia.venue.customer.bean.response.mine.My.MyDetailsInformationResponse;
import com.caltatia.venue.customer.bean.response.mine.My.PairHistoryResponse;
import com.caltatia.venue.customer.bean.response.mine.My.PersonalProfileResponse;
import com.caltatia.venue.customer.bean.response.mine.My.PrettyBigFeetResponse;
import com.caltatia.venue.customer.bean.response.mine.My.RelationResponse;
import com.caltatia.venue.customer.bean.response.mine.My.TaskListResponse;
import com.caltatia.venue.customer.bean.response.mine.My.TestPairResponse;
import com.caltatia.venue.customer.bean.response.mine.My.UserRecommendResp;
import com.caltatia.venue.customer.bean.response.mine.My.UserSearchResp;
import com.caltatia.venue.customer.bean.response.move.ReportTypeResponse;
import com.caltatia.venue.customer.bean.response.post.PostsResponse;
import com.alnovex.app.library.bean.RespInfo;

import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 用户相关接口
 */
public interface UserApi2 {


    /**
     * 获取 个人中心-我的详情
     */
    @GET("user/user/userDitail/{account}")
    Observable<Response<RespInfo<MyDetailsInformationResponse>>> getUserDetails(@Path("account") String account);

    /*获取我的积分列表
    */
    @GET("society/veAccBill/motilityList")
    Call<RespInfo<List<MotilityListResponse>>> getMotilityList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("type") int type);

    /**
     * 获取二维码
     */
    @GET("user/user/getQRcode")
    Call<RespInfo<PrettyBigFeetResponse>> getQrCode();

    /**
     * 添加关注
     */
    @POST("society/userCare/add")
    Observable<Response<RespInfo<String>>> addFollowing(@Query("account") String account);

    /**
     * 取消关注
     */
    @DELETE("society/userCare/delete")
    Observable<Response<RespInfo<String>>> removeFollowing(@Query("account") String account);


    /**
     * 获取我关注的人
     * 入参
     * pageNo:分页页号
     * pageSize:分页大小
     */
    @GET("society/userCare/myCareGets")
    Observable<Response<RespInfo<MyAttentionResponse>>> getMyFollowing(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取用户关注的人
     * 入参
     * pageNo:分页页号
     * pageSize:分页大小
     * account:账号
     */
    @GET("society/userCare/careGets")
    Observable<Response<RespInfo<MyAttentionResponse>>> getFollowingOf(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("account") String account);

    /**
     * 获取用户的帖子
     * 入参
     * pageNo:分页页号
     * pageSize:分页大小
     * account:用户账号
     */
    @GET("society/userShow/getsByAccount")
    Observable<Response<RespInfo<PostsResponse>>> getPostsByAccount(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("account") String account);

    /**
     * 获取我的帖子
     */
    @GET("society/userShow/myGets")
    Observable<Response<RespInfo<PostsResponse>>> getMyPosts(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 获取我的粉丝
     * 入参
     * pageNo:分页页号
     * pageSize:分页大小
     */
    @GET("society/userCare/careMeGets")
    Observable<Response<RespInfo<MyAttentionResponse>>> getFollowers(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 获取用户的粉丝
     * 入参
     * pageNo:分页页号
     * pageSize:分页大小
     * account:用户账号
     */
    @GET("society/userCare/gets")
    Observable<Response<RespInfo<MyAttentionResponse>>> getFollowersOf(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("account") String account);


    /**
     * 更新个人资料
     */
    @POST("user/user/personalprofile")
    Call<RespInfo<String>> updatePersonalProfile(@Body PersonalProfileResponse response);


    /**
     * 添加拉黑
     * 入参
     * account:对方用户账号
     */
    @POST("society/userBlackList/add")
    Call<RespInfo<String>> addToBlackList(@Query("account") String account);

    /**
     * 获取个人资料
     */
    @GET("user/user/personalprofile")
    Call<RespInfo<PersonalProfileResponse>> getPersonalProfile();

    /**
     * 获取拉黑名单
     * 入参
     * pageNo:分页页号
     * pageSize:分页大小
     */
    @GET("society/userBlackList/gets")
    Observable<Response<RespInfo<MyAttentionResponse>>> getBlackList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 删除黑名单
     * account:对方用户账号
     */
    @DELETE("society/userBlackList/delete")
    Observable<Response<RespInfo<String>>> removeFromBlackList(@Query("account") String account);

    /**
     * 获取全部运动类型
     */
    @GET("venue/venueSportsType/findAllSportType")
    Observable<Response<RespInfo<List<SportTypeResponse>>>> getAllSportTypes();


    /**
     * 获取用户的标签
     *
     * @param pageNo   页号
     * @param pageSize 页面大小
     * @return 用户的标签
     */
    @GET("user/tag/tags")
    Observable<Response<RespInfo<LabelsResponse>>> getTags(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取推荐的用户
     */
    @POST("user/user/recommend")
    Call<RespInfo<List<UserRecommendResp>>> getRecommendedUsers(@Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 插入标签
     *
     * @param name 标签名
     */

    @PUT("user/tag/insertTag")
    Call<RespInfo<InsertTagResponse>> addTag(@Query("tagName") String name);


    /**
     * 获取与我相互关注的人
     */
    @GET("society/userCare/eachOtherGets")
    Call<RespInfo<EachOtherResponse>> getMutualFollows(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 添加投诉
     */
    @Multipart
    @POST("society/userComplaint/addUserShowComplaint")
    Call<RespInfo<String>> reportUserShow(@PartMap Map<String, RequestBody> params);

    /**
     * 获取配对历史
     */
    @GET("society/userMatchingHistory/gets")
    Call<RespInfo<PairHistoryResponse>> getPairHistory(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取搜索结果
     */
    @POST("user/user/friend")
    Observable<Response<RespInfo<List<UserSearchResp>>>> searchFriends(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                                  @Body UserSearchReq req);



    /**
     * 戳一戳
     *
     * @param account 账号
     */

    @POST("society/vePoke/add")
    Call<RespInfo<String>> pokeUser(@Query("account") String account);



    /**
     * 添加配对历史
     */

    @POST("society/userMatchingHistory/add")
    Call<RespInfo<TestPairResponse>> addPairHistory(@Query("account") String account);

    /**
     * 确认关系
     */

    @POST("society/userRelation/affirm")
    Call<RespInfo<String>> confirmRelation(@Query("status") int status, @Query("id") String id);

    /**
     * 获取投诉类型
     */
    @GET("society/userComplaint/typeGets")
    Call<RespInfo<List<ReportTypeResponse>>> getReportTypes();

    /**
     * 获取性格信息
     */
    @GET("user/tag/personality/{account}")
    Call<RespInfo<CharacterResponse>> getPersonality(@Path("account") String account);

    /**
     * 情绪指数列表
     */
    @GET("user/bmi/emotionallist")
    Call<RespInfo<List<EmotionalResponse>>> getEmotionalList();

    /**
     * Ends a relation with a POST rather than a DELETE, sending account and type as query
     * parameters. Here type is a String, while confirmRelation sends its status as an int.
     * Retrofit turns each value into text with toString(), and it leaves a parameter out of the
     * URL when its argument is null.
     */
    @POST("society/userRelation/remove")
    Call<RespInfo<String>> removeRelation(@Query("account") String account, @Query("type") String type);


    /**
     * 体型列表
     */
    @GET("user/bmi/figurelist")
    Call<RespInfo<List<SportTypeResponse>>> getFigureList();


    /**
     * Takes no arguments, so the server chooses which relations to return. The reply is read into
     * RelationResponse. When the Call finishes with a non-2xx status, Retrofit's Response.body()
     * is null and the payload is in errorBody(), so callers should check isSuccessful() before
     * reading the RespInfo.
     */
    @GET("society/userRelation/gets")
    Call<RespInfo<RelationResponse>> getRelations();

    /**
     * 获取任务列表
     */
    @GET("society/veTask/tasklist")
    Call<RespInfo<TaskListResponse>> getTaskList();


    /**
     * 查询任务状态
     *
     * @param taskId 任务id
     * @return 任务状态
     */
    @POST("society/veTask/getTaskStatus/{taskId}")
    Call<RespInfo<Integer>> getTaskStatus(@Path("taskId") String taskId);

    /**
     * 获取推荐人id
     */
    @GET("inviter")
    Call<RespInfo<String>> getInviter();


    /**
     * 获取等级详情
     */
    @GET("society/veGrade/levelDetail")
    Call<RespInfo<LevelDetialsResponse>> getLevelDetail();

}
