package com.caltatia.venue.customer.data;

/**
 * 网络配置类
 */


class NetworkConfig {
}
