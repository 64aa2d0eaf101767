/*
 * Sets up the app's greenDAO schema at version 7 over twelve tables, each handled by its own DAO
 * class. The static createAllTables and dropAllTables run every DAO's table statements. The
 * constructor registers every DAO class so that newSession can hand their configurations to a
 * DaoSession. The nested open helpers create the tables in a new database file, and the
 * development variant rebuilds them on a version change.
 */
package com.caltatia.venue.customer.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 7): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helpers and to the master. When a database file stored with a lower
     * version is opened, Android calls onUpgrade, so this number must rise whenever a table's
     * columns change.
     */
    public static final int SCHEMA_VERSION = 7;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Only creates tables; a table added to the schema must also be listed in dropAllTables
        // and in the constructor.
        StepCountUploadDataRequestDao.createTable(db, ifNotExists);
        CityBeanDao.createTable(db, ifNotExists);
        FrienBeanDao.createTable(db, ifNotExists);
        OpenCityBeanDao.createTable(db, ifNotExists);
        ServiceSearchHistoricalBeanDao.createTable(db, ifNotExists);
        ShopSearchHiistoryBeanDao.createTable(db, ifNotExists);
        ShopStoresSearchHistoryBeanDao.createTable(db, ifNotExists);
        StepBeanDao.createTable(db, ifNotExists);
        StoresSearchHistoryBeanDao.createTable(db, ifNotExists);
        TIMFrienInfoDao.createTable(db, ifNotExists);
        TIMGroupInfoDao.createTable(db, ifNotExists);
        VisitCityBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        StepCountUploadDataRequestDao.dropTable(db, ifExists);
        CityBeanDao.dropTable(db, ifExists);
        FrienBeanDao.dropTable(db, ifExists);
        OpenCityBeanDao.dropTable(db, ifExists);
        ServiceSearchHistoricalBeanDao.dropTable(db, ifExists);
        ShopSearchHiistoryBeanDao.dropTable(db, ifExists);
        ShopStoresSearchHistoryBeanDao.dropTable(db, ifExists);
        StepBeanDao.dropTable(db, ifExists);
        StoresSearchHistoryBeanDao.dropTable(db, ifExists);
        TIMFrienInfoDao.dropTable(db, ifExists);
        TIMGroupInfoDao.dropTable(db, ifExists);
        VisitCityBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opening through DevOpenHelper means a database stored at an older version is wiped, with
        // all twelve tables dropped and recreated empty, before the session is returned.
        org.greenrobot.greendao.database.Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's StandardDatabase so both constructors end up on
        // the same path.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds an entry to daoConfigMap, which DaoSession reads by DAO class. A
        // class left out here makes the DaoSession constructor fail.
        registerDaoClass(StepCountUploadDataRequestDao.class);
        registerDaoClass(CityBeanDao.class);
        registerDaoClass(FrienBeanDao.class);
        registerDaoClass(OpenCityBeanDao.class);
        registerDaoClass(ServiceSearchHistoricalBeanDao.class);
        registerDaoClass(ShopSearchHiistoryBeanDao.class);
        registerDaoClass(ShopStoresSearchHistoryBeanDao.class);
        registerDaoClass(StepBeanDao.class);
        registerDaoClass(StoresSearchHistoryBeanDao.class);
        registerDaoClass(TIMFrienInfoDao.class);
        registerDaoClass(TIMGroupInfoDao.class);
        registerDaoClass(VisitCityBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Uses IdentityScopeType.Session by default; the overload below takes the type explicitly.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Each call creates a separate DaoSession whose configs are cloned from the shared map, so
        // every session gets its own identity scopes.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs for a newly created database that has no
            // tables yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so a table absent from the older version does not stop the drop.
            // onCreate then recreates every table, so going from version 6 to 7, for example,
            // loses all stored rows.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
