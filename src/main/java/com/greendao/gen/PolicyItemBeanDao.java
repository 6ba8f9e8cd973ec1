/*
 * Maps PolicyItemBean to POLICY_ITEM_BEAN, whose _id column is an AUTOINCREMENT integer primary
 * key. An entity with a null id is inserted with that column unbound, and SQLite picks the id.
 * updateKeyAfterInsert then copies that id back onto the entity, so later key lookups, updates and
 * deletes can find it. The boolean show flag is stored as 0 or 1 in an INTEGER column, and the two
 * timestamps as NOT NULL longs. For property ordinal n, bindValues uses bind index n+1 and
 * readEntity uses cursor index offset+n.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.PolicyItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.dao.DaoSession;

/**
 * DAO for table "POLICY_ITEM_BEAN".
 */
public class PolicyItemBeanDao extends AbstractDao<PolicyItemBean, Long> {

    public static final String TABLENAME = "POLICY_ITEM_BEAN";

    /**
     * Properties of entity PolicyItemBean.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make _id the key. Its type is Long so an entity can hold
         * null before its first insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Contents = new Property(2, String.class, "contents", false, "CONTENTS");
        public final static Property Show = new Property(3, boolean.class, "show", false, "SHOW");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(5, long.class, "updateTime", false, "UPDATE_TIME");
    }


    public PolicyItemBeanDao(DaoConfig config) {
        super(config);
    }

    public PolicyItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"POLICY_ITEM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENTS\" TEXT," + // 2: contents
                "\"SHOW\" INTEGER NOT NULL ," + // 3: show
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 4: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 5: updateTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POLICY_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PolicyItemBean entity) {
        // Clearing matters here. A reused statement would otherwise keep the previous entity's id,
        // and a null id must stay NULL so SQLite assigns a fresh one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String contents = entity.getContents();
        if (contents != null) {
            stmt.bindString(3, contents);
        }
        // true becomes 1 and false becomes 0; readEntity treats any non-zero value as true.
        stmt.bindLong(4, entity.getShow() ? 1L: 0L);
        // Both times are primitive longs and are always bound. The DAO stores whatever value the
        // bean holds, with no unit conversion.
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getUpdateTime());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PolicyItemBean entity) {
        // Performs the same binding as the SQLiteStatement overload, for the DatabaseStatement
        // wrapper; keep both identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String contents = entity.getContents();
        if (contents != null) {
            stmt.bindString(3, contents);
        }
        stmt.bindLong(4, entity.getShow() ? 1L: 0L);
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getUpdateTime());
    }

    @Override
    public Long getKey(PolicyItemBean entity) {
        // Returns null for a null entity and for an entity not yet given an id.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PolicyItemBean entity) {
        // Needs a non-null entity. It returns false when the entity has no id yet.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public PolicyItemBean readEntity(Cursor cursor, int offset) {
        // getShort reads back the stored 0 or 1; for example, a stored 1 gives show true.
        PolicyItemBean entity = new PolicyItemBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // contents
                cursor.getShort(offset + 3) != 0, // show
                cursor.getLong(offset + 4), // createTime
                cursor.getLong(offset + 5) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PolicyItemBean entity, int offset) {
        // Applies the same mapping as the constructor path to an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContents(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShow(cursor.getShort(offset + 3) != 0);
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setUpdateTime(cursor.getLong(offset + 5));
     }
    
    /**
     * Writes the new row id into the entity and returns it as the key. For an INTEGER PRIMARY KEY
     * column the row id and _id are the same value; for example, if SQLite assigns row 42,
     * entity.getId() becomes 42.
     */
    @Override
    public final Long updateKeyAfterInsert(PolicyItemBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null only when the _id column in the cursor is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
