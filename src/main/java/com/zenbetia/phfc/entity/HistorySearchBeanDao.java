/*
 * Maps HistorySearchBean objects to rows of one SQLite table for greenDAO. Static helpers create
 * and drop the table, bindValues copies an entity into statement parameters, and readKey and both
 * readEntity methods copy cursor columns back out. Column positions are fixed by Properties as 0
 * for _id, 1 for USERID and 2 for CONTENT, and every read adds the caller's offset to them. Keys
 * come from the autoincrement _id, which updateKeyAfterInsert writes back into the entity.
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
 * DAO for table "HISTORY_SEARCH_BEAN".
 */
public class HistorySearchBeanDao extends AbstractDao<HistorySearchBean, Long> {

    public static final String TABLENAME = "HISTORY_SEARCH_BEAN";

    /**
     * Properties of entity HistorySearchBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Declared INTEGER PRIMARY KEY below, which makes _id SQLite's rowid alias, so the row id
         * returned by an insert is this key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    }

    public HistorySearchBeanDao(DaoConfig config) {
        super(config);
    }

    public HistorySearchBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, which gives a plain CREATE TABLE that fails if the
        // table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_SEARCH_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USERID\" TEXT," + // 1: userid
                "\"CONTENT\" TEXT);"); // 2: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_SEARCH_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistorySearchBean entity) {
        // Clearing comes first because the statement is reused. A null field is skipped below, and
        // without the clear that parameter would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are one-based, one above the Properties ordinals. A null id leaves _id
            // NULL, so SQLite assigns the next autoincrement value.
            stmt.bindLong(1, id);
        }

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistorySearchBean entity) {
        // Same binding as the DatabaseStatement overload above, for the raw Android statement
        // type. Any change to the columns must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column after offset: with offset 3, id is read from cursor column 3
        // and content from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistorySearchBean readEntity(Cursor cursor, int offset) {
        HistorySearchBean entity = new HistorySearchBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistorySearchBean entity, int offset) {
        // Fills an existing object instead of allocating one, and each column becomes null when
        // the cursor holds SQL NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistorySearchBean entity, long rowId) {
        // rowId is the value SQLite returned for the insert, and storing it makes hasKey return
        // true afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistorySearchBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistorySearchBean entity) {
        // Requires a non-null entity, unlike getKey, which returns null for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls write changes for an entity that already has a key.
        return true;
    }

}
