/*
 * Maps VisitCityBean entities to the nine-column VISIT_CITY_BEAN table for greenDAO's AbstractDao,
 * which calls the bind and read methods below while inserting, updating and loading rows. Every
 * field is a String stored as TEXT. Each one is bound only when non-null and read back as null
 * when its column holds SQL NULL. The key is the text ID column, chosen by the caller rather than
 * generated by the database, and it is the only column declared NOT NULL. Parameter n in
 * bindValues is column n - 1 in the cursor, and both follow the ordinals in Properties.
 */
package com.caltatia.venue.customer.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltatia.venue.customer.database.entity.VisitCityBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * 实体基本的数据动作,提供基本的db相关的访问,增删改查.你可以添加自己的方法
 */
public class VisitCityBeanDao extends AbstractDao<VisitCityBean, String> {

    public static final String TABLENAME = "VISIT_CITY_BEAN";

    /**
     * 实体POJO对应表的列名
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 must match the column order in createTable. Id is the only property
         * flagged as primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ParentId = new Property(2, String.class, "parentId", false, "PARENT_ID");
        public final static Property Level = new Property(3, String.class, "level", false, "LEVEL");
        public final static Property Initial = new Property(4, String.class, "initial", false, "INITIAL");
        /**
         * Hot and LimitStatus are held as strings, so whatever text the entity carries is stored
         * as-is, with no conversion to a number or flag.
         */
        public final static Property Hot = new Property(5, String.class, "hot", false, "HOT");
        public final static Property Img = new Property(6, String.class, "img", false, "IMG");
        public final static Property SortLetters = new Property(7, String.class, "sortLetters", false, "SORT_LETTERS");
        public final static Property LimitStatus = new Property(8, String.class, "limitStatus", false, "LIMIT_STATUS");
    }


    public VisitCityBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public VisitCityBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only ID is NOT NULL; the other eight columns accept NULL, matching the null checks in
        // bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"VISIT_CITY_BEAN\" (" +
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
     * 删除表
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail rather than
        // quietly succeed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISIT_CITY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VisitCityBean entity) {
        // The statement is reused across entities and each null field below is skipped, so without
        // clearing, an earlier entity's value would be written in its place.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Parameter 1 is the key. Leaving it unbound for a null id leaves it NULL, and the NOT
            // NULL primary key then rejects the row.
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
            // Parameter 9 is the last column, LIMIT_STATUS. A new column would need parameter 10
            // here, in the overload below and in both readEntity methods, plus a new ordinal in
            // Properties.
            stmt.bindString(9, limitStatus);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VisitCityBean entity) {
        // This is the same binding as the DatabaseStatement form, for the platform SQLiteStatement
        // type, and the two must stay identical.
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
        // The key is the first column of the entity's block, so it is read at offset + 0, where
        // offset is where these columns begin in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public VisitCityBean readEntity(Cursor cursor, int offset) {
        // Each column maps to its constructor argument in order, with SQL NULL turned into a Java
        // null. For a row read at offset 2, name comes from cursor index 3 and limitStatus from
        // index 10.
        VisitCityBean entity = new VisitCityBean( //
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
    public void readEntity(Cursor cursor, VisitCityBean entity, int offset) {
        // Overwrites all nine fields of an existing entity using the same offsets. A field whose
        // column is NULL becomes null rather than keeping its earlier value.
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
    protected final String updateKeyAfterInsert(VisitCityBean entity, long rowId) {
        // rowId is ignored because the key is the string ID already set on the entity.
        return entity.getId();
    }
    
    @Override
    public String getKey(VisitCityBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(VisitCityBean entity) {
        // An empty string still counts as a key, since only null is tested.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
