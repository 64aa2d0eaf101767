/*
 * Stores search-history strings in the single-column SERVICE_SEARCH_HISTORICAL_BEAN table through
 * greenDAO's AbstractDao. The one historical text column is both the primary key and the whole
 * row, so a row and its key are the same string. createTable and dropTable manage the schema,
 * while bindValues, readKey and readEntity move that string between an entity and a statement or
 * cursor.
 */
package com.caltatia.venue.customer.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltatia.venue.customer.database.entity.ServiceSearchHistoricalBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * With the String key type, a search string is identified by its own text; the same text stored
 * twice collides on the primary key.
 */
public class ServiceSearchHistoricalBeanDao extends AbstractDao<ServiceSearchHistoricalBean, String> {

    public static final String TABLENAME = "SERVICE_SEARCH_HISTORICAL_BEAN";

    /**
     * Properties of entity ServiceSearchHistoricalBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag set; this is the only property.
         */
        public final static Property Historical = new Property(0, String.class, "historical", true, "HISTORICAL");
    }


    public ServiceSearchHistoricalBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public ServiceSearchHistoricalBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The NOT NULL primary key makes SQLite reject a null historical value.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE_SEARCH_HISTORICAL_BEAN\" (" +
                "\"HISTORICAL\" TEXT PRIMARY KEY NOT NULL );"); // 0: historical
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without ifExists, the drop fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE_SEARCH_HISTORICAL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ServiceSearchHistoricalBean entity) {
        // After clearing, a null historical stays NULL, which the NOT NULL key then rejects on
        // insert.
        stmt.clearBindings();

        String historical = entity.getHistorical();
        if (historical != null) {
            stmt.bindString(1, historical);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ServiceSearchHistoricalBean entity) {
        // This must bind the same index as the DatabaseStatement overload above.
        stmt.clearBindings();

        String historical = entity.getHistorical();
        if (historical != null) {
            stmt.bindString(1, historical);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key column is the entity's first and only column, at the given offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ServiceSearchHistoricalBean readEntity(Cursor cursor, int offset) {
        // The single column at offset + 0 becomes the constructor argument, and NULL becomes null.
        ServiceSearchHistoricalBean entity = new ServiceSearchHistoricalBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // historical
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ServiceSearchHistoricalBean entity, int offset) {
        entity.setHistorical(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    @Override
    protected final String updateKeyAfterInsert(ServiceSearchHistoricalBean entity, long rowId) {
        // The search text is its own key, so the rowId is ignored.
        return entity.getHistorical();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(ServiceSearchHistoricalBean entity) {
        if (entity != null) {
            return entity.getHistorical();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(ServiceSearchHistoricalBean entity) {
        // A non-null historical string, even an empty one, counts as a key.
        return entity.getHistorical() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
