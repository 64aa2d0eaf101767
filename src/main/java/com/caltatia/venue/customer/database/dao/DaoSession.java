package com.caltatia.venue.customer.database.dao;

import com.caltatia.venue.customer.bean.request.step.StepCountUploadDataRequest;
import com.caltatia.venue.customer.database.entity.CityBean;
import com.caltatia.venue.customer.database.entity.FrienBean;
import com.caltatia.venue.customer.database.entity.OpenCityBean;
import com.caltatia.venue.customer.database.entity.ServiceSearchHistoricalBean;
import com.caltatia.venue.customer.database.entity.ShopSearchHiistoryBean;
import com.caltatia.venue.customer.database.entity.ShopStoresSearchHistoryBean;
import com.caltatia.venue.customer.database.entity.StepBean;
import com.caltatia.venue.customer.database.entity.StoresSearchHistoryBean;
import com.caltatia.venue.customer.database.entity.TIMFrienInfo;
import com.caltatia.venue.customer.database.entity.TIMGroupInfo;
import com.caltatia.venue.customer.database.entity.VisitCityBean;

import java.util.Map;

import org.greenrobot.a.c_2;
import org.greenrobot.a.e.d_2;
import org.greenrobot.a.f.a_2;

/**
 * Holds one DAO per entity. Each DAO is built on a config owned by this session, and all of them
 * share the one database.
 */
public class DaoSession extends c_2 {

    private final a_2 stepCountUploadDataRequestDaoConfig;
    private final a_2 cityBeanDaoConfig;
    private final a_2 frienBeanDaoConfig;
    private final a_2 openCityBeanDaoConfig;
    private final a_2 serviceSearchHistoricalBeanDaoConfig;
    private final a_2 shopSearchHiistoryBeanDaoConfig;
    private final a_2 shopStoresSearchHistoryBeanDaoConfig;
    private final a_2 stepBeanDaoConfig;
    private final a_2 storesSearchHistoryBeanDaoConfig;
    private final a_2 tIMFrienInfoDaoConfig;
    private final a_2 tIMGroupInfoDaoConfig;
    private final a_2 visitCityBeanDaoConfig;

    private final StepCountUploadDataRequestDao stepCountUploadDataRequestDao;
    private final CityBeanDao cityBeanDao;
    private final FrienBeanDao frienBeanDao;
    private final OpenCityBeanDao openCityBeanDao;
    private final ServiceSearchHistoricalBeanDao serviceSearchHistoricalBeanDao;
    private final ShopSearchHiistoryBeanDao shopSearchHiistoryBeanDao;
    private final ShopStoresSearchHistoryBeanDao shopStoresSearchHistoryBeanDao;
    private final StepBeanDao stepBeanDao;
    private final StoresSearchHistoryBeanDao storesSearchHistoryBeanDao;
    private final TIMFrienInfoDao tIMFrienInfoDao;
    private final TIMGroupInfoDao tIMGroupInfoDao;
    private final VisitCityBeanDao visitCityBeanDao;

