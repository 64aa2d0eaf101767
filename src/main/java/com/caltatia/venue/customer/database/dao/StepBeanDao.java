/*
 * Maps StepBean objects to rows of a five-column SQLite table holding an optional row id, start
 * and end values, a date string and a count. The greenDAO AbstractDao base calls this class for
 * each operation: the bindValues pair writes an entity into a statement, readKey and the
 * readEntity pair rebuild objects from cursor rows, and updateKeyAfterInsert stores a newly
 * assigned row id on the entity. The methods share one column order: id, START, END, DATE, COUNT,
 * with no index or uniqueness rule beyond the key.
 */
package com.caltatia.venue.customer.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltatia.venue.customer.database.entity.StepBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/** DAO for table "STEP_BEAN".*/
public class StepBeanDao extends AbstractDao<StepBean, Long> {

    public static final String TABLENAME = "STEP_BEAN";

    /**
     * Properties of entity StepBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Start = new Property(1, long.class, "start", false, "START");
        public final static Property End = new Property(2, long.class, "end", false, "END");
        /**
         * Date has ordinal 3, so readEntity reads it at offset + 3 and bindValues binds it at
         * index 4, one higher because statement parameters start at 1.
         */
        public final static Property Date = new Property(3, String.class, "date", false, "DATE");
        public final static Property Count = new Property(4, long.class, "count", false, "COUNT");
    }


    public StepBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public StepBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only DATE may hold NULL; the three long columns are NOT NULL, and nothing stops several
        // rows from sharing the same start, end, date or count.
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"START\" INTEGER NOT NULL ," + // 1: start
                "\"END\" INTEGER NOT NULL ," + // 2: end
                "\"DATE\" TEXT," + // 3: date
                "\"COUNT\" INTEGER NOT NULL );"); // 4: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StepBean entity) {
        // The statement may be reused, so clearing first makes a null id or date go in as NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null _id stays unbound, and SQLite assigns a fresh row id because _id is
        // INTEGER PRIMARY KEY.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        // Start, end and count are primitive longs and always bound, which keeps their NOT NULL
        // columns satisfied.
        stmt.bindLong(2, entity.getStart());
        stmt.bindLong(3, entity.getEnd());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
        stmt.bindLong(5, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StepBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStart());
        stmt.bindLong(3, entity.getEnd());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
        stmt.bindLong(5, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StepBean readEntity(Cursor cursor, int offset) {
        // The NOT NULL columns are read without a null check; id and date map SQL NULL to Java
        // null. With offset 2, for example, count comes from column 6.
        StepBean entity = new StepBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // start
            cursor.getLong(offset + 2), // end
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // date
            cursor.getLong(offset + 4) // count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StepBean entity, int offset) {
        // Overwrites all five fields of an existing instance from the same columns the
        // constructor-based readEntity uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStart(cursor.getLong(offset + 1));
        entity.setEnd(cursor.getLong(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCount(cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StepBean entity, long rowId) {
        // Stores the row id SQLite reported, so an entity inserted with a null id now carries the
        // id of its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StepBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(StepBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
