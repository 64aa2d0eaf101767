package com.caltatia.venue.customer.bean.response.mine.My;

/**
 * 配对测试的返回
 */
public class TestPairResponse {
}
