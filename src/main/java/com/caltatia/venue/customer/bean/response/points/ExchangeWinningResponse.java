package com.caltatia.venue.customer.bean.response.points;

/**
 * 领取抽奖奖品的返回
 */
public class ExchangeWinningResponse {
}
