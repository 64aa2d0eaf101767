/*
 * Maps stored search keywords to StoresSearchHistoryBean rows for greenDAO's AbstractDao, which
 * calls the binding and reading methods below when it inserts, updates and loads entities.
 * createTable builds a three-column table plus a unique index on the keyword, so each keyword is
 * held by at most one row. The Long id lives in an INTEGER PRIMARY KEY column, which SQLite treats
 * as the row id. An entity saved with a null id therefore gets a database-assigned value, which
 * updateKeyAfterInsert copies back onto it. Column positions in Properties, the CREATE statement,
 * the bind indexes and the cursor offsets must all stay in the same order.
 */
package com.caltatia.venue.customer.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltatia.venue.customer.database.entity.StoresSearchHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * 实体基本的数据动作,提供基本的db相关的访问,增删改查.你可以添加自己的方法
 */
public class StoresSearchHistoryBeanDao extends AbstractDao<StoresSearchHistoryBean, Long> {

    public static final String TABLENAME = "STORES_SEARCH_HISTORY_BEAN";

    /**
     * 实体POJO对应表的列名
     */
    public static class Properties {
        /**
         * Each Property gives an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal must equal the column's position in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property KeyWord = new Property(1, String.class, "keyWord", false, "KEY_WORD");
        /**
         * A primitive long has no null state, so the column is NOT NULL and bindValues always
         * binds it.
         */
        public final static Property TimeStamp = new Property(2, long.class, "timeStamp", false, "TIME_STAMP");
    }


    public StoresSearchHistoryBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public StoresSearchHistoryBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, the same prefix goes on both the table and the index, so running
        // this against an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STORES_SEARCH_HISTORY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEY_WORD\" TEXT," + // 1: keyWord
                "\"TIME_STAMP\" INTEGER NOT NULL );"); // 2: timeStamp
        // Because of the unique index, a plain insert of a keyword already stored fails with a
        // constraint error. Rows whose keyword is null do not collide, since a SQLite unique index
        // allows several NULLs.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_STORES_SEARCH_HISTORY_BEAN_KEY_WORD" +
                " ON \"STORES_SEARCH_HISTORY_BEAN\"" +
                " (\"KEY_WORD\" ASC);");
    }

    /**
     * 删除表
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORES_SEARCH_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StoresSearchHistoryBean entity) {
        // The statement is reused and null fields below are skipped, so without clearing, a null
        // field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so SQLite picks the next row id for this INTEGER PRIMARY KEY
        // column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String keyWord = entity.getKeyWord();
        if (keyWord != null) {
            stmt.bindString(2, keyWord);
        }
        stmt.bindLong(3, entity.getTimeStamp());
    }

    /**
     * This mirrors the DatabaseStatement overload for the platform SQLiteStatement type, and both
     * must bind the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StoresSearchHistoryBean entity) {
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
        // offset is the cursor index of this entity's first column. It is 0 for a plain table
        // query and larger when these columns follow others in a join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StoresSearchHistoryBean readEntity(Cursor cursor, int offset) {
        StoresSearchHistoryBean entity = new StoresSearchHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keyWord
            cursor.getLong(offset + 2) // timeStamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StoresSearchHistoryBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimeStamp(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StoresSearchHistoryBean entity, long rowId) {
        // rowId is the value SQLite assigned, and because _id aliases the row id, it is the new
        // primary key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StoresSearchHistoryBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(StoresSearchHistoryBean entity) {
        // Only null counts as keyless, so an id of 0 still counts as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
