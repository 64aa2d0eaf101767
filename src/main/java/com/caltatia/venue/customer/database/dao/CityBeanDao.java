/*
 * Maps CityBean objects to rows of the CITY_BEAN table through greenDAO, with all nine fields
 * stored as TEXT columns and id as the text primary key. createTable and dropTable manage the
 * table itself. The bindValues pair copies an entity's fields into a prepared statement for
 * writing, and readKey and the readEntity pair copy a cursor row back into an entity. Every part
 * relies on the same column order: the Properties ordinals, the CREATE TABLE column list, the
 * 1-based bind indices and the cursor offsets must agree, so a new column means changing all four
 * together.
 */
package com.caltatia.venue.customer.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltatia.venue.customer.database.entity.CityBean;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "CITY_BEAN".
*/
public class CityBeanDao extends org.greenrobot.greendao.AbstractDao<CityBean, String> {

    /**
     * greenDAO uses this table name; it must match the quoted name in the CREATE and DROP
     * statements below.
     */
    public static final String TABLENAME = "CITY_BEAN";

    /**
     * Properties of entity CityBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the column's position, so Level at ordinal 3 is bound at index 4 and read
         * at offset + 3.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ParentId = new Property(2, String.class, "parentId", false, "PARENT_ID");
        public final static Property Level = new Property(3, String.class, "level", false, "LEVEL");
        public final static Property Initial = new Property(4, String.class, "initial", false, "INITIAL");
        public final static Property Hot = new Property(5, String.class, "hot", false, "HOT");
        public final static Property Img = new Property(6, String.class, "img", false, "IMG");
        public final static Property SortLetters = new Property(7, String.class, "sortLetters", false, "SORT_LETTERS");
        public final static Property LimitStatus = new Property(8, String.class, "limitStatus", false, "LIMIT_STATUS");
    }


    /**
     * Builds the DAO without a session; DaoSession uses the two-argument form below, which ties
     * the DAO to that session.
     */
    public CityBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public CityBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "CITY_BEAN"
        // (...), so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is NOT NULL, so a row can only be written from an entity whose id is set; the other
        // eight columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_BEAN\" (" + //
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

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "CITY_BEAN", which succeeds even
        // when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, CityBean entity) {
        // The statement may still hold values from an earlier entity. Clearing first makes any
        // field skipped below because it is null go in as SQL NULL rather than as the previous
        // entity's value.
        stmt.clearBindings();
 
        // Statement indices start at 1 while Property ordinals start at 0, so each field is bound
        // at its ordinal plus one: id at 1 through limitStatus at 9.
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
    protected final void bindValues(SQLiteStatement stmt, CityBean entity) {
        // Binds exactly as the DatabaseStatement overload above does, but for a plain Android
        // SQLiteStatement. The two must stay identical, or stored rows would depend on which
        // statement type greenDAO uses.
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
        // offset is the index of this entity's first column in the cursor row. With offset 0 the
        // key is column 0; with offset 9, where another nine columns come first, it is column 9.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CityBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order and a NULL column becomes a null field, so a row with only
        // ID and NAME set yields an entity whose other seven fields are null.
        CityBean entity = new CityBean( //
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
    public void readEntity(Cursor cursor, CityBean entity, int offset) {
        // Fills an existing entity instead of building a new one, reading the same offsets as the
        // constructor form above.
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
    protected final String updateKeyAfterInsert(CityBean entity, long rowId) {
        // rowId is ignored because the key is the text id the entity already carried, not SQLite's
        // row id.
        return entity.getId();
    }
    
    @Override
    public String getKey(CityBean entity) {
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CityBean entity) {
        // Expects a non-null entity, since getId is called on it directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO's update calls on this DAO.
        return true;
    }
    
}
