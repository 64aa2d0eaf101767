/*
 * Holds one greenDAO session: a copy of every DAO's configuration with its own identity scope, one
 * DAO object per entity type built on those copies, and the link from each entity class to its
 * DAO. DaoMaster.newSession supplies the database, the scope type and the shared configuration
 * map. The constructor must clone and scope every config, then build the DAOs on them, then
 * register the DAOs, in that order. clear empties the identity caches, and the getters hand out
 * DAOs that live as long as the session.
 */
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

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Each config here belongs to this session and feeds the DAO of the matching name below.
     */
    private final DaoConfig stepCountUploadDataRequestDaoConfig;
    private final DaoConfig cityBeanDaoConfig;
    private final DaoConfig frienBeanDaoConfig;
    private final DaoConfig openCityBeanDaoConfig;
    private final DaoConfig serviceSearchHistoricalBeanDaoConfig;
    private final DaoConfig shopSearchHiistoryBeanDaoConfig;
    private final DaoConfig shopStoresSearchHistoryBeanDaoConfig;
    private final DaoConfig stepBeanDaoConfig;
    private final DaoConfig storesSearchHistoryBeanDaoConfig;
    private final DaoConfig tIMFrienInfoDaoConfig;
    private final DaoConfig tIMGroupInfoDaoConfig;
    private final DaoConfig visitCityBeanDaoConfig;

    /**
     * Final and set once in the constructor, so each getter returns the same DAO object for the
     * whole session.
     */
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
     * constructor. A missing entry makes get return null, and the DaoConfig.clone() call then throws
     * NullPointerException.
     */
    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is what DaoConfig.clone() returns on the map entry, and it is then given this session's
        // type. The same two steps repeat for all twelve DAOs, so a new DAO needs both.
        stepCountUploadDataRequestDaoConfig = daoConfigMap.get(StepCountUploadDataRequestDao.class).clone();
        stepCountUploadDataRequestDaoConfig.initIdentityScope(type);

        cityBeanDaoConfig = daoConfigMap.get(CityBeanDao.class).clone();
        cityBeanDaoConfig.initIdentityScope(type);

        frienBeanDaoConfig = daoConfigMap.get(FrienBeanDao.class).clone();
        frienBeanDaoConfig.initIdentityScope(type);

        openCityBeanDaoConfig = daoConfigMap.get(OpenCityBeanDao.class).clone();
        openCityBeanDaoConfig.initIdentityScope(type);

        serviceSearchHistoricalBeanDaoConfig = daoConfigMap.get(ServiceSearchHistoricalBeanDao.class).clone();
        serviceSearchHistoricalBeanDaoConfig.initIdentityScope(type);

        shopSearchHiistoryBeanDaoConfig = daoConfigMap.get(ShopSearchHiistoryBeanDao.class).clone();
        shopSearchHiistoryBeanDaoConfig.initIdentityScope(type);

        shopStoresSearchHistoryBeanDaoConfig = daoConfigMap.get(ShopStoresSearchHistoryBeanDao.class).clone();
        shopStoresSearchHistoryBeanDaoConfig.initIdentityScope(type);

        stepBeanDaoConfig = daoConfigMap.get(StepBeanDao.class).clone();
        stepBeanDaoConfig.initIdentityScope(type);

        storesSearchHistoryBeanDaoConfig = daoConfigMap.get(StoresSearchHistoryBeanDao.class).clone();
        storesSearchHistoryBeanDaoConfig.initIdentityScope(type);

        tIMFrienInfoDaoConfig = daoConfigMap.get(TIMFrienInfoDao.class).clone();
        tIMFrienInfoDaoConfig.initIdentityScope(type);

        tIMGroupInfoDaoConfig = daoConfigMap.get(TIMGroupInfoDao.class).clone();
        tIMGroupInfoDaoConfig.initIdentityScope(type);

        visitCityBeanDaoConfig = daoConfigMap.get(VisitCityBeanDao.class).clone();
        visitCityBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config is scoped, since a greenDAO DAO takes its
        // config's identity scope when it is constructed. Passing this lets each DAO reach the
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

        // registerDao links an entity class to its DAO, so the session's generic calls taking an
        // entity or a class, such as insert(entity) or load(CityBean.class, key), reach the right
        // DAO. A class not registered here would not be found by those calls.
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
     * Calls clearIdentityScope() on every config this session holds. The DAOs and configs remain the same objects
     * afterwards.
     */
    public void clear() {
        // Under IdentityScopeType.Session this empties each DAO's cache, so a later load of a row
        // builds a fresh entity object instead of returning the one handed out before.
        stepCountUploadDataRequestDaoConfig.clearIdentityScope();
        cityBeanDaoConfig.clearIdentityScope();
        frienBeanDaoConfig.clearIdentityScope();
        openCityBeanDaoConfig.clearIdentityScope();
        serviceSearchHistoricalBeanDaoConfig.clearIdentityScope();
        shopSearchHiistoryBeanDaoConfig.clearIdentityScope();
        shopStoresSearchHistoryBeanDaoConfig.clearIdentityScope();
        stepBeanDaoConfig.clearIdentityScope();
        storesSearchHistoryBeanDaoConfig.clearIdentityScope();
        tIMFrienInfoDaoConfig.clearIdentityScope();
        tIMGroupInfoDaoConfig.clearIdentityScope();
        visitCityBeanDaoConfig.clearIdentityScope();
    }

    public StepCountUploadDataRequestDao getStepCountUploadDataRequestDao() {
        return stepCountUploadDataRequestDao;
    }

    /**
     * The CityBeanDao returned here is built on cityBeanDaoConfig, so its loads go through this
     * session's identity scope.
     */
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

    /**
     * A DAO added to the schema needs its own config field, DAO field, construction, registration,
     * clear call and getter in this class.
     */
    public VisitCityBeanDao getVisitCityBeanDao() {
        return visitCityBeanDao;
    }

}
