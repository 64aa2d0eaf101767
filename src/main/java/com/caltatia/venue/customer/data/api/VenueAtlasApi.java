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
    @k.c.f_2(a = "venue/veAtlas/getVeAtlasPage")
    k.b_2<RespInfo<List<AltaResp>>> getAtlasPage(@k.c.t(a = "pageNo") int pageNo,
                                                 @k.c.t(a = "pageSize") int pageSize);

    /**
     * 获取场馆图集的图片列表
     *
     * @param pageNo  页码
     * @param pageSize 页數
     * @param atlasId 图集ID
     * @return 场馆图集的图片列表
     */
    @k.c.f_2(a = "venue/veAtlas/getVeAtlasImagesList")
    k.b_2<RespInfo<ArrayList<AltaImgResp>>> getAtlasImages(@k.c.t(a = "pageNo") int pageNo,
                                                           @k.c.t(a = "pageSize") int pageSize,
                                                           @k.c.t(a = "atlasId") String atlasId);

    /**
     * 点赞图片评论
     *
     * @param imgCommentLikeReq 请求数据
     * @return 点赞结果
     */
    @k.c.p(a = "venue/veAtlas/addVeAtlasImageCommonLike")
    k.b_2<RespInfo<ImgCommentLikeResp>> likeAtlasImgComment(@k.c.a_2 ImgCommentLikeReq imgCommentLikeReq);

    /**
     * 添加图片评论
     *
     * @param imgCommentReq 请求数据
     * @return 添加图片评论
     */
    @k.c.p(a = "venue/veAtlas/addVeAtlasImagesCommon")
    k.b_2<RespInfo<CommentImgResp>> addAtlasImgComment(@k.c.a_2 ImgCommentReq imgCommentReq);

    /**
     * 删除图片评论
     *
     * @param id 图片评论ID
     * @return 删除结果
     */
    @k.c.o(a = "venue/veAtlas/deleteVeAtlasImageCommonById")
    k.b_2<RespInfo<String>> deleteAtlasImgComment(@k.c.t(a = "id") String id);

    /**
     * 图片评论列表
     *
     * @param imageId 图片ID
     * @param pageNo  页码
     * @param pageSize 页數
     * @return 图片评论列表
     */
    @k.c.f_2(a = "venue/veAtlas/getVeAtlasImagesCommonList")
    k.b_2<RespInfo<List<ImgCommentResp>>> getAtlasImgComments(@k.c.t(a = "imageId") String imageId,
                                                              @k.c.t(a = "pageNo") int pageNo,
                                                              @k.c.t(a = "pageSize") int pageSize);

}
