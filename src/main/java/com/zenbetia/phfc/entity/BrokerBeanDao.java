/*
 * Maps BrokerBean objects to rows of the BROKER_BEAN SQLite table through greenDAO. One fixed
 * column order is used in four places: the Properties ordinals, the CREATE TABLE column list, the
 * 1-based statement bind indexes (ordinal + 1) and the cursor reads (offset + ordinal).
 * createTable and dropTable manage the schema, and the two bindValues overloads write an entity
 * for storage. readEntity builds or refills an entity from a cursor, and the key methods tie the
 * AUTOINCREMENT _id back to the entity after insert. Adding or moving a column means changing all
 * four places together.
 */
package com.zenbetia.phfc.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "BROKER_BEAN".
 */
public class BrokerBeanDao extends AbstractDao<BrokerBean, Long> {

    /**
     * Table name for this DAO. The SQL strings below spell it out literally rather than reading
     * this constant.
     */
    public static final String TABLENAME = "BROKER_BEAN";

    /**
     * Properties of entity BrokerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * Only _id is the key, and its Long type allows null before the row is inserted.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Primitive int fields like this one map to NOT NULL INTEGER columns, while String fields
         * map to nullable TEXT columns.
         */
        public final static Property Userid = new Property(1, int.class, "userid", false, "USERID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Userpic = new Property(4, String.class, "userpic", false, "USERPIC");
        public final static Property Level = new Property(5, int.class, "level", false, "LEVEL");
        public final static Property Verify1 = new Property(6, String.class, "verify1", false, "VERIFY1");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Idcard_num = new Property(8, String.class, "idcard_num", false, "IDCARD_NUM");
        public final static Property Idcard_pic = new Property(9, String.class, "idcard_pic", false, "IDCARD_PIC");
        public final static Property Verify2 = new Property(10, String.class, "verify2", false, "VERIFY2");
        public final static Property Yycard_num = new Property(11, String.class, "yycard_num", false, "YYCARD_NUM");
        public final static Property Yycard_year = new Property(12, String.class, "yycard_year", false, "YYCARD_YEAR");
        public final static Property Yycard_pic = new Property(13, String.class, "yycard_pic", false, "YYCARD_PIC");
        public final static Property Credit = new Property(14, int.class, "credit", false, "CREDIT");
        public final static Property Qq = new Property(15, int.class, "qq", false, "QQ");
        public final static Property Company = new Property(16, String.class, "company", false, "COMPANY");
        public final static Property Address = new Property(17, String.class, "address", false, "ADDRESS");
        public final static Property Mobile = new Property(18, String.class, "mobile", false, "MOBILE");
        /**
         * Ordinal 19 is the last column, so its bind index is 20 and it is read at cursor offset +
         * 19.
         */
        public final static Property Package_ = new Property(19, String.class, "package_", false, "PACKAGE_");
    }

    public BrokerBeanDao(DaoConfig config) {
        super(config);
    }

