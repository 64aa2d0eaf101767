/*
 * Declares the Retrofit endpoints for posts (帖子), their comments and the replies to those
 * comments. Feed queries (nearby, all, hot, followed, single post) and post edits return
 * Observables of the full Response, while comment and reply operations return Calls that the
 * caller must execute or enqueue. Paging uses pageNo and pageSize on every list request. Adding a
 * like is a form-encoded POST carrying the id as a @Field, and removing it is a DELETE carrying
 * the same id as a @Query. The nearby feed's lng argument is sent under the query name "lon".
 */
package com.caltatia.venue.customer.data.api;

import io.reactivex.Observable;

import com.caltatia.venue.customer.bean.request.move.AddCommentBody;
import com.caltatia.venue.customer.bean.request.move.AddCommentReplyBody;
import com.caltatia.venue.customer.bean.response.move.CommentRepliesResponse;
import com.caltatia.venue.customer.bean.response.move.CommentsResponse;
import com.caltatia.venue.customer.bean.response.post.PostDetailResponse;
import com.caltatia.venue.customer.bean.response.post.PostsResponse;
import com.alnovex.app.library.bean.RespInfo;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * 帖子相关接口
 */

public interface PostApi {

    /**
     * 获取附近的帖子
     *
     * @param pageNo   页数
     * @param pageSize 分页大小
     * @param lng      经度
     * @param lat      纬度
     * @return 帖子实体
     */

    @GET("society/userShow/nearGets")
    Observable<Response<RespInfo<PostsResponse>>> getNearbyPosts(@Query("lon") String lng, @Query("lat") String lat, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取全部的帖子
     *
     * @param pageNo   页数
     * @param pageSize 分页大小
     * @return 帖子实体
     */
    @GET("society/userShow/getsAll")
    Observable<Response<RespInfo<PostsResponse>>> getAllPosts(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);



    /**
     * 获取热门帖子
     *
     * @param pageNo   页数
     * @param pageSize 分页大小
     * @return 帖子实体
     */

    @GET("society/userShow/hotGets")
    Observable<Response<RespInfo<PostsResponse>>> getHotPosts(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 获取关注的人的帖子
     *
     * @param pageNo   页数
     * @param pageSize 分页大小
     * @return 帖子实体
     */

    @GET("society/userShow/careGets")
    Observable<Response<RespInfo<PostsResponse>>> getCaredPosts(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 删除帖子
     * @param sid 帖子id
     */
    @DELETE("society/userShow/delete")
    Observable<Response<RespInfo<String>>> deletePost(@Query("id") String sid);

    /**
     * 帖子点赞
     */
    @FormUrlEncoded
    @POST("society/userShow/addLike")
    Observable<Response<RespInfo<String>>> addPostLike(@Field("sid") String sid);

    /**
     * 帖子取消点赞
     */
    @DELETE("society/userShow/delLike")
    Observable<Response<RespInfo<String>>> removePostLike(@Query("sid") String sid);

    /**
     * 获取帖子详情
     */
    @GET("society/userShow/get")
    Observable<Response<RespInfo<PostDetailResponse>>> getPost(@Query("id") String sid);

    /*
     *添加帖子
     */
    @Multipart
    @POST("society/userShow/add")
    Observable<Response<RespInfo<String>>> addPost(@PartMap Map<String, RequestBody> params, @Query("isWaterPick") int isWaterPick);

    /**
     * 评论回调
     */
    @PUT("society/userShowComment/callBack")
    Call<RespInfo<String>> sendCommentCallback();

    /**
     * 删除帖子评论
     */
    @DELETE("society/userShowComment/delete")
    Call<RespInfo<String>> deleteComment(@Query("id") String cid);

    /**
     * 删除评论回复
     */
    @DELETE("society/userShowCommentReply/delete")
    Call<RespInfo<String>> deleteCommentReply(@Query("id") String id);

    /**
     * 获取帖子评论
     */
    @GET("society/userShowComment/gets")
    Call<RespInfo<CommentsResponse>> getComments(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("sid") String sid);

    /**
     * 评论点赞
     */
    @FormUrlEncoded
    @POST("society/userShowComment/addLike")
    Call<RespInfo<String>> addCommentLike(@Field("cid") String cid);

    /**
     * 取消评论点赞
     */
    @DELETE("society/userShowComment/delLike")
    Call<RespInfo<String>> removeCommentLike(@Query("cid") String cid);

    /**
     * Sends AddCommentBody as the request body of a PUT, converted by the converter registered on
     * the Retrofit instance. Retrofit throws an IllegalArgumentException when the body argument is
     * null. The new comment can then be listed through getComments, paged by post id (sid).
     */
    @PUT("society/userShowComment/add")
    Call<RespInfo<String>> addComment(@Body AddCommentBody body);

    /**
     * 获取评论回复
     */
    @GET("society/userShowCommentReply/gets")
    Call<RespInfo<CommentRepliesResponse>> getCommentReplies(@Query("cid") String cid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Uses the same PUT-with-body pattern as addComment, but with AddCommentReplyBody. The replies
     * it creates are listed per comment through getCommentReplies using cid, and each is removed
     * through deleteCommentReply using its own id.
     */
    @PUT("society/userShowCommentReply/add")
    Call<RespInfo<String>> addCommentReply(@Body AddCommentReplyBody body);

}
