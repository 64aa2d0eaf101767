package com.caltatia.venue.customer.data.api;

import com.caltatia.venue.customer.bean.request.altas.ImgCommentLikeReq;
import com.caltatia.venue.customer.bean.request.altas.ImgCommentReq;
import com.caltatia.venue.customer.bean.response.altas.AltaImgResp;
import com.caltatia.venue.customer.bean.response.altas.AltaResp;
import com.caltatia.venue.customer.bean.response.altas.CommentImgResp;
import com.caltatia.venue.customer.bean.response.altas.ImgCommentLikeResp;
import com.caltatia.venue.customer.bean.response.altas.ImgCommentResp;
import com.alnovex.app.library.bean.RespInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * @描述 网络请求api: 场馆图集相关接口
 */
public interface VenueAtlasApi {
    /**
     * 获取场馆图集列表
     *
     * @param pageNo   页码
     * @param pageSize 页數
     * @return 场馆图集列表
     */
    @GET("venue/veAtlas/getVeAtlasPage")
    Call<RespInfo<List<AltaResp>>> getAtlasPage(@Query("pageNo") int pageNo,
                                                 @Query("pageSize") int pageSize);

    /**
     * 获取场馆图集的图片列表
     *
     * @param pageNo  页码
     * @param pageSize 页數
     * @param atlasId 图集ID
     * @return 场馆图集的图片列表
     */
    @GET("venue/veAtlas/getVeAtlasImagesList")
    Call<RespInfo<ArrayList<AltaImgResp>>> getAtlasImages(@Query("pageNo") int pageNo,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("atlasId") String atlasId);

    /**
     * 点赞图片评论
     *
     * @param imgCommentLikeReq 请求数据
     * @return 点赞结果
     */
    @PUT("venue/veAtlas/addVeAtlasImageCommonLike")
    Call<RespInfo<ImgCommentLikeResp>> likeAtlasImgComment(@Body ImgCommentLikeReq imgCommentLikeReq);

    /**
     * 添加图片评论
     *
     * @param imgCommentReq 请求数据
     * @return 添加图片评论
     */
    @PUT("venue/veAtlas/addVeAtlasImagesCommon")
    Call<RespInfo<CommentImgResp>> addAtlasImgComment(@Body ImgCommentReq imgCommentReq);

    /**
     * 删除图片评论
     *
     * @param id 图片评论ID
     * @return 删除结果
     */
    @POST("venue/veAtlas/deleteVeAtlasImageCommonById")
    Call<RespInfo<String>> deleteAtlasImgComment(@Query("id") String id);

    /**
     * 图片评论列表
     *
     * @param imageId 图片ID
     * @param pageNo  页码
     * @param pageSize 页數
     * @return 图片评论列表
     */
    @GET("venue/veAtlas/getVeAtlasImagesCommonList")
    Call<RespInfo<List<ImgCommentResp>>> getAtlasImgComments(@Query("imageId") String imageId,
                                                              @Query("pageNo") int pageNo,
                                                              @Query("pageSize") int pageSize);

}
