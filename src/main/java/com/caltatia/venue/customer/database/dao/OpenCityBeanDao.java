/*
 * Maps OpenCityBean objects to the OPEN_CITY_BEAN SQLite table through greenDAO's AbstractDao,
 * keyed by the id string. createTable and dropTable manage the schema, bindValues writes an
 * entity's nine string fields into a prepared statement, and readKey and readEntity rebuild a key
 * or entity from a cursor row. All nine columns are TEXT, and all except ID may be NULL, so every
 * field goes through the same null check. The Property ordinals, bind indices and cursor offsets
 * follow the createTable column order and must be kept aligned.
 */
package com.caltatia.venue.customer.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltatia.venue.customer.database.entity.OpenCityBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * The String key type means the id text column, not a SQLite rowid, identifies each row.
 */
public class OpenCityBeanDao extends AbstractDao<OpenCityBean, String> {

    public static final String TABLENAME = "OPEN_CITY_BEAN";

    /**
     * Properties of entity OpenCityBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id has the primary-key flag; the other eight properties carry false and may hold null.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ParentId = new Property(2, String.class, "parentId", false, "PARENT_ID");
        public final static Property Level = new Property(3, String.class, "level", false, "LEVEL");
        public final static Property Initial = new Property(4, String.class, "initial", false, "INITIAL");
        public final static Property Hot = new Property(5, String.class, "hot", false, "HOT");
        public final static Property Img = new Property(6, String.class, "img", false, "IMG");
        public final static Property SortLetters = new Property(7, String.class, "sortLetters", false, "SORT_LETTERS");
        /**
         * LimitStatus at ordinal 8 is the last column, read at offset + 8 and bound at index 9.
         */
        public final static Property LimitStatus = new Property(8, String.class, "limitStatus", false, "LIMIT_STATUS");
    }


    public OpenCityBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public OpenCityBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only ID is declared NOT NULL, so SQLite rejects a row whose id is null and stores the
        // other null strings as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"OPEN_CITY_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PARENT_ID\" TEXT," + // 2: parentId
                "\"LEVEL\" TEXT," + // 3: level
                "\"INITIAL\" TEXT," + // 4: initial
                "\"HOT\" TEXT," + // 5: hot
                "\"IMG\" TEXT," + // 6: img
                "\"SORT_LETTERS\" TEXT," + // 7: sortLetters
                "\"LIMIT_STATUS\" TEXT);"); // 8: limitStatus
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // The table name must match TABLENAME and the name in createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPEN_CITY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OpenCityBean entity) {
        // Clearing first leaves every skipped null field bound as NULL instead of the value from
        // the row bound before.
        stmt.clearBindings();

        // Each bind index is the property ordinal plus one: id at ordinal 0 binds to index 1 and
        // limitStatus at ordinal 8 to index 9.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(3, parentId);
        }

        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(4, level);
        }

        String initial = entity.getInitial();
        if (initial != null) {
            stmt.bindString(5, initial);
        }

        String hot = entity.getHot();
        if (hot != null) {
            stmt.bindString(6, hot);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(7, img);
        }

        String sortLetters = entity.getSortLetters();
        if (sortLetters != null) {
            stmt.bindString(8, sortLetters);
        }

        String limitStatus = entity.getLimitStatus();
        if (limitStatus != null) {
            stmt.bindString(9, limitStatus);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OpenCityBean entity) {
        // This must stay identical to the DatabaseStatement overload; it binds the same indices on
        // Android's SQLiteStatement.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(3, parentId);
        }

        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(4, level);
        }

        String initial = entity.getInitial();
        if (initial != null) {
            stmt.bindString(5, initial);
        }

        String hot = entity.getHot();
        if (hot != null) {
            stmt.bindString(6, hot);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(7, img);
        }

        String sortLetters = entity.getSortLetters();
        if (sortLetters != null) {
            stmt.bindString(8, sortLetters);
        }

        String limitStatus = entity.getLimitStatus();
        if (limitStatus != null) {
            stmt.bindString(9, limitStatus);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key column is the first of this entity's columns, at the given offset; NULL gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public OpenCityBean readEntity(Cursor cursor, int offset) {
        // Each constructor argument comes from cursor position offset + ordinal, and a NULL column
        // becomes null.
        OpenCityBean entity = new OpenCityBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // parentId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // level
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // initial
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hot
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // img
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sortLetters
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // limitStatus
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OpenCityBean entity, int offset) {
        // Overwrites every field of the given instance, using the same column order as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLevel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInitial(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHot(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSortLetters(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLimitStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final String updateKeyAfterInsert(OpenCityBean entity, long rowId) {
        // The id is set by the caller before insert, so the SQLite rowId is not used and the
        // current id is returned.
        return entity.getId();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(OpenCityBean entity) {
        // Null input returns null, so the caller does not have to check first.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(OpenCityBean entity) {
        // Any non-null id, including an empty string, counts as a key.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // True tells the base class that these entities may be modified after insert, such as by
        // updateKeyAfterInsert.
        return true;
    }

}
