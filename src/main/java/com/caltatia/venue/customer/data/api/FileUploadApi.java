package com.caltatia.venue.customer.data.api;

import com.caltatia.venue.customer.bean.response.RecodrResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Url;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * @desc 通用文件上传接口
 */
public interface FileUploadApi {
    
    /**
     * 上传文件
     */
    @Multipart
    @POST
    Call<RecodrResponse> uploadFile(@Url String url, @Part MultipartBody.Part requestBody);
    
}
