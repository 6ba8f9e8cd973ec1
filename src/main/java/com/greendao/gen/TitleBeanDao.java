/*
 * Maps TitleBean objects to the TITLE_BEAN table for greenDAO, using an auto-incremented _id
 * column as the Long key. On insert, bindValues leaves _id unbound when the entity's id is null,
 * so SQLite assigns one. updateKeyAfterInsert then writes that row id back into the entity. The
 * Properties ordinals, the column order, the bind indexes and the cursor offsets must stay aligned
 * across all of the methods.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.bussinessModel.bean.TitleBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

public class TitleBeanDao extends AbstractDao<TitleBean, Long> {

    public static final String TABLENAME = "TITLE_BEAN";

    /**
     * Properties of entity TitleBean.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key. It is a Long rather than a long, so a null
         * value can mean no id has been assigned yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
    }

    public TitleBeanDao(DaoConfig config) {
        super(config);
    }

    public TitleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any it has used before, so ids are
        // not reused after rows are deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," +
                "\"TITLE\" TEXT);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TitleBean entity) {
        stmt.clearBindings();

        // A null id is left unbound, and SQLite then assigns the next id. For example, after a
        // largest-ever id of 7 the new row gets 8.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
    }

    /**
     * Performs the same bindings as the SQLiteStatement overload, so the two overloads must be
     * changed together.
     */
    @Override
    public final void bindValues(DatabaseStatement statement, TitleBean entity) {
        statement.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }
        statement.bindLong(2, entity.getUserId());
        String title = entity.getTitle();
        if (title != null) {
            statement.bindString(3, title);
        }
    }

    @Override
    public TitleBean readEntity(Cursor cursor, int offset) {
        // The id is read through isNull, so a NULL _id becomes null rather than 0.
        TitleBean entity = new TitleBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // title
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TitleBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public final Long updateKeyAfterInsert(TitleBean entity, long rowId) {
        // Stores the row id SQLite assigned, for example 8, in the entity and returns it as the
        // key. Because _id is INTEGER PRIMARY KEY, it holds the same value as the rowid.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TitleBean entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TitleBean entity) {
        // A null id is treated as meaning the entity has no key yet.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column at offset, with the same null handling as the id in
        // readEntity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
