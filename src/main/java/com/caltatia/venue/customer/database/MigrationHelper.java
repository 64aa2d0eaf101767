/*
 * Upgrades the greenDAO schema while keeping the rows of the listed tables. migrate copies each
 * existing table into a temporary copy named with _TEMP. It then has the listener drop and
 * recreate the whole schema, copies back only the columns found in both the new table and its
 * copy, and drops the copies. getColumns also serves as an existence check: it returns an empty
 * list when the query on a table fails.
 */
package com.caltatia.venue.customer.database;

import android.database.Cursor;
import android.database.SQLException;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据库升级时保留旧数据：先把给出的表复制到临时表，再删除并重建全部表，最后把新旧表共有的列
 * 拷回，删掉临时表。没有给出的表升级后为空。
 */
public final class MigrationHelper {

    /**
     * migrate first calls onDropAllTables with ifExists true, then onCreateAllTables with
     * ifNotExists false.
     */
    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private static final String TEMP_SUFFIX = "_TEMP";

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // The table name that greenDAO maps this Dao class to.
            String table = new DaoConfig(db, daoClass).tablename;
            // 旧版本中还没有的表无需迁移
            if (getColumns(db, table).isEmpty()) {
                continue;
            }
            // Clears anything already under the temporary name, so the CREATE ... AS below does
            // not fail on it.
            db.execSQL("DROP TABLE IF EXISTS \"" + table + TEMP_SUFFIX + "\"");
            db.execSQL("CREATE TEMPORARY TABLE \"" + table + TEMP_SUFFIX + "\" AS SELECT * FROM \"" + table + "\"");
            tables.add(table);
        }

        // The drop runs only after every copy exists, because it removes the original tables.
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);

        for (String table : tables) {
            String temp = table + TEMP_SUFFIX;
            List<String> common = getColumns(db, table);
            // Only columns in both tables are copied back. With old columns (ID, NAME, AGE) and
            // new ones (ID, NAME, CITY), ID and NAME are copied, CITY keeps its default and AGE is
            // lost.
            common.retainAll(getColumns(db, temp));
            if (!common.isEmpty()) {
                StringBuilder columns = new StringBuilder();
                for (String column : common) {
                    if (columns.length() > 0) {
                        columns.append(',');
                    }
                    columns.append('"').append(column).append('"');
                }
                db.execSQL("INSERT INTO \"" + table + "\" (" + columns + ") SELECT " + columns + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
        }
    }

    /**
     * 表的列名，表不存在时为空
     */
    private static List<String> getColumns(Database db, String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor;
        try {
            // LIMIT 0 reads no rows but still returns the column names; a table that does not
            // exist makes rawQuery throw the SQLException caught below.
            cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        } catch (SQLException e) {
            return columns;
        }
        try {
            columns.addAll(Arrays.asList(cursor.getColumnNames()));
        } finally {
            cursor.close();
        }
        return columns;
    }
}
