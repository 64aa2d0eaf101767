package com.caltatia.venue.customer.data.api;

import com.caltatia.venue.customer.bean.response.RecodrResponse;

import i.y;

import k.c.x;

/**
 * @desc 通用文件上传接口
 */
public interface FileUploadApi {
    
    /**
     * 上传文件
     */
    @k.c.l_2
    @k.c.o
    k.b_2<RecodrResponse> uploadFile(@x String url, @k.c.q y.b_2 requestBody);
    
}
