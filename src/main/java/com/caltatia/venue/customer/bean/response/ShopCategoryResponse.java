/*
 * Groups two nested types that have no fields or methods yet.
 */
package com.caltatia.venue.customer.bean.response;

/**
 * 商城分类列表的条目：服务类型和培训类型
 */
public class ShopCategoryResponse {
    public static class ServiceType {
    }

    public static class TrainingType {
    }
}
