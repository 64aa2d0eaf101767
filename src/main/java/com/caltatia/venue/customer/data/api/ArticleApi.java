package com.caltatia.venue.customer.data.api;

import io.reactivex.Observable;

import com.caltatia.venue.customer.bean.request.article.AddArticleCommentBody;
import com.caltatia.venue.customer.bean.request.article.ListArticleReq;
import com.caltatia.venue.customer.bean.response.article.AddArticleCommentResponse;
import com.caltatia.venue.customer.bean.response.article.AddOrCancelArticleCommentLikeResponse;
import com.caltatia.venue.customer.bean.response.article.ArticleComentResp;
import com.caltatia.venue.customer.bean.response.article.ArticleCommentsResponse;
import com.caltatia.venue.customer.bean.response.article.ArticleDetailH5Response;
import com.caltatia.venue.customer.bean.response.article.ArticleDetailResponse;
import com.caltatia.venue.customer.bean.response.article.ArticleResp;
import com.caltatia.venue.customer.bean.response.article.ArticleTypeResp;
import com.caltatia.venue.customer.bean.response.article.BannerResp;
import com.caltatia.venue.customer.bean.response.article.LikeOrDislikeArticleResponse;
import com.alnovex.app.library.bean.RespInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @描述 网络请求api:资讯相关
 */
public interface ArticleApi {


    /**
     * 获取资讯类型
     *
     * @return 文章类型集合
     */
    @GET("content/article/type/list")
    Observable<Response<RespInfo<List<ArticleTypeResp>>>> getArticleTypes();

    /**
     * 查询文章列表
     *
     * @param req 请求参数
     * @return 文章集合
     */
    @POST("content/article/find/list")
    Observable<Response<RespInfo<List<ArticleResp>>>> findArticles(@Body ListArticleReq req);

    /**
     * 查询文章详情
     *
     * @param id 文章id
     * @return 文章详情
     */
    @GET("content/article/info/{id}")
    Observable<Response<RespInfo<ArticleDetailResponse>>> getArticleDetail(@Path("id") String id);

    /**
     * 评论文章
     *
     * @param body 评论详情
     * @return 返回评论id
     */
    @POST("content/article/judge")
    Call<RespInfo<AddArticleCommentResponse>> addArticleComment(@Body AddArticleCommentBody body);

    /**
     * 点赞或踩评论
     *
     * @param id       评论id
     * @param isUseFul 1 点赞  0踩
     * @return 操作结果
     */
    @POST("content/article/comment/{id}/{isUseFul}")
    Call<RespInfo<LikeOrDislikeArticleResponse>> likeOrDislikeComment(@Path("id") String id,
                                                                       @Path("isUseFul") int isUseFul);

    /**
     * 查询文章评论点赞踩数据
     *
     * @param id       ID
     * @param pageNo   页码
     * @param pageSize 页數
     * @return 文章评論数据
     */
    @Deprecated
    @POST("content/article/getCommentList")
    Call<RespInfo<List<ArticleCommentsResponse>>> getArticleComments(@Query("id") String id,
                                                                      @Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 接口功能：文章详情获取H5链接地址
     *
     * @param id 文章id
     * @return H5链接地址
     */
    @GET("content/article/findArticleUrl")
    Observable<Response<RespInfo<ArticleDetailH5Response>>> getArticleDetailH5(@Query("id") String id);

    /**
     * 查询文章评论数据
     *
     * @param id       ID
     * @param pageNo   页码
     * @param pageSize 页數
     * @return 文章评論数据
     */
    @POST("content/article/getCommentList")
    Call<RespInfo<List<ArticleComentResp>>> getArticleCommentList(@Query("id") String id,
                                                                   @Query("pageNo") int pageNo,
                                                                   @Query("pageSize") int pageSize);

    /**
     * 删除评论点赞
     *
     * @param id 评论id
     * @return 删除信息
     */
    @DELETE("content/article/judge/{id}/delete")
    Call<RespInfo<String>> deleteArticleJudge(@Path("id") String id);

    /**
     * 点赞评论
     *
     * @param id 评论id
     * @return 点赞信息
     */
    @POST("content/article/comment/{id}/judge")
    Call<RespInfo<AddOrCancelArticleCommentLikeResponse>> judgeArticleComment(@Path("id") String id);


    /**
     * 咨询banner栏
     *
     * @param type banner栏目对应类型"information"-->资讯
     * @return banner列表
     */
    @GET("content/banner/banner/list")
    Call<RespInfo<List<BannerResp>>> getBanners(@Query("type") String type);
}
