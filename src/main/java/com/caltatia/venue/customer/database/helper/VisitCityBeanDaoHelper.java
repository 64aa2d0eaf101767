/*
 * Wraps the base helper's queryAll for visited-city rows in a one-item RxJava stream, so callers
 * can subscribe to the full list.
 */
package com.caltatia.venue.customer.database.helper;

import io.reactivex.Observable;

import com.caltatia.venue.customer.database.entity.VisitCityBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class VisitCityBeanDaoHelper extends BaseDbHelper<VisitCityBean,String> {
    public VisitCityBeanDaoHelper(AbstractDao database) {
        super(database);
    }

    public Observable<List<VisitCityBean>> getVisitCity() {
        // queryAll runs on the caller's thread; subscribeOn only moves emission of the finished
        // list.
        return Observable.just(queryAll()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

}
