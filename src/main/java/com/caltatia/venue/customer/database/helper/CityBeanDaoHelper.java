/*
 * Wraps the base helper's queryAll for city rows in a one-item RxJava stream, so callers can
 * subscribe to the full list.
 */
package com.caltatia.venue.customer.database.helper;

import io.reactivex.Observable;

import com.caltatia.venue.customer.database.entity.CityBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class CityBeanDaoHelper  extends BaseDbHelper<CityBean,String> {
    public CityBeanDaoHelper(AbstractDao database) {
        super(database);
    }

    public Observable<List<CityBean>> getCity() {
        // queryAll runs on the caller's thread; subscribeOn only moves emission of the finished
        // list.
        return Observable.just(queryAll()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
