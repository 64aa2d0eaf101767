package com.caltatia.venue.customer.pedometer.counter;

import io.reactivex.Observable;

/**
 * Reads today's step count and uploads step data to the server. Implemented by StepRepositoryImpl.
 */
public interface StepRepository {
    /**
     * 获取今日到当前为止的步数缓存
     * @return steps
     */
    long getTodayStepCount();

    /**
     * 获取当日步数
     * @return rx
     */
    Observable<Long> observeTodayStepCount();

    /**
     * 开启定时任务，定时同步数据
     */
    void startPeriodicSync();

    /**
     * 同步所有历史记录到服务器
     */
    void syncHistory();

}
