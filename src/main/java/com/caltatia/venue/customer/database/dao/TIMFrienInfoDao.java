/*
 * Maps TIMFrienInfo entities to the five-column TIMFRIEN_INFO table for greenDAO's AbstractDao,
 * which drives the bind and read methods during inserts, updates and loads. The primary key is the
 * text identifier, supplied by the caller rather than by the database. For that reason
 * updateKeyAfterInsert ignores the SQLite row id and hands back the identifier already on the
 * entity. The only non-string field, notDisturb, is a primitive boolean stored as an INTEGER that
 * is 1 or 0. Column order must agree across Properties, createTable, the bind indexes and the
 * cursor offsets.
 */
package com.caltatia.venue.customer.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltatia.venue.customer.database.entity.TIMFrienInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * 实体基本的数据动作,提供基本的db相关的访问,增删改查.你可以添加自己的方法
 */
public class TIMFrienInfoDao extends AbstractDao<TIMFrienInfo, String> {

    public static final String TABLENAME = "TIMFRIEN_INFO";

    /**
     * 实体POJO对应表的列名
     */
    public static class Properties {
        /**
         * Ordinals follow the column order in createTable, and Identifier carries the primary-key
         * flag.
         */
        public final static Property Identifier = new Property(0, String.class, "identifier", true, "IDENTIFIER");
        public final static Property NickName = new Property(1, String.class, "nickName", false, "NICK_NAME");
        public final static Property Remark = new Property(2, String.class, "remark", false, "REMARK");
        public final static Property FaceUrl = new Property(3, String.class, "faceUrl", false, "FACE_URL");
        /**
         * boolean.class with a NOT NULL column means the flag has no null state in either Java or
         * the table.
         */
        public final static Property NotDisturb = new Property(4, boolean.class, "notDisturb", false, "NOT_DISTURB");
    }


    public TIMFrienInfoDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public TIMFrienInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IDENTIFIER is TEXT PRIMARY KEY NOT NULL, so an entity with a null identifier cannot be
        // stored. bindValues leaves that parameter NULL, and SQLite rejects the row.
        db.execSQL("CREATE TABLE " + constraint + "\"TIMFRIEN_INFO\" (" +
                "\"IDENTIFIER\" TEXT PRIMARY KEY NOT NULL ," + // 0: identifier
                "\"NICK_NAME\" TEXT," + // 1: nickName
                "\"REMARK\" TEXT," + // 2: remark
                "\"FACE_URL\" TEXT," + // 3: faceUrl
                "\"NOT_DISTURB\" INTEGER NOT NULL );"); // 4: notDisturb
    }

    /**
     * 删除表
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMFRIEN_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TIMFrienInfo entity) {
        // Clearing the bindings stops a statement reused for several entities from carrying an
        // earlier entity's strings into columns whose current value is null.
        stmt.clearBindings();
 
        String identifier = entity.getIdentifier();
        if (identifier != null) {
            stmt.bindString(1, identifier);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(3, remark);
        }
 
        String faceUrl = entity.getFaceUrl();
        if (faceUrl != null) {
            stmt.bindString(4, faceUrl);
        }
        // True is written as 1 and false as 0, the form readEntity turns back into a boolean.
        stmt.bindLong(5, entity.getNotDisturb() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TIMFrienInfo entity) {
        // This is the same binding as the DatabaseStatement overload, for the platform
        // SQLiteStatement type. Keep the two in step whenever columns change.
        stmt.clearBindings();
 
        String identifier = entity.getIdentifier();
        if (identifier != null) {
            stmt.bindString(1, identifier);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(3, remark);
        }
 
        String faceUrl = entity.getFaceUrl();
        if (faceUrl != null) {
            stmt.bindString(4, faceUrl);
        }
        stmt.bindLong(5, entity.getNotDisturb() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's block, so it is read at offset + 0, where offset is
        // where the entity's columns start in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TIMFrienInfo readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from the row, turning each SQL NULL text column into null.
        // notDisturb compares the stored integer with zero: 1 reads as true, 0 as false, and any
        // other non-zero value also as true.
        TIMFrienInfo entity = new TIMFrienInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // identifier
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nickName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // remark
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // faceUrl
            cursor.getShort(offset + 4) != 0 // notDisturb
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TIMFrienInfo entity, int offset) {
        // Refills an existing entity in place from the cursor, using the same column mapping as
        // the constructor form above. Any column holding NULL sets its field to null rather than
        // keeping the old value.
        entity.setIdentifier(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNickName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRemark(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFaceUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNotDisturb(cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(TIMFrienInfo entity, long rowId) {
        // rowId is not used. The key is the identifier the entity already carries, and it is
        // returned unchanged.
        return entity.getIdentifier();
    }
    
    @Override
    public String getKey(TIMFrienInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getIdentifier();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(TIMFrienInfo entity) {
        // Only a null identifier counts as keyless; an empty string still counts as a key.
        return entity.getIdentifier() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
