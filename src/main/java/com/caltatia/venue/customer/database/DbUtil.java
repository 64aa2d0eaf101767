/*
 * Hands out one cached helper per entity table, each built around the DAO taken from DbCore's
 * current session. A public helper getter creates its helper on first call, passing in the DAO
 * from the matching DAO getter, and returns that same instance afterwards. The DAO getters ask
 * DbCore.getDaoSession on every call, which may open the database first. The cached helpers live
 * in static fields shared across the process until resetHelper clears them; DbCore.init calls it
 * so that later helpers are bound to the new session.
 */
package com.caltatia.venue.customer.database;

import com.caltatia.venue.customer.database.dao.CityBeanDao;
import com.caltatia.venue.customer.database.dao.OpenCityBeanDao;
import com.caltatia.venue.customer.database.dao.ServiceSearchHistoricalBeanDao;
import com.caltatia.venue.customer.database.dao.ShopSearchHiistoryBeanDao;
import com.caltatia.venue.customer.database.dao.ShopStoresSearchHistoryBeanDao;
import com.caltatia.venue.customer.database.dao.StepBeanDao;
import com.caltatia.venue.customer.database.dao.StepCountUploadDataRequestDao;
import com.caltatia.venue.customer.database.dao.StoresSearchHistoryBeanDao;
import com.caltatia.venue.customer.database.dao.TIMFrienInfoDao;
import com.caltatia.venue.customer.database.dao.TIMGroupInfoDao;
import com.caltatia.venue.customer.database.dao.VisitCityBeanDao;
import com.caltatia.venue.customer.database.helper.CityBeanDaoHelper;
import com.caltatia.venue.customer.database.helper.OpenCityBeanDaoHelper;
import com.caltatia.venue.customer.database.helper.ServiceSearchHistoricalHelper;
import com.caltatia.venue.customer.database.helper.ShopSearchHistoryHelper;
import com.caltatia.venue.customer.database.helper.ShopStoresSearchHistoryHelper;
import com.caltatia.venue.customer.database.helper.StepCountUploadDbHelper;
import com.caltatia.venue.customer.database.helper.StepDbHelpter;
import com.caltatia.venue.customer.database.helper.StoresSearchHistoryHelper;
import com.caltatia.venue.customer.database.helper.TIMGroupHelper;
import com.caltatia.venue.customer.database.helper.VisitCityBeanDaoHelper;

public class DbUtil {
    /**
     * Cached helper instances, each null until its getter first runs and null again after
     * resetHelper.
     */
    private static TIMGroupHelper sTIMGroupHelper;
    private static CityBeanDaoHelper sCityBeanDaoHelper;
    private static OpenCityBeanDaoHelper sOpenCityBeanDaoHelper;
    private static VisitCityBeanDaoHelper sVisitCityBeanDaoHelper;
    private static StepDbHelpter sStepDbHelpter;
    private static StepCountUploadDbHelper sStepCountUploadDbHelper;
    private static ServiceSearchHistoricalHelper sServiceSearchHistoricalHelper;
    private static ShopSearchHistoryHelper sShopSearchHistoryHelper;
    private static ShopStoresSearchHistoryHelper sShopStoresSearchHistoryHelper;
    private static StoresSearchHistoryHelper sStoresSearchHistoryHelper;

    private static TIMFrienInfoDao getTIMFrienDao() {
        return DbCore.getDaoSession().getTIMFrienInfoDao();
    }

    private static TIMGroupInfoDao getTIMGroupDao() {
        return DbCore.getDaoSession().getTIMGroupInfoDao();
    }

    /**
     * The first call binds the helper to the group DAO of whatever session DbCore holds at that
     * moment; later calls return that same helper until resetHelper runs.
     */
    public static TIMGroupHelper getTIMGroupHelper() {
        if (sTIMGroupHelper == null) {
            sTIMGroupHelper = new TIMGroupHelper(getTIMGroupDao());
        }
        return sTIMGroupHelper;
    }

    private static CityBeanDao getCitydDao() {
        return DbCore.getDaoSession().getCityBeanDao();
    }

    private static OpenCityBeanDao getOpenCityDao() {
        return DbCore.getDaoSession().getOpenCityBeanDao();
    }

    private static VisitCityBeanDao getVisitCityDao() {
        return DbCore.getDaoSession().getVisitCityBeanDao();
    }

    /**
     * Same lazy pattern for the city table: the helper keeps the CityBeanDao from the session that
     * was current at its first call.
     */
    public static CityBeanDaoHelper getCitydHelper() {
        if (sCityBeanDaoHelper == null) {
            sCityBeanDaoHelper = new CityBeanDaoHelper(getCitydDao());
        }
        return sCityBeanDaoHelper;
    }

    /**
     * Open-city helper, built once from the OpenCityBeanDao and reused until resetHelper.
     */
    public static OpenCityBeanDaoHelper getOpenCitydHelper() {
        if (sOpenCityBeanDaoHelper == null) {
            sOpenCityBeanDaoHelper = new OpenCityBeanDaoHelper(getOpenCityDao());
        }
        return sOpenCityBeanDaoHelper;
    }

