/*
 * Opens the greenDAO database under the name DbCore passes in. On a schema upgrade it hands the
 * listed DAO tables to MigrationHelper, together with callbacks to drop and recreate all tables.
 * The upgrade runs when DbCore asks for the writable database and the stored version is older.
 */
package com.caltatia.venue.customer.database;

import android.content.Context;

import com.caltatia.venue.customer.database.dao.CityBeanDao;
import com.caltatia.venue.customer.database.dao.DaoMaster;
import com.caltatia.venue.customer.database.dao.FrienBeanDao;
import com.caltatia.venue.customer.database.dao.OpenCityBeanDao;
import com.caltatia.venue.customer.database.dao.ServiceSearchHistoricalBeanDao;
import com.caltatia.venue.customer.database.dao.ShopSearchHiistoryBeanDao;
import com.caltatia.venue.customer.database.dao.StepBeanDao;
import com.caltatia.venue.customer.database.dao.TIMFrienInfoDao;
import com.caltatia.venue.customer.database.dao.TIMGroupInfoDao;
import com.caltatia.venue.customer.database.dao.VisitCityBeanDao;
import com.alnovex.app.library.util.Logger;
import org.greenrobot.greendao.database.Database;

/**
 * OpenHelper
 */

public final class GreenDaoDbOpenHelper extends DaoMaster.OpenHelper {


    /**
     * Package-private, so only code in this package, such as DbCore, can create it.
     */
    GreenDaoDbOpenHelper(Context context, String dbName) {
        super(context, dbName);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        Logger.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
        // The listener lets MigrationHelper drop and recreate every schema table through
        // DaoMaster; the DAO classes after it name the tables passed to the migration.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {

            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, CityBeanDao.class, OpenCityBeanDao.class, VisitCityBeanDao.class, FrienBeanDao.class,
                ServiceSearchHistoricalBeanDao.class,
                ShopSearchHiistoryBeanDao.class,
                StepBeanDao.class, TIMFrienInfoDao.class, TIMGroupInfoDao.class);

        // Runs after the migration; the extra table is dropped only when the target version is 1.
        switch (newVersion) {
            case 1:
                db.execSQL("DROP TABLE IF EXISTS 'AUCTION_ALARM'");
        }
    }
}
