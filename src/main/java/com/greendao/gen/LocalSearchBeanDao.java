/*
 * Stores LocalSearchBean entries in LocalSearchHistoryDb, whose only column is a TEXT primary key.
 * The Name value is both the entity's only data and its key. For that reason getKey, readKey and
 * updateKeyAfterInsert all hand back that string rather than a numeric row id. Because the column
 * is NOT NULL, a bean whose name is null cannot be inserted.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.LocalSearchBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.dao.DaoSession;

/**
 * DAO for table "LocalSearchHistoryDb".
 */
public class LocalSearchBeanDao extends AbstractDao<LocalSearchBean, String> {

    public static final String TABLENAME = "LocalSearchHistoryDb";

    /**
     * Properties of entity LocalSearchBean.
     */
    public static class Properties {
        /**
         * The property "Name" maps to the column urlName, and the true flag marks it as the
         * primary key.
         */
        public final static Property Name = new Property(0, String.class, "Name", true, "urlName");
    }


    public LocalSearchBeanDao(DaoConfig config) {
        super(config);
    }

    public LocalSearchBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LocalSearchHistoryDb\" (" + //
                "\"urlName\" TEXT PRIMARY KEY NOT NULL );"); // 0: Name
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LocalSearchHistoryDb\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LocalSearchBean entity) {
        // When the name is null, clearing leaves parameter 1 NULL, and the NOT NULL primary key
        // then rejects the row when the statement runs.
        stmt.clearBindings();
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(1, Name);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LocalSearchBean entity) {
        stmt.clearBindings();
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(1, Name);
        }
    }

    @Override
    public String getKey(LocalSearchBean entity) {
        // Accepts a null entity, unlike hasKey below, which needs a non-null entity.
        return entity != null ? entity.getName() : null;
    }

    @Override
    public boolean hasKey(LocalSearchBean entity) {
        return entity.getName() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public LocalSearchBean readEntity(Cursor cursor, int offset) {
        LocalSearchBean entity = new LocalSearchBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // Name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalSearchBean entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /**
     * The key is the text column, so the SQLite rowId is ignored and the stored name is returned.
     * For example, inserting a bean named "abc" yields the key "abc".
     */
    @Override
    public final String updateKeyAfterInsert(LocalSearchBean entity, long rowId) {
        return entity.getName();
    }
    
    /**
     * The key comes from the same single column that readEntity reads, at the same offset.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

}
