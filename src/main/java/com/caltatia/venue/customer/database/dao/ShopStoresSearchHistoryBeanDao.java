/*
 * Maps ShopStoresSearchHistoryBean objects to rows of a SQLite table with three columns: an
 * optional row id, a keyword that a unique index allows at most once, and a timestamp. The
 * greenDAO AbstractDao base calls into this class for each operation: schema setup and removal go
 * through createTable and dropTable, writes go through the bindValues pair, reads go through
 * readKey and the readEntity pair, and updateKeyAfterInsert copies a freshly assigned row id onto
 * the entity. Every one of these methods uses the column order id, KEY_WORD, TIME_STAMP.
 */
package com.caltatia.venue.customer.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltatia.venue.customer.database.entity.ShopStoresSearchHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/** DAO for table "SHOP_STORES_SEARCH_HISTORY_BEAN".*/
public class ShopStoresSearchHistoryBeanDao extends AbstractDao<ShopStoresSearchHistoryBean, Long> {

    public static final String TABLENAME = "SHOP_STORES_SEARCH_HISTORY_BEAN";

    /**
     * Properties of entity ShopStoresSearchHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals fix the column positions shared with createTable and readEntity; bind indices
         * are the ordinal plus one because statement parameters count from 1 and cursor columns
         * from 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property KeyWord = new Property(1, String.class, "keyWord", false, "KEY_WORD");
        public final static Property TimeStamp = new Property(2, long.class, "timeStamp", false, "TIME_STAMP");
    }


    public ShopStoresSearchHistoryBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public ShopStoresSearchHistoryBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When ifNotExists is true the prefix goes on both the table and the index, so calling
        // createTable against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_STORES_SEARCH_HISTORY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEY_WORD\" TEXT," + // 1: keyWord
                "\"TIME_STAMP\" INTEGER NOT NULL );"); // 2: timeStamp
        // A second insert with a keyword already in the table violates this index and fails; rows
        // with a NULL keyword never clash, as SQLite counts NULLs as distinct.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SHOP_STORES_SEARCH_HISTORY_BEAN_KEY_WORD " +
                "ON \"SHOP_STORES_SEARCH_HISTORY_BEAN\"" +
                " (\"KEY_WORD\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_STORES_SEARCH_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopStoresSearchHistoryBean entity) {
        // Clearing matters because the statement may be reused: a null keyword that is skipped
        // below would otherwise keep the previous entity's keyword instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
 
        String keyWord = entity.getKeyWord();
        if (keyWord != null) {
            stmt.bindString(2, keyWord);
        }
        // TIME_STAMP is a primitive long and is always bound, so the NOT NULL constraint on that
        // column holds for every entity written here.
        stmt.bindLong(3, entity.getTimeStamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopStoresSearchHistoryBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String keyWord = entity.getKeyWord();
        if (keyWord != null) {
            stmt.bindString(2, keyWord);
        }
        stmt.bindLong(3, entity.getTimeStamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is 0 when only this table's columns are selected; a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ShopStoresSearchHistoryBean readEntity(Cursor cursor, int offset) {
        ShopStoresSearchHistoryBean entity = new ShopStoresSearchHistoryBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keyWord
            cursor.getLong(offset + 2) // timeStamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShopStoresSearchHistoryBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimeStamp(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShopStoresSearchHistoryBean entity, long rowId) {
        // Gives the entity the row id SQLite reported; for an entity inserted with a null id this
        // is the id SQLite chose for it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShopStoresSearchHistoryBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ShopStoresSearchHistoryBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
