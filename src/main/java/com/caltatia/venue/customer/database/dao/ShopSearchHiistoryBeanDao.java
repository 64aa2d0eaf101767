/*
 * Maps ShopSearchHiistoryBean objects to rows of a three-column SQLite table: an optional row id,
 * a keyword kept unique by an index, and a timestamp. The greenDAO AbstractDao base drives each
 * operation and calls back here: the bindValues pair writes an entity into a statement, the
 * readEntity pair and readKey rebuild objects from cursor rows, and updateKeyAfterInsert copies
 * the row id SQLite assigned back onto the entity. All of them share one column order: id,
 * KEY_WORD, TIME_STAMP.
 */
package com.caltatia.venue.customer.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltatia.venue.customer.database.entity.ShopSearchHiistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/** DAO for table "SHOP_SEARCH_HIISTORY_BEAN".*/
public class ShopSearchHiistoryBeanDao extends AbstractDao<ShopSearchHiistoryBean, Long> {

    public static final String TABLENAME = "SHOP_SEARCH_HIISTORY_BEAN";

    /**
     * Properties of entity ShopSearchHiistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: cursor reads use it directly while statement
         * binds are one higher, so keyWord (ordinal 1) is read at offset + 1 and bound at index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property KeyWord = new Property(1, String.class, "keyWord", false, "KEY_WORD");
        public final static Property TimeStamp = new Property(2, long.class, "timeStamp", false, "TIME_STAMP");
    }


    public ShopSearchHiistoryBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public ShopSearchHiistoryBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_SEARCH_HIISTORY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEY_WORD\" TEXT," + // 1: keyWord
                "\"TIME_STAMP\" INTEGER NOT NULL );"); // 2: timeStamp
        // Because KEY_WORD is unique, inserting a row whose keyword is already stored fails with a
        // constraint error; SQLite treats NULLs as distinct here, so any number of rows may have
        // no keyword.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SHOP_SEARCH_HIISTORY_BEAN_KEY_WORD " +
                "ON \"SHOP_SEARCH_HIISTORY_BEAN\"" +
                " (\"KEY_WORD\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_SEARCH_HIISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopSearchHiistoryBean entity) {
        // Statements are reused between entities, so clearing first stops a value left from the
        // previous entity from filling a slot this one skips; a skipped slot is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound; since _id is INTEGER PRIMARY KEY, SQLite then picks a new
        // row id on insert, which updateKeyAfterInsert writes back.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
 
        String keyWord = entity.getKeyWord();
        if (keyWord != null) {
            stmt.bindString(2, keyWord);
        }
        stmt.bindLong(3, entity.getTimeStamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopSearchHiistoryBean entity) {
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
        // Offset is where this entity's columns start in the cursor row, 0 for a plain query on
        // this table; the key is null only when _id holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ShopSearchHiistoryBean readEntity(Cursor cursor, int offset) {
        ShopSearchHiistoryBean entity = new ShopSearchHiistoryBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keyWord
            cursor.getLong(offset + 2) // timeStamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShopSearchHiistoryBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimeStamp(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShopSearchHiistoryBean entity, long rowId) {
        // Receives the row id SQLite reported for the insert, so an entity saved with a null id
        // ends up holding the id of its new row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShopSearchHiistoryBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ShopSearchHiistoryBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
