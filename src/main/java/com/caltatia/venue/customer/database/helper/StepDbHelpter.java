/*
 * Keeps one step row per day, matched by the formatted Date string, and updates it either from an
 * absolute counter reading or by adding a delta. Both writers find today's row through queryToday,
 * which caches a prepared query and rebuilds it when the day changes. The writers are synchronized
 * on this helper, so their read-modify-write of today's row does not interleave within one
 * instance. The async variants run them on the io scheduler and report the row on the main thread.
 */
package com.caltatia.venue.customer.database.helper;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.caltatia.venue.customer.database.dao.StepBeanDao;
import com.caltatia.venue.customer.database.entity.StepBean;
import com.caltatia.venue.customer.pedometer.algorithm.PedometerUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.greendao.query.Query;

public class StepDbHelpter extends BaseDbHelper<StepBean, String> {
    /**
     * Day string that the cached query was built for. It stays null until the first queryToday
     * call, which forces a rebuild.
     */
    private String mCurrentDate;
    private Query<StepBean> mTodaySql;

    public StepDbHelpter(org.greenrobot.greendao.AbstractDao database) {
        super(database);
        // This prebuilt query is replaced on the first queryToday, because mCurrentDate is still
        // null at that point.
        mTodaySql=queryBuilder()
                .where(StepBeanDao.Properties.Date.eq(PedometerUtils.formatDate(System.currentTimeMillis())))
                .build();
    }

    public StepBean queryToday() {
        String today= PedometerUtils.formatDate(System.currentTimeMillis());
        if(mCurrentDate==null||!mCurrentDate.equals(today)||mTodaySql==null){
            mCurrentDate=today;
            mTodaySql= queryBuilder()
                    .where(StepBeanDao.Properties.Date.eq(PedometerUtils.formatDate(System.currentTimeMillis())))
                    .build();
        }
        // forCurrentThread gives a query instance for the calling thread, since greenDAO queries
        // are tied to the thread that built them. Only the first matching row is returned, and
        // null when there is none.
        List<StepBean> beans=mTodaySql.forCurrentThread().list();
        if(beans!=null&&!beans.isEmpty())
            return beans.get(0);
        return null;

    }

    /**
     * The lookup always uses the current clock, and timestamp only dates a newly created row. The
     * first reading of a day is stored as start, and later readings overwrite end; count is the
     * day's steps, end - start. The counter restarts from 0 after a reboot, so a reading below
     * the last one moves start down to keep the steps already counted today.
     */
    public synchronized StepBean updateStepCount(long end, long timestamp) {
        StepBean bean = queryToday();
        if (bean == null) {
            bean = new StepBean();
            bean.setDate(PedometerUtils.formatDate(timestamp));
            // A new row's start and end both equal the reading; count is not set here.
            bean.setStart(end);
            bean.setEnd(end);
            save(bean);
        } else {
            if (end < bean.getEnd()) {
                // This sets start to -count. For example, start 1000, end 5000 and count 4000
                // followed by a reading of 200 give start -4000, then count 200 - (-4000) = 4200.
                bean.setStart(end - (bean.getCount() + end));
            }
            bean.setEnd(end);
            bean.setCount(end - bean.getStart());
            update(bean);
        }
        return bean;
    }

    public synchronized StepBean plusStepCount(long deltaCount, long timestamp) {
        StepBean bean = queryToday();
        if (bean == null) {
            bean = new StepBean();
            bean.setDate(PedometerUtils.formatDate(timestamp));
            // A new row gets only Date and the delta as its count; start and end are not set.
            bean.setCount(deltaCount);
            save(bean);
        } else {
            bean.setCount(bean.getCount() + deltaCount);
            update(bean);
        }
        return bean;
    }

    public void updateStepCountAsync(final long end, final long timestamp, Observer<? super StepBean> rxObserver) {
        Observable.create(new ObservableOnSubscribe<StepBean>() {
            @Override
            public void subscribe(ObservableEmitter<StepBean> emitter) throws Exception {
                emitter.onNext(updateStepCount(end, timestamp));
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(rxObserver);
    }

    public void plusStepCountAsync(final long delta, final long timestamp, Observer<? super StepBean> rxObserver) {
        Observable.create(new ObservableOnSubscribe<StepBean>() {
            @Override
            public void subscribe(ObservableEmitter<StepBean> emitter) throws Exception {
                emitter.onNext(plusStepCount(delta, timestamp));
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(rxObserver);
    }

    @Nullable
    public List<StepBean> getCountHistory(long date) {
        // Date is matched with ge on formatted strings, so the range follows the string order of
        // PedometerUtils.formatDate output.
        Query<StepBean> sql = queryBuilder()
                .where(StepBeanDao.Properties.Date.ge(PedometerUtils.formatDate(date)))
                .build();
        return sql.list();
    }

    @Nullable
    public Observable<List<StepBean>> getCountHistoryRx(long date) {
        Query<StepBean> sql = queryBuilder()
                .where(StepBeanDao.Properties.Date.ge(PedometerUtils.formatDate(date)))
                .build();
        // The query runs on the calling thread, and a null result becomes an empty list before
        // emission.
        List<StepBean> beans=sql.list();
        if(beans==null){
            beans=new ArrayList<>();
        }
        return Observable.just(beans).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