    /**
     * Visit-city helper, built once from the VisitCityBeanDao and reused until resetHelper.
     */
    public static VisitCityBeanDaoHelper getVisitCitydHelper() {
        if (sVisitCityBeanDaoHelper == null) {
            sVisitCityBeanDaoHelper = new VisitCityBeanDaoHelper(getVisitCityDao());
        }
        return sVisitCityBeanDaoHelper;
    }

    private static StepBeanDao getStepBeanDao() {
        return DbCore.getDaoSession().getStepBeanDao();
    }

    /**
     * Step helper, built on first call from the StepBeanDao of the current session.
     */
    public static StepDbHelpter getStepDbHelper() {
        if (sStepDbHelpter == null) {
            sStepDbHelpter = new StepDbHelpter(getStepBeanDao());
        }
        return sStepDbHelpter;
    }

    /**
     * Public, unlike the city and group DAO getters above, so callers can reach this DAO directly;
     * each call asks DbCore for the session instead of caching the DAO.
     */
    public static StepCountUploadDataRequestDao getStepCountUploadDataRequestDao() {
        return DbCore.getDaoSession().getStepCountUploadDataRequestDao();
    }

    /**
     * Wraps the DAO from getStepCountUploadDataRequestDao on first call and keeps that helper.
     */
    public static StepCountUploadDbHelper getStepCountUploadDbHelper() {
        if (sStepCountUploadDbHelper == null) {
            sStepCountUploadDbHelper = new StepCountUploadDbHelper(getStepCountUploadDataRequestDao());
        }
        return sStepCountUploadDbHelper;
    }

    /**
     * Each call fetches the DAO from DbCore's session; if no session exists yet, this opens the
     * database first.
     */
    public static ServiceSearchHistoricalBeanDao getServiceSearchHistoricalBeanDao() {
        return DbCore.getDaoSession().getServiceSearchHistoricalBeanDao();
    }

    /**
     * Built once from getServiceSearchHistoricalBeanDao and returned unchanged until resetHelper.
     */
    public static ServiceSearchHistoricalHelper getServiceSearchHistoricalHelper() {
        if (sServiceSearchHistoricalHelper == null) {
            sServiceSearchHistoricalHelper = new ServiceSearchHistoricalHelper(getServiceSearchHistoricalBeanDao());
        }
        return sServiceSearchHistoricalHelper;
    }

    /**
     * Shop search-history DAO, taken from the session on every call.
     */
    public static ShopSearchHiistoryBeanDao getShopSearchHistoryDao() {
        return DbCore.getDaoSession().getShopSearchHiistoryBeanDao();
    }

    public static ShopStoresSearchHistoryBeanDao getShopStoresSearchHistoryDao() {
        return DbCore.getDaoSession().getShopStoresSearchHistoryBeanDao();
    }

    public static StoresSearchHistoryBeanDao getStoresSearchHistoryDao() {
        return DbCore.getDaoSession().getStoresSearchHistoryBeanDao();
    }

    /**
     * Built once from the DAO returned by getShopSearchHistoryDao.
     */
    public static ShopSearchHistoryHelper getShopSearchHistoryHelper() {
        if (sShopSearchHistoryHelper == null) {
            sShopSearchHistoryHelper = new ShopSearchHistoryHelper(getShopSearchHistoryDao());
        }
        return sShopSearchHistoryHelper;
    }

    public static ShopStoresSearchHistoryHelper getShopStoresSearchHistoryHelper() {
        if (sShopStoresSearchHistoryHelper == null) {
            sShopStoresSearchHistoryHelper = new ShopStoresSearchHistoryHelper(getShopStoresSearchHistoryDao());
        }
        return sShopStoresSearchHistoryHelper;
    }

    /**
     * Built once from getStoresSearchHistoryDao and reused until resetHelper.
     */
    public static StoresSearchHistoryHelper getStoresSearchHistoryHelper() {
        if (sStoresSearchHistoryHelper == null) {
            sStoresSearchHistoryHelper = new StoresSearchHistoryHelper(getStoresSearchHistoryDao());
        }
        return sStoresSearchHistoryHelper;
    }

    /**
     * Nulls every cached helper so that the next getter call builds a fresh one against the
     * session DbCore holds then. It does not touch DbCore's master or session, and a helper a
     * caller still holds keeps its old DAO.
     */
    public static void resetHelper() {
        sCityBeanDaoHelper = null;
        sOpenCityBeanDaoHelper = null;
        sVisitCityBeanDaoHelper = null;
        sTIMGroupHelper = null;
        sStepDbHelpter = null;
        sStepCountUploadDbHelper = null;
        sShopSearchHistoryHelper = null;
        sServiceSearchHistoricalHelper = null;
        sShopStoresSearchHistoryHelper = null;
        sStoresSearchHistoryHelper = null;
    }

}
