/*
 * Holds SDK-wide settings as static fields (credentials, session, upload thresholds, endpoint
 * routes) plus one shared instance that carries the token and its validity. getInstance lazily
 * restores that instance from the token cache file, or creates an empty one. The setters change
 * memory only, until save writes the instance back to the same path. Java serialization skips
 * static fields, so only the token and its validity persist across runs.
 */
package com.calreria.bigdata.bean;

import android.content.Context;

import com.calreria.bigdata.util.ObjectUtils;

import java.io.Serializable;

/**
 * 通用配置项 一些常用的参数在这里配置
 */
public class GlobalVariable implements Serializable{
    /* SDK 基础Log标签 */
    public static String TAG = "ZCBigData";
    /* 你申请的APP_ID */
    public static String APP_ID = "YOUR_APP_ID";
    /* 你申请的APP_KEY **/
    public static String APP_KEY = "YOUR_APP_KEY";
    /* SDK使用时存储的sessionId 由我们后台返回给你 操作的参数一次有效 下次打开app需要你们缓存这个SessionId */
    public static String SESSION_ID = "";
    /* 测试的上传起始设置*/
    public static String START_TIME = "";
    /* 测试的上传结束设置*/
    public static String END_TIME = "";
    /* 本地缓存条数达到该值时，强制通知更新 */
    public static int MAX_UPDATE_COUNT = 100;
    /* 本地缓存条数最小值， 小于该值的时候不会通知更新*/
    public static int MIN_UPDATE_COUNT = 5;
    /* token 的root路径*/
    private static final String HTTP_URL = "https://api.example/";
    /* 获取token的路由 */
    public static final String GET_TOKEN = HTTP_URL + "userAuth";
    /* 获取上传资源的路由 */
    public static final String UPDATE_EQUIPMENTINFO = HTTP_URL + "pushdata";
    /* 用于缓存token的文件路径 */
    private static String tokenPath = "ZCBigData_token.out";
    /* token有效期 时间戳格式 10位单位s 13位单位MS*/
    private long mTokenValidity = 0L;
    /* 缓存token  */
    private String mToken = "";
    //------------------单例模式  用于管理token----------------------
    private GlobalVariable(){
    }
    private static GlobalVariable sINTANCE;
    /**
     * Synchronized so that concurrent first calls cannot each read the file and end up with
     * separate instances.
     */
    public synchronized static GlobalVariable getInstance(){
        if(sINTANCE == null){
            Object obj = ObjectUtils.readObject(tokenPath);
            // A null result from readObject gives a fresh instance with an empty token and
            // validity 0.
            if(obj == null){
                sINTANCE = new GlobalVariable();
            }
            else{
                // The cast assumes the cache file holds a GlobalVariable; any other stored type
                // throws ClassCastException here.
                sINTANCE = (GlobalVariable) obj;
            }

        }
        return sINTANCE;
    }

    public long getTokenValidity() {
        return mTokenValidity;
    }

    public void setTokenValidity(long tokenValidity) {
        mTokenValidity = tokenValidity;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    /* 保存sINTANCE */
    public void save(Context context){
        // Writes the shared instance rather than this, which is the same object when this came
        // from getInstance.
        ObjectUtils.fileSave(context, sINTANCE, tokenPath);
    }

}