    public BrokerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gains IF NOT EXISTS, so running it against an
        // existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in ordinal order. This order must match bindValues and readEntity,
        // because both address columns purely by position.
        db.execSQL("CREATE TABLE " + constraint + "\"BROKER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USERID\" INTEGER NOT NULL ," + // 1: userid
                "\"USERNAME\" TEXT," + // 2: username
                "\"NICKNAME\" TEXT," + // 3: nickname
                "\"USERPIC\" TEXT," + // 4: userpic
                "\"LEVEL\" INTEGER NOT NULL ," + // 5: level
                "\"VERIFY1\" TEXT," + // 6: verify1
                "\"NAME\" TEXT," + // 7: name
                "\"IDCARD_NUM\" TEXT," + // 8: idcard_num
                "\"IDCARD_PIC\" TEXT," + // 9: idcard_pic
                "\"VERIFY2\" TEXT," + // 10: verify2
                "\"YYCARD_NUM\" TEXT," + // 11: yycard_num
                "\"YYCARD_YEAR\" TEXT," + // 12: yycard_year
                "\"YYCARD_PIC\" TEXT," + // 13: yycard_pic
                "\"CREDIT\" INTEGER NOT NULL ," + // 14: credit
                "\"QQ\" INTEGER NOT NULL ," + // 15: qq
                "\"COMPANY\" TEXT," + // 16: company
                "\"ADDRESS\" TEXT," + // 17: address
                "\"MOBILE\" TEXT," + // 18: mobile
                "\"PACKAGE_\" TEXT);"); // 19: package_
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists chooses between silently skipping a missing table and failing with an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BROKER_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds an entity into a statement whose parameters follow the column order, index 1 for _id
     * through index 20 for package_.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BrokerBean entity) {
        // Clearing first matters because the nulls below are skipped rather than bound. Without
        // it, a reused statement would keep the previous entity's value in those slots instead of
        // NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // An unbound _id goes in as NULL, which lets the AUTOINCREMENT key assign a new row id on
        // insert.
        if (_id != null) {
            // A set _id, for example 5, is written as the row's key, so the stored row keeps that
            // id.
            stmt.bindLong(1, _id);
        }
        // Primitive fields are bound unconditionally; if one was never set, its default 0 is
        // stored.
        stmt.bindLong(2, entity.getUserid());

        String username = entity.getUsername();
        // Every String field follows this pattern: bound when non-null, otherwise left unbound so
        // it is stored as NULL.
        if (username != null) {
            stmt.bindString(3, username);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }

        String userpic = entity.getUserpic();
        if (userpic != null) {
            stmt.bindString(5, userpic);
        }
        stmt.bindLong(6, entity.getLevel());

        String verify1 = entity.getVerify1();
        if (verify1 != null) {
            stmt.bindString(7, verify1);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        String idcard_num = entity.getIdcard_num();
        if (idcard_num != null) {
            stmt.bindString(9, idcard_num);
        }

        String idcard_pic = entity.getIdcard_pic();
        if (idcard_pic != null) {
            stmt.bindString(10, idcard_pic);
        }

        String verify2 = entity.getVerify2();
        if (verify2 != null) {
            stmt.bindString(11, verify2);
        }

        String yycard_num = entity.getYycard_num();
        if (yycard_num != null) {
            stmt.bindString(12, yycard_num);
        }

        String yycard_year = entity.getYycard_year();
        if (yycard_year != null) {
            stmt.bindString(13, yycard_year);
        }

        String yycard_pic = entity.getYycard_pic();
        if (yycard_pic != null) {
            stmt.bindString(14, yycard_pic);
        }
        // credit and qq are ints and always bound, matching their NOT NULL columns.
        stmt.bindLong(15, entity.getCredit());
        stmt.bindLong(16, entity.getQq());

        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(17, company);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(18, address);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(19, mobile);
        }

        // package_ is the last parameter, at index 20.
        String package_ = entity.getPackage_();
        if (package_ != null) {
            stmt.bindString(20, package_);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the plain Android statement type. The
     * two must be edited together, or the two write paths would store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BrokerBean entity) {
        // Cleared for the same reason as in the other overload: skipped nulls must not inherit
        // earlier values.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // userid binds at index 2, one past its ordinal 1; every later index follows the same
        // rule.
        stmt.bindLong(2, entity.getUserid());

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }

        String userpic = entity.getUserpic();
        if (userpic != null) {
            stmt.bindString(5, userpic);
        }
        stmt.bindLong(6, entity.getLevel());

        String verify1 = entity.getVerify1();
        if (verify1 != null) {
            stmt.bindString(7, verify1);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        String idcard_num = entity.getIdcard_num();
        if (idcard_num != null) {
            stmt.bindString(9, idcard_num);
        }

        String idcard_pic = entity.getIdcard_pic();
        if (idcard_pic != null) {
            stmt.bindString(10, idcard_pic);
        }

        String verify2 = entity.getVerify2();
        if (verify2 != null) {
            stmt.bindString(11, verify2);
        }

        String yycard_num = entity.getYycard_num();
        if (yycard_num != null) {
            stmt.bindString(12, yycard_num);
        }

        String yycard_year = entity.getYycard_year();
        if (yycard_year != null) {
            stmt.bindString(13, yycard_year);
        }

        String yycard_pic = entity.getYycard_pic();
        if (yycard_pic != null) {
            stmt.bindString(14, yycard_pic);
        }
        stmt.bindLong(15, entity.getCredit());
        stmt.bindLong(16, entity.getQq());

        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(17, company);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(18, address);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(19, mobile);
        }

        String package_ = entity.getPackage_();
        if (package_ != null) {
            stmt.bindString(20, package_);
        }
    }

    /**
     * The key sits in column 0 relative to offset, so the same reader works when this entity's
     * columns start further along in a wider cursor.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so that a NULL key becomes null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from the row at offset. Nullable TEXT columns become null when the cell
     * is NULL, while int columns are read directly with getInt.
     */
    @Override
    public BrokerBean readEntity(Cursor cursor, int offset) {
        // Argument order must match the BrokerBean constructor's parameter order, which follows
        // column ordinals 0 to 19.
        BrokerBean entity = new BrokerBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.getInt(offset + 1), // userid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userpic
                cursor.getInt(offset + 5), // level
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // verify1
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // idcard_num
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // idcard_pic
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // verify2
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // yycard_num
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // yycard_year
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // yycard_pic
                cursor.getInt(offset + 14), // credit
                cursor.getInt(offset + 15), // qq
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // company
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // address
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // mobile
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // package_
        );
        return entity;
    }

    /**
     * Refills an existing entity in place with the same column mapping, so an object can be reused
     * instead of allocating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, BrokerBean entity, int offset) {
        // Setters run in column order and overwrite every field, with null where the cell is NULL,
        // so nothing from the entity's earlier state survives.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.getInt(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserpic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLevel(cursor.getInt(offset + 5));
        entity.setVerify1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIdcard_num(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIdcard_pic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVerify2(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setYycard_num(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setYycard_year(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setYycard_pic(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCredit(cursor.getInt(offset + 14));
        entity.setQq(cursor.getInt(offset + 15));
        entity.setCompany(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAddress(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMobile(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPackage_(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    /**
     * After an insert, the row id SQLite returned becomes the entity's _id, so a later update or
     * delete of the same object finds its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(BrokerBean entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key instead of throwing.
     */
    @Override
    public Long getKey(BrokerBean entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * True once the entity has an _id, whether set by the caller or written back after insert.
     */
    @Override
    public boolean hasKey(BrokerBean entity) {
        return entity.get_id() != null;
    }

    /**
     * Returning true allows existing rows of this entity type to be updated through the DAO.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
