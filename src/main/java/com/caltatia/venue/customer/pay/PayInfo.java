package com.caltatia.venue.customer.pay;

/**
 * <pre>
 *     desc   : 支付信息
 * </pre>
 */
public interface PayInfo {
}
