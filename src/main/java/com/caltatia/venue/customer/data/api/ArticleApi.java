package com.caltatia.venue.customer.data.api;

import c.a.x;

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

/**
 * @描述 网络请求api:资讯相关
 */
public interface ArticleApi {


    /**
     * 获取资讯类型
     *
     * @return 文章类型集合
     */
    @k.c.f_2(a = "content/article/type/list")
    x<k.m<RespInfo<List<ArticleTypeResp>>>> getArticleTypes();

    /**
     * 查询文章列表
     *
     * @param req 请求参数
     * @return 文章集合
     */
    @k.c.o(a = "content/article/find/list")
    x<k.m<RespInfo<List<ArticleResp>>>> findArticles(@k.c.a_2 ListArticleReq req);

    /**
     * 查询文章详情
     *
     * @param id 文章id
     * @return 文章详情
     */
    @k.c.f_2(a = "content/article/info/{id}")
    x<k.m<RespInfo<ArticleDetailResponse>>> getArticleDetail(@k.c.s(a = "id") String id);

    /**
     * 评论文章
     *
     * @param body 评论详情
     * @return 返回评论id
     */
    @k.c.o(a = "content/article/judge")
    k.b_2<RespInfo<AddArticleCommentResponse>> addArticleComment(@k.c.a_2 AddArticleCommentBody body);

    /**
     * 点赞或踩评论
     *
     * @param id       评论id
     * @param isUseFul 1 点赞  0踩
     * @return 操作结果
     */
    @k.c.o(a = "content/article/comment/{id}/{isUseFul}")
    k.b_2<RespInfo<LikeOrDislikeArticleResponse>> likeOrDislikeComment(@k.c.s(a = "id") String id,
                                                                       @k.c.s(a = "isUseFul") int isUseFul);

    /**
     * 查询文章评论点赞踩数据
     *
     * @param id       ID
     * @param pageNo   页码
     * @param pageSize 页數
     * @return 文章评論数据
     */
    @Deprecated
    @k.c.o(a = "content/article/getCommentList")
    k.b_2<RespInfo<List<ArticleCommentsResponse>>> getArticleComments(@k.c.t(a = "id") String id,
                                                                      @k.c.t(a = "pageNo") int pageNo,
                                                                      @k.c.t(a = "pageSize") int pageSize);

    /**
     * 接口功能：文章详情获取H5链接地址
     *
     * @param id 文章id
     * @return H5链接地址
     */
    @k.c.f_2(a = "content/article/findArticleUrl")
    x<k.m<RespInfo<ArticleDetailH5Response>>> getArticleDetailH5(@k.c.t(a = "id") String id);

    /**
     * 查询文章评论数据
     *
     * @param id       ID
     * @param pageNo   页码
     * @param pageSize 页數
     * @return 文章评論数据
     */
    @k.c.o(a = "content/article/getCommentList")
    k.b_2<RespInfo<List<ArticleComentResp>>> getArticleCommentList(@k.c.t(a = "id") String id,
                                                                   @k.c.t(a = "pageNo") int pageNo,
                                                                   @k.c.t(a = "pageSize") int pageSize);

    /**
     * 删除评论点赞
     *
     * @param id 评论id
     * @return 删除信息
     */
    @k.c.b_2(a = "content/article/judge/{id}/delete")
    k.b_2<RespInfo<String>> deleteArticleJudge(@k.c.s(a = "id") String id);

    /**
     * 点赞评论
     *
     * @param id 评论id
     * @return 点赞信息
     */
    @k.c.o(a = "content/article/comment/{id}/judge")
    k.b_2<RespInfo<AddOrCancelArticleCommentLikeResponse>> judgeArticleComment(@k.c.s(a = "id") String id);


    /**
     * 咨询banner栏
     *
     * @param type banner栏目对应类型"information"-->资讯
     * @return banner列表
     */
    @k.c.f_2(a = "content/banner/banner/list")
    k.b_2<RespInfo<List<BannerResp>>> getBanners(@k.c.t(a = "type") String type);
}
