package com.caltatia.venue.customer.bean.response.mine.My;

/**
 * 配对记录
 */
public class PairHistoryResponse {
}
