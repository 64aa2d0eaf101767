/*
 * Maps FrienBean objects to rows of the FRIEN_BEAN SQLite table through greenDAO's AbstractDao,
 * with the account string as primary key. The static createTable and dropTable methods manage the
 * schema, and the overridden hooks do the per-row work the base class asks for: bindValues copies
 * an entity into a prepared insert or update statement, and readKey and the two readEntity
 * overloads turn a cursor row back into a key or entity. The column order in createTable, the
 * Property ordinals, the bind indices and the cursor offsets all describe one layout and must
 * change together.
 */
package com.caltatia.venue.customer.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltatia.venue.customer.database.entity.FrienBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * The String type argument makes the account text column the key, so lookups and the identity
 * scope use the account rather than a SQLite rowid.
 */
public class FrienBeanDao extends AbstractDao<FrienBean, String> {

    /**
     * The same name is quoted literally in createTable and dropTable, so renaming the table means
     * editing all three places.
     */
    public static final String TABLENAME = "FRIEN_BEAN";

    /**
     * Properties of entity FrienBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; Account
         * is the only entry with the key flag set to true.
         */
        public final static Property Account = new Property(0, String.class, "account", true, "ACCOUNT");
        public final static Property MobilePhone = new Property(1, String.class, "mobilePhone", false, "MOBILE_PHONE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Email = new Property(4, String.class, "email", false, "EMAIL");
        /**
         * The primitive fields birthday, age, gender and notDisturb map to NOT NULL INTEGER
         * columns, because a primitive value is never null and is always bound.
         */
        public final static Property Birthday = new Property(5, long.class, "birthday", false, "BIRTHDAY");
        public final static Property IdCard = new Property(6, String.class, "idCard", false, "ID_CARD");
        public final static Property Age = new Property(7, int.class, "age", false, "AGE");
        public final static Property Gender = new Property(8, int.class, "gender", false, "GENDER");
        public final static Property Province = new Property(9, String.class, "province", false, "PROVINCE");
        public final static Property District = new Property(10, String.class, "district", false, "DISTRICT");
        public final static Property Address = new Property(11, String.class, "address", false, "ADDRESS");
        public final static Property Occupation = new Property(12, String.class, "occupation", false, "OCCUPATION");
        public final static Property Emotional = new Property(13, String.class, "emotional", false, "EMOTIONAL");
        public final static Property City = new Property(14, String.class, "city", false, "CITY");
        public final static Property PersonalSign = new Property(15, String.class, "personalSign", false, "PERSONAL_SIGN");
        public final static Property OtherAccount = new Property(16, String.class, "otherAccount", false, "OTHER_ACCOUNT");
        public final static Property PhotoUrl = new Property(17, String.class, "photoUrl", false, "PHOTO_URL");
        /**
         * Ordinal 18 is the last column, so it becomes bind index 19 and cursor position offset +
         * 18.
         */
        public final static Property NotDisturb = new Property(18, boolean.class, "notDisturb", false, "NOT_DISTURB");
    }