    /**
     * daoConfigMap needs an entry for every DAO class used below, as registered in DaoMaster's
     * constructor. A missing entry makes get return null, and the .a() call then throws
     * NullPointerException.
     */
    public DaoSession(org.greenrobot.a.d.a_2 db, d_2 type, Map<Class<? extends org.greenrobot.a.a_2<?, ?>>, a_2>
            daoConfigMap) {
        super(db);

        // Each config is what .a() returns on the map entry, and it is then given this session's
        // type. The same two steps repeat for all twelve DAOs, so a new DAO needs both.
        stepCountUploadDataRequestDaoConfig = daoConfigMap.get(StepCountUploadDataRequestDao.class).a();
        stepCountUploadDataRequestDaoConfig.a(type);

        cityBeanDaoConfig = daoConfigMap.get(CityBeanDao.class).a();
        cityBeanDaoConfig.a(type);

        frienBeanDaoConfig = daoConfigMap.get(FrienBeanDao.class).a();
        frienBeanDaoConfig.a(type);

        openCityBeanDaoConfig = daoConfigMap.get(OpenCityBeanDao.class).a();
        openCityBeanDaoConfig.a(type);

        serviceSearchHistoricalBeanDaoConfig = daoConfigMap.get(ServiceSearchHistoricalBeanDao.class).a();
        serviceSearchHistoricalBeanDaoConfig.a(type);

        shopSearchHiistoryBeanDaoConfig = daoConfigMap.get(ShopSearchHiistoryBeanDao.class).a();
        shopSearchHiistoryBeanDaoConfig.a(type);

        shopStoresSearchHistoryBeanDaoConfig = daoConfigMap.get(ShopStoresSearchHistoryBeanDao.class).a();
        shopStoresSearchHistoryBeanDaoConfig.a(type);

        stepBeanDaoConfig = daoConfigMap.get(StepBeanDao.class).a();
        stepBeanDaoConfig.a(type);

        storesSearchHistoryBeanDaoConfig = daoConfigMap.get(StoresSearchHistoryBeanDao.class).a();
        storesSearchHistoryBeanDaoConfig.a(type);

        tIMFrienInfoDaoConfig = daoConfigMap.get(TIMFrienInfoDao.class).a();
        tIMFrienInfoDaoConfig.a(type);

        tIMGroupInfoDaoConfig = daoConfigMap.get(TIMGroupInfoDao.class).a();
        tIMGroupInfoDaoConfig.a(type);

        visitCityBeanDaoConfig = daoConfigMap.get(VisitCityBeanDao.class).a();
        visitCityBeanDaoConfig.a(type);

        // DAOs are built only after every config has been set. Each one gets its config and this
        // session.
        stepCountUploadDataRequestDao = new StepCountUploadDataRequestDao(stepCountUploadDataRequestDaoConfig, this);
        cityBeanDao = new CityBeanDao(cityBeanDaoConfig, this);
        frienBeanDao = new FrienBeanDao(frienBeanDaoConfig, this);
        openCityBeanDao = new OpenCityBeanDao(openCityBeanDaoConfig, this);
        serviceSearchHistoricalBeanDao = new ServiceSearchHistoricalBeanDao(serviceSearchHistoricalBeanDaoConfig, this);
        shopSearchHiistoryBeanDao = new ShopSearchHiistoryBeanDao(shopSearchHiistoryBeanDaoConfig, this);
        shopStoresSearchHistoryBeanDao = new ShopStoresSearchHistoryBeanDao(shopStoresSearchHistoryBeanDaoConfig, this);
        stepBeanDao = new StepBeanDao(stepBeanDaoConfig, this);
        storesSearchHistoryBeanDao = new StoresSearchHistoryBeanDao(storesSearchHistoryBeanDaoConfig, this);
        tIMFrienInfoDao = new TIMFrienInfoDao(tIMFrienInfoDaoConfig, this);
        tIMGroupInfoDao = new TIMGroupInfoDao(tIMGroupInfoDaoConfig, this);
        visitCityBeanDao = new VisitCityBeanDao(visitCityBeanDaoConfig, this);

        // Keyed by entity class, not DAO class. StepCountUploadDataRequest comes from the
        // bean.request package rather than database.entity, so a new entity's import may come from
        // either.
        registerDao(StepCountUploadDataRequest.class, stepCountUploadDataRequestDao);
        registerDao(CityBean.class, cityBeanDao);
        registerDao(FrienBean.class, frienBeanDao);
        registerDao(OpenCityBean.class, openCityBeanDao);
        registerDao(ServiceSearchHistoricalBean.class, serviceSearchHistoricalBeanDao);
        registerDao(ShopSearchHiistoryBean.class, shopSearchHiistoryBeanDao);
        registerDao(ShopStoresSearchHistoryBean.class, shopStoresSearchHistoryBeanDao);
        registerDao(StepBean.class, stepBeanDao);
        registerDao(StoresSearchHistoryBean.class, storesSearchHistoryBeanDao);
        registerDao(TIMFrienInfo.class, tIMFrienInfoDao);
        registerDao(TIMGroupInfo.class, tIMGroupInfoDao);
        registerDao(VisitCityBean.class, visitCityBeanDao);
    }
    
    /**
     * Calls c() on every config this session holds. The DAOs and configs remain the same objects
     * afterwards.
     */
    public void clear() {
        stepCountUploadDataRequestDaoConfig.c();
        cityBeanDaoConfig.c();
        frienBeanDaoConfig.c();
        openCityBeanDaoConfig.c();
        serviceSearchHistoricalBeanDaoConfig.c();
        shopSearchHiistoryBeanDaoConfig.c();
        shopStoresSearchHistoryBeanDaoConfig.c();
        stepBeanDaoConfig.c();
        storesSearchHistoryBeanDaoConfig.c();
        tIMFrienInfoDaoConfig.c();
        tIMGroupInfoDaoConfig.c();
        visitCityBeanDaoConfig.c();
    }

    /**
     * The fields are final and set once in the constructor, so each getter returns the same DAO on
     * every call.
     */
    public StepCountUploadDataRequestDao getStepCountUploadDataRequestDao() {
        return stepCountUploadDataRequestDao;
    }

    public CityBeanDao getCityBeanDao() {
        return cityBeanDao;
    }

    public FrienBeanDao getFrienBeanDao() {
        return frienBeanDao;
    }

    public OpenCityBeanDao getOpenCityBeanDao() {
        return openCityBeanDao;
    }

    public ServiceSearchHistoricalBeanDao getServiceSearchHistoricalBeanDao() {
        return serviceSearchHistoricalBeanDao;
    }

    public ShopSearchHiistoryBeanDao getShopSearchHiistoryBeanDao() {
        return shopSearchHiistoryBeanDao;
    }

    public ShopStoresSearchHistoryBeanDao getShopStoresSearchHistoryBeanDao() {
        return shopStoresSearchHistoryBeanDao;
    }

    public StepBeanDao getStepBeanDao() {
        return stepBeanDao;
    }

    public StoresSearchHistoryBeanDao getStoresSearchHistoryBeanDao() {
        return storesSearchHistoryBeanDao;
    }

    public TIMFrienInfoDao getTIMFrienInfoDao() {
        return tIMFrienInfoDao;
    }

    public TIMGroupInfoDao getTIMGroupInfoDao() {
        return tIMGroupInfoDao;
    }

    public VisitCityBeanDao getVisitCityBeanDao() {
        return visitCityBeanDao;
    }

}
