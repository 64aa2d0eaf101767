package com.caltatia.venue.customer.bean.request.mine.my;

/**
 * youngAge, oldAge and gender are Integer, so each can stay null when unset.
 */
public class UserSearchReq {
/**
 * 姓名
 */
public String name;
/**
 * 昵称
 */
public String nickname;
/**
 * 省
 */
public String province;

/**
 * 市
 */
public String city;
/**
 * 电话
 */
public String mobilePhone;

/***
 * 内容
 */
public String  content;

/***
 * 区
 */
public String  district;

/**
 * 最小年龄
 */
public Integer youngAge;

/**
 * 最大年龄
 */
public Integer oldAge;

/**
 * 性别
 */
public Integer gender;}