    public FrienBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    /**
     * The session form lets the base class reach the owning DaoSession; the single-argument form
     * leaves it unset.
     */
    public FrienBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists set, calling this on an existing table does nothing instead of throwing
        // an SQLite error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only ACCOUNT among the text columns is NOT NULL, so an insert whose account is null is
        // rejected by SQLite while every other null string is stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEN_BEAN\" (" +
                "\"ACCOUNT\" TEXT PRIMARY KEY NOT NULL ," + // 0: account
                "\"MOBILE_PHONE\" TEXT," + // 1: mobilePhone
                "\"NAME\" TEXT," + // 2: name
                "\"NICKNAME\" TEXT," + // 3: nickname
                "\"EMAIL\" TEXT," + // 4: email
                "\"BIRTHDAY\" INTEGER NOT NULL ," + // 5: birthday
                "\"ID_CARD\" TEXT," + // 6: idCard
                "\"AGE\" INTEGER NOT NULL ," + // 7: age
                "\"GENDER\" INTEGER NOT NULL ," + // 8: gender
                "\"PROVINCE\" TEXT," + // 9: province
                "\"DISTRICT\" TEXT," + // 10: district
                "\"ADDRESS\" TEXT," + // 11: address
                "\"OCCUPATION\" TEXT," + // 12: occupation
                "\"EMOTIONAL\" TEXT," + // 13: emotional
                "\"CITY\" TEXT," + // 14: city
                "\"PERSONAL_SIGN\" TEXT," + // 15: personalSign
                "\"OTHER_ACCOUNT\" TEXT," + // 16: otherAccount
                "\"PHOTO_URL\" TEXT," + // 17: photoUrl
                "\"NOT_DISTURB\" INTEGER NOT NULL );"); // 18: notDisturb
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FrienBean entity) {
        // The statement is reused between rows, so clearing first resets every parameter to NULL;
        // a null field can then be skipped and still end up NULL instead of keeping the previous
        // row's value.
        stmt.clearBindings();

        // Bind indices are one-based, so each is the property ordinal plus one: account at ordinal
        // 0 goes to index 1.
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(1, account);
        }

        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(2, mobilePhone);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
        // Birthday is a primitive long, so it is bound without a null check; its ordinal 5 gives
        // index 6.
        stmt.bindLong(6, entity.getBirthday());

        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(7, idCard);
        }
        // Age and gender are ints widened to long for binding, at indices 8 and 9.
        stmt.bindLong(8, entity.getAge());
        stmt.bindLong(9, entity.getGender());

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(10, province);
        }

        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(11, district);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(12, address);
        }

        String occupation = entity.getOccupation();
        if (occupation != null) {
            stmt.bindString(13, occupation);
        }

        String emotional = entity.getEmotional();
        if (emotional != null) {
            stmt.bindString(14, emotional);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(15, city);
        }

        String personalSign = entity.getPersonalSign();
        if (personalSign != null) {
            stmt.bindString(16, personalSign);
        }

        String otherAccount = entity.getOtherAccount();
        if (otherAccount != null) {
            stmt.bindString(17, otherAccount);
        }

        String photoUrl = entity.getPhotoUrl();
        if (photoUrl != null) {
            stmt.bindString(18, photoUrl);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(19, entity.getNotDisturb() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FrienBean entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement, so a binding
        // change has to be made in both methods to keep them identical.
        stmt.clearBindings();

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(1, account);
        }

        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(2, mobilePhone);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
        stmt.bindLong(6, entity.getBirthday());

        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(7, idCard);
        }
        stmt.bindLong(8, entity.getAge());
        stmt.bindLong(9, entity.getGender());

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(10, province);
        }

        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(11, district);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(12, address);
        }

        String occupation = entity.getOccupation();
        if (occupation != null) {
            stmt.bindString(13, occupation);
        }

        String emotional = entity.getEmotional();
        if (emotional != null) {
            stmt.bindString(14, emotional);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(15, city);
        }

        String personalSign = entity.getPersonalSign();
        if (personalSign != null) {
            stmt.bindString(16, personalSign);
        }

        String otherAccount = entity.getOtherAccount();
        if (otherAccount != null) {
            stmt.bindString(17, otherAccount);
        }

        String photoUrl = entity.getPhotoUrl();
        if (photoUrl != null) {
            stmt.bindString(18, photoUrl);
        }
        stmt.bindLong(19, entity.getNotDisturb() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor, so the key sits at offset
        // + 0; with offset 0 this reads the first column, and a NULL value gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public FrienBean readEntity(Cursor cursor, int offset) {
        // The arguments follow the column order, so a cursor position of offset + n fills the
        // constructor parameter for ordinal n; a NULL text column gives null, while primitive
        // columns are read directly.
        FrienBean entity = new FrienBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // account
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mobilePhone
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // email
                cursor.getLong(offset + 5), // birthday
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // idCard
                cursor.getInt(offset + 7), // age
                cursor.getInt(offset + 8), // gender
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // province
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // district
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // address
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // occupation
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // emotional
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // city
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // personalSign
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // otherAccount
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // photoUrl
                cursor.getShort(offset + 18) != 0 // notDisturb
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FrienBean entity, int offset) {
        // Refills an existing instance in the same order as the constructor form, so the caller
        // keeps the same object reference after a refresh.
        entity.setAccount(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMobilePhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBirthday(cursor.getLong(offset + 5));
        entity.setIdCard(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAge(cursor.getInt(offset + 7));
        entity.setGender(cursor.getInt(offset + 8));
        entity.setProvince(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDistrict(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOccupation(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEmotional(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCity(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPersonalSign(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOtherAccount(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPhotoUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // Reading the stored 0 or 1 as a short and comparing it with zero reverses the 1L/0L
        // binding done in bindValues.
        entity.setNotDisturb(cursor.getShort(offset + 18) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(FrienBean entity, long rowId) {
        // The key is the account text the caller set, not a SQLite rowid, so the rowId passed in
        // is ignored and the account is returned unchanged.
        return entity.getAccount();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(FrienBean entity) {
        // A null entity gives a null key here instead of a dereference.
        if (entity != null) {
            return entity.getAccount();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(FrienBean entity) {
        // An entity counts as keyed once its account is non-null; an empty account string still
        // counts as a key.
        return entity.getAccount() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities as mutable for the base class, which then applies
        // updateKeyAfterInsert after an insert.
        return true;
    }

}
