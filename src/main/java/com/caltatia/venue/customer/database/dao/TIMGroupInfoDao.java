/*
 * Maps TIMGroupInfo entities to the TIMGROUP_INFO table for greenDAO's AbstractDao, which calls
 * the bind and read methods when it inserts, updates and loads rows. The primary key is not the
 * first column: GROUP_ID sits at position 1, after GROUP_TYPE. So readKey reads offset + 1, and
 * bindValues binds the key to parameter 2. The key is a caller-supplied string, so the SQLite row
 * id returned by an insert is never used as the key. notDisturb is a primitive boolean stored as
 * an INTEGER 1 or 0.
 */
package com.caltatia.venue.customer.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltatia.venue.customer.database.entity.TIMGroupInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * 实体基本的数据动作,提供基本的db相关的访问,增删改查.你可以添加自己的方法
 */
public class TIMGroupInfoDao extends AbstractDao<TIMGroupInfo, String> {

    public static final String TABLENAME = "TIMGROUP_INFO";

    /**
     * 实体POJO对应表的列名
     */
    public static class Properties {
        public final static Property GroupType = new Property(0, String.class, "groupType", false, "GROUP_TYPE");
        /**
         * The primary-key flag is on ordinal 1, not 0, and its position must stay in step with
         * readKey's offset + 1.
         */
        public final static Property GroupId = new Property(1, String.class, "groupId", true, "GROUP_ID");
        public final static Property GroupName = new Property(2, String.class, "groupName", false, "GROUP_NAME");
        public final static Property FaceUrl = new Property(3, String.class, "faceUrl", false, "FACE_URL");
        /**
         * A primitive boolean maps to a NOT NULL column, so it is always bound and never read as
         * null.
         */
        public final static Property NotDisturb = new Property(4, boolean.class, "notDisturb", false, "NOT_DISTURB");
    }


    public TIMGroupInfoDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public TIMGroupInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // GROUP_TYPE is declared first, so positional binds and cursor reads see the key second.
        // Reordering these columns would require changing every index below.
        db.execSQL("CREATE TABLE " + constraint + "\"TIMGROUP_INFO\" (" +
                "\"GROUP_TYPE\" TEXT," + // 0: groupType
                "\"GROUP_ID\" TEXT PRIMARY KEY NOT NULL ," + // 1: groupId
                "\"GROUP_NAME\" TEXT," + // 2: groupName
                "\"FACE_URL\" TEXT," + // 3: faceUrl
                "\"NOT_DISTURB\" INTEGER NOT NULL );"); // 4: notDisturb
    }

    /**
     * 删除表
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMGROUP_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TIMGroupInfo entity) {
        // Clearing first makes any null string below be stored as NULL, instead of a value left
        // from the previous entity bound to this reused statement.
        stmt.clearBindings();
 
        String groupType = entity.getGroupType();
        if (groupType != null) {
            stmt.bindString(1, groupType);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            // A null groupId leaves parameter 2 NULL, and the NOT NULL primary key then makes the
            // insert fail.
            stmt.bindString(2, groupId);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(3, groupName);
        }
 
        String faceUrl = entity.getFaceUrl();
        if (faceUrl != null) {
            stmt.bindString(4, faceUrl);
        }
        // notDisturb true binds 1 and false binds 0.
        stmt.bindLong(5, entity.getNotDisturb() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TIMGroupInfo entity) {
        // This mirrors the DatabaseStatement overload for the platform SQLiteStatement type, and
        // both must bind the same indexes.
        stmt.clearBindings();
 
        String groupType = entity.getGroupType();
        if (groupType != null) {
            stmt.bindString(1, groupType);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(3, groupName);
        }
 
        String faceUrl = entity.getFaceUrl();
        if (faceUrl != null) {
            stmt.bindString(4, faceUrl);
        }
        stmt.bindLong(5, entity.getNotDisturb() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads column 1 relative to offset because GROUP_ID is the second column. With offset 3
        // in a joined query, the key is at cursor index 4.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    public TIMGroupInfo readEntity(Cursor cursor, int offset) {
        // notDisturb comes back true for any non-zero stored value and false only for 0. Each text
        // column holding SQL NULL becomes a Java null.
        TIMGroupInfo entity = new TIMGroupInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // groupType
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // faceUrl
            cursor.getShort(offset + 4) != 0 // notDisturb
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TIMGroupInfo entity, int offset) {
        // Overwrites every field of the given entity from the row, using the same offsets as the
        // constructor form.
        entity.setGroupType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFaceUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNotDisturb(cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(TIMGroupInfo entity, long rowId) {
        // Returns the group id already on the entity, since the database row id plays no part in
        // this table's key.
        return entity.getGroupId();
    }
    
    @Override
    public String getKey(TIMGroupInfo entity) {
        if(entity != null) {
            // A null entity gives a null key instead of an exception.
            return entity.getGroupId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(TIMGroupInfo entity) {
        // Only a null group id counts as keyless.
        return entity.getGroupId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
