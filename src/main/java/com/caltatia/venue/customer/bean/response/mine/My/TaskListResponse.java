package com.caltatia.venue.customer.bean.response.mine.My;

/**
 * 任务列表
 */
public class TaskListResponse {
}
