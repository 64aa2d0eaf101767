package com.caltatia.venue.customer.database.helper;

import c.a.ad;
import c.a.x;
import c.a.y;
import c.a.z;

import com.caltatia.venue.customer.database.dao.StepBeanDao;
import com.caltatia.venue.customer.database.entity.StepBean;
import com.caltatia.venue.customer.pedometer.algorithm.PedometerUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.a.g.j_2;

public class StepDbHelpter extends BaseDbHelper<StepBean, String> {
    private String mCurrentDate;
    private j_2<StepBean> mTodaySql;

    public StepDbHelpter(org.greenrobot.a.a_2 database) {
        super(database);
        // Binds the date at construction. mCurrentDate stays null, so the first queryToday
        // rebuilds this query anyway.
        mTodaySql=queryBuilder()
                .a(StepBeanDao.Properties.Date.a(PedometerUtils.formatDate(System.currentTimeMillis())))
                .c();
    }

    public StepBean queryToday() {
        String today= PedometerUtils.formatDate(System.currentTimeMillis());
        // The prepared query holds a fixed date string, so it is rebuilt whenever the formatted
        // current date changes. Otherwise a process running past midnight would keep matching the
        // previous day.
        if(mCurrentDate==null||!mCurrentDate.equals(today)||mTodaySql==null){
            mCurrentDate=today;
            mTodaySql= queryBuilder()
                    .a(StepBeanDao.Properties.Date.a(PedometerUtils.formatDate(System.currentTimeMillis())))
                    .c();
        }
        List<StepBean> beans=mTodaySql.b().c();
        // If several rows share today's date, only the first is used. If there are none, the
        // result is null.
        if(beans!=null&&!beans.isEmpty())
            return beans.get(0);
        return null;

    }

    /**
     * The lookup always uses the current clock, and timestamp only dates a newly created row. The
     * first reading of a day is stored as start, and later readings overwrite end.
     */
    public StepBean updateStepCount(long end, long timestamp) {
        StepBean bean = queryToday();
        if (bean == null) {
            bean = new StepBean();
            bean.setDate(PedometerUtils.formatDate(timestamp));
            bean.setStart(end);
            save(bean);
        } else {
            bean.setEnd(end);
            update(bean);
        }
        return bean;
    }

    /**
     * The first call of a day stores delta as the count, and later calls add to it. For example,
     * 120 plus 30 gives 150.
     */
    public StepBean plusStepCount(long deltaCount, long timestamp) {
        StepBean bean = queryToday();
        if (bean == null) {
            bean = new StepBean();
            bean.setDate(PedometerUtils.formatDate(timestamp));
            bean.setCount(deltaCount);
            save(bean);
        } else {
            bean.setCount(bean.getCount() + deltaCount);
            update(bean);
        }
        return bean;
    }

    public void updateStepCountAsync(final long end, final long timestamp, ad<? super StepBean> rxObserver) {
        x.a(new z<StepBean>() {
            @Override
            public void subscribe(y<StepBean> emitter) throws Exception {
                emitter.a(updateStepCount(end, timestamp));
            }
        })
                .c(c.a.m.a_2.b())
                .a(c.a.a.b.a_2.a())
                .d(rxObserver);
    }

    public void plusStepCountAsync(final long delta, final long timestamp, ad<? super StepBean> rxObserver) {
        x.a(new z<StepBean>() {
            @Override
            public void subscribe(y<StepBean> emitter) throws Exception {
                emitter.a(plusStepCount(delta, timestamp));
            }
        })
                .c(c.a.m.a_2.b())
                .a(c.a.a.b.a_2.a())
                .d(rxObserver);
    }

    /**
     * May return null. getCountHistoryRx turns that into an empty list.
     */
    @Nullable
    public List<StepBean> getCountHistory(long date) {
        j_2<StepBean> sql = queryBuilder()
                .a(StepBeanDao.Properties.Date.e(PedometerUtils.formatDate(date)))
                .c();
        return sql.c();
    }

    @Nullable
    public x<List<StepBean>> getCountHistoryRx(long date) {
        j_2<StepBean> sql = queryBuilder()
                .a(StepBeanDao.Properties.Date.e(PedometerUtils.formatDate(date)))
                .c();
        // The query runs right here, before anything subscribes, and null becomes an empty list so
        // subscribers never receive null.
        List<StepBean> beans=sql.c();
        if(beans==null){
            beans=new ArrayList<>();
        }
        return x.c(beans).c(c.a.m.a_2.b());
    }
}
