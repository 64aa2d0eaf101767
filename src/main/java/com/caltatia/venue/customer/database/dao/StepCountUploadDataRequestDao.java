/*
 * Maps StepCountUploadDataRequest objects to an eleven-column SQLite table whose primary key is
 * the step value, stored in _id. Four list-valued properties are kept as TEXT: converter instances
 * held in fields turn each list into a string in the bindValues pair and turn the string back into
 * a list in the readEntity pair. Scalar properties go straight to INTEGER, REAL or TEXT columns.
 * The greenDAO AbstractDao base calls these methods for each write and read, and all of them share
 * the column order fixed by the Properties ordinals, from _id at 0 to CALORIE at 10.
 */
package com.caltatia.venue.customer.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltatia.venue.customer.bean.request.step.LonLatArrayConverter;
import com.caltatia.venue.customer.bean.request.step.LonLatArrayReq;
import com.caltatia.venue.customer.bean.request.step.LonLatArraysConverter;
import com.caltatia.venue.customer.bean.request.step.LonLatArraysReq;
import com.caltatia.venue.customer.bean.request.step.LongConverter;
import com.caltatia.venue.customer.bean.request.step.StepCountUploadDataRequest;
import com.caltatia.venue.customer.bean.request.step.StringConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/** DAO for table "STEP_COUNT_UPLOAD_DATA_REQUEST".*/
public class StepCountUploadDataRequestDao extends AbstractDao<StepCountUploadDataRequest, Long> {

    public static final String TABLENAME = "STEP_COUNT_UPLOAD_DATA_REQUEST";

