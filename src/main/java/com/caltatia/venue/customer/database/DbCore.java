/*
 * Keeps one process-wide greenDAO DaoMaster and DaoSession in static fields, opened lazily over
 * the database whose name and application context init stores. init must run before the first
 * getDaoMaster or getDaoSession call. Calling init again closes the open database, drops the
 * cached master and session, and clears DbUtil's cached helpers, so the next access reopens
 * everything.
 */
package com.caltatia.venue.customer.database;

import android.content.Context;

import com.caltatia.venue.customer.database.dao.DaoMaster;
import com.caltatia.venue.customer.database.dao.DaoSession;

import java.lang.ref.WeakReference;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 统一管理daoMaster和daoSession
 */
public class DbCore {


    /**
     * 持有ApplicationContext的弱引用
     */
    private static WeakReference<Context> mContext;
    /**
     * Null until first requested after init; once built, it holds the writable database that a
     * later init closes.
     */
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    private static String DB_NAME;

    public static void init(Context context, String dbName) {
        if (context == null)
            throw new IllegalArgumentException("context can't be null");
        //每次init都重置，避免继续使用旧的对象
        if (daoMaster != null) {
            daoMaster.getDatabase().close();
            daoMaster = null;
        }
        if (daoSession != null) {
            daoSession = null;
        }
        // Helpers in DbUtil hold DAOs from the old session, so they are dropped along with it.
        DbUtil.resetHelper();
        mContext = new WeakReference<Context>(context.getApplicationContext());
        DB_NAME = dbName;
    }

    /**
     * 开启QueryBuilder的SQL和参数日志
     */
    public static void enableQueryBuilderLog() {
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;//设置是否在logcat输出查询参数
    }

    /**
     * 提供了一个创建数据库的方法
     */
    public static DaoMaster getDaoMaster() {

        if (daoMaster == null) {
            DaoMaster.OpenHelper helper = new GreenDaoDbOpenHelper(mContext.get(), DB_NAME);
            daoMaster = new DaoMaster(helper.getWritableDb());
        }
        return daoMaster;
    }

    /**
     * 提供了一个创建session的方法
     */
    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }
}
