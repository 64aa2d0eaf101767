package com.alnovex.app.library.bean;

/**
 * 接口统一返回结构, status 为 1 表示成功, tip 为提示信息, code 为业务码
 */
public class RespInfo<T> {
    public int status;
    public String code;
    public String tip;
    public T data;
    public int totalCount;
}