    /**
     * Properties of entity StepCountUploadDataRequest.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Step is the key property and maps to _id, so queries on Step use the primary key column.
         */
        public final static Property Step = new Property(0, long.class, "step", true, "_id");
        public final static Property StartTime = new Property(1, String.class, "startTime", false, "START_TIME");
        public final static Property Metre = new Property(2, double.class, "metre", false, "METRE");
        public final static Property SpeedArray = new Property(3, String.class, "speedArray", false, "SPEED_ARRAY");
        public final static Property FrequencyArray = new Property(4, String.class, "frequencyArray", false, "FREQUENCY_ARRAY");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property EndTime = new Property(6, String.class, "endTime", false, "END_TIME");
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
        public final static Property LonLatArrays = new Property(8, String.class, "lonLatArrays", false, "LON_LAT_ARRAYS");
        public final static Property LonLatPointArray = new Property(9, String.class, "lonLatPointArray", false, "LON_LAT_POINT_ARRAY");
        public final static Property Calorie = new Property(10, double.class, "calorie", false, "CALORIE");
    }

    /**
     * One converter per list column, created with the DAO and reused by every bind and read;
     * writing and reading must use the same converter for a column or its stored text would not
     * round-trip.
     */
    private final StringConverter speedArrayConverter = new StringConverter();
    private final LongConverter frequencyArrayConverter = new LongConverter();
    private final LonLatArraysConverter lonLatArraysConverter = new LonLatArraysConverter();
    private final LonLatArrayConverter lonLatPointArrayConverter = new LonLatArrayConverter();

    public StepCountUploadDataRequestDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public StepCountUploadDataRequestDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike the id-based tables, _id is NOT NULL and the list columns are plain TEXT,
        // nullable like the other string columns.
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_COUNT_UPLOAD_DATA_REQUEST\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: step
                "\"START_TIME\" TEXT," + // 1: startTime
                "\"METRE\" REAL NOT NULL ," + // 2: metre
                "\"SPEED_ARRAY\" TEXT," + // 3: speedArray
                "\"FREQUENCY_ARRAY\" TEXT," + // 4: frequencyArray
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"END_TIME\" TEXT," + // 6: endTime
                "\"TIME\" INTEGER NOT NULL ," + // 7: time
                "\"LON_LAT_ARRAYS\" TEXT," + // 8: lonLatArrays
                "\"LON_LAT_POINT_ARRAY\" TEXT," + // 9: lonLatPointArray
                "\"CALORIE\" REAL NOT NULL );"); // 10: calorie
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_COUNT_UPLOAD_DATA_REQUEST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StepCountUploadDataRequest entity) {
        stmt.clearBindings();
        // Step is a primitive long and is always bound, so SQLite never chooses the key: the row's
        // _id is whatever step holds, and inserting a step already stored fails on the primary
        // key.
        stmt.bindLong(1, entity.getStep());
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(2, startTime);
        }
        stmt.bindDouble(3, entity.getMetre());
 
        // A null list leaves its slot unbound, so it is stored as NULL; any other list, empty ones
        // included, is stored as the string its converter returns.
        List<String> speedArray = entity.getSpeedArray();
        if (speedArray != null) {
            stmt.bindString(4, speedArrayConverter.convertToDatabaseValue(speedArray));
        }
 
        List<Long> frequencyArray = entity.getFrequencyArray();
        if (frequencyArray != null) {
            stmt.bindString(5, frequencyArrayConverter.convertToDatabaseValue(frequencyArray));
        }
        // The int type is widened to long for binding; readEntity narrows it back with getInt.
        stmt.bindLong(6, entity.getType());
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(7, endTime);
        }
        stmt.bindLong(8, entity.getTime());
 
        List<LonLatArraysReq> lonLatArrays = entity.getLonLatArrays();
        if (lonLatArrays != null) {
            stmt.bindString(9, lonLatArraysConverter.convertToDatabaseValue(lonLatArrays));
        }
 
        List<LonLatArrayReq> lonLatPointArray = entity.getLonLatPointArray();
        if (lonLatPointArray != null) {
            stmt.bindString(10, lonLatPointArrayConverter.convertToDatabaseValue(lonLatPointArray));
        }
        stmt.bindDouble(11, entity.getCalorie());
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StepCountUploadDataRequest entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStep());
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(2, startTime);
        }
        stmt.bindDouble(3, entity.getMetre());
 
        List<String> speedArray = entity.getSpeedArray();
        if (speedArray != null) {
            stmt.bindString(4, speedArrayConverter.convertToDatabaseValue(speedArray));
        }
 
        List<Long> frequencyArray = entity.getFrequencyArray();
        if (frequencyArray != null) {
            stmt.bindString(5, frequencyArrayConverter.convertToDatabaseValue(frequencyArray));
        }
        stmt.bindLong(6, entity.getType());
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(7, endTime);
        }
        stmt.bindLong(8, entity.getTime());
 
        List<LonLatArraysReq> lonLatArrays = entity.getLonLatArrays();
        if (lonLatArrays != null) {
            stmt.bindString(9, lonLatArraysConverter.convertToDatabaseValue(lonLatArrays));
        }
 
        List<LonLatArrayReq> lonLatPointArray = entity.getLonLatPointArray();
        if (lonLatPointArray != null) {
            stmt.bindString(10, lonLatPointArrayConverter.convertToDatabaseValue(lonLatPointArray));
        }
        stmt.bindDouble(11, entity.getCalorie());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is needed because _id is NOT NULL in this table, unlike the id-based
        // tables where readKey can return null.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StepCountUploadDataRequest readEntity(Cursor cursor, int offset) {
        // For each list column, a stored NULL becomes null without calling the converter, so a
        // list written as null reads back as null; other values are rebuilt by
        // convertToEntityProperty from the stored text.
        StepCountUploadDataRequest entity = new StepCountUploadDataRequest(
            cursor.getLong(offset + 0), // step
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // startTime
            cursor.getDouble(offset + 2), // metre
            cursor.isNull(offset + 3) ? null : speedArrayConverter.convertToEntityProperty(cursor.getString(offset + 3)), // speedArray
            cursor.isNull(offset + 4) ? null : frequencyArrayConverter.convertToEntityProperty(cursor.getString(offset + 4)), // frequencyArray
            cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // endTime
            cursor.getLong(offset + 7), // time
            cursor.isNull(offset + 8) ? null : lonLatArraysConverter.convertToEntityProperty(cursor.getString(offset + 8)), // lonLatArrays
            cursor.isNull(offset + 9) ? null : lonLatPointArrayConverter.convertToEntityProperty(cursor.getString(offset + 9)), // lonLatPointArray
            cursor.getDouble(offset + 10) // calorie
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StepCountUploadDataRequest entity, int offset) {
        // Overwrites all eleven fields of an existing instance in place, using the same converters
        // and null handling as the constructor-based readEntity.
        entity.setStep(cursor.getLong(offset + 0));
        entity.setStartTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMetre(cursor.getDouble(offset + 2));
        entity.setSpeedArray(cursor.isNull(offset + 3) ? null : speedArrayConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setFrequencyArray(cursor.isNull(offset + 4) ? null : frequencyArrayConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setType(cursor.getInt(offset + 5));
        entity.setEndTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.getLong(offset + 7));
        entity.setLonLatArrays(cursor.isNull(offset + 8) ? null : lonLatArraysConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setLonLatPointArray(cursor.isNull(offset + 9) ? null : lonLatPointArrayConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setCalorie(cursor.getDouble(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StepCountUploadDataRequest entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the row id SQLite reports is the bound _id value, so
        // this writes back the same step the entity already held.
        entity.setStep(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StepCountUploadDataRequest entity) {
        if(entity != null) {
            return entity.getStep();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(StepCountUploadDataRequest entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
