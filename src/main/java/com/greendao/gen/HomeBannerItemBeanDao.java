/*
 * Maps HomeBannerItemBean objects to rows of the HomeBannerDB table for greenDAO's AbstractDao,
 * with the text ID column as the primary key. createTable, the Properties ordinals, the 1-based
 * bind positions and the readEntity offsets all follow the same six-column order. The key is the
 * id the entity already holds: readKey reads it from the first column, getKey and
 * updateKeyAfterInsert return it, and the SQLite row id is never stored into it.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.HomeBannerItemBean;

import app.dao.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

public class HomeBannerItemBeanDao extends AbstractDao<HomeBannerItemBean, String> {

    public static final String TABLENAME = "HomeBannerDB";
    /**
     * Properties of entity HomeBannerItemBean, with their column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as a primary key, which matches String being this DAO's
         * key type.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * INDEX is an SQL keyword. It works as a column name only because createTable puts every
         * identifier in double quotes.
         */
        public final static Property Index = new Property(1, int.class, "index", false, "INDEX");
        public final static Property Pic = new Property(2, String.class, "pic", false, "PIC");
        public final static Property State = new Property(3, int.class, "state", false, "STATE");
        public final static Property TargetUrl = new Property(4, String.class, "targetUrl", false, "TARGET_URL");
        public final static Property Time = new Property(5, int.class, "time", false, "TIME");
    }


    public HomeBannerItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HomeBannerItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeated call into a no-op when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so each row needs a non-null id and no two rows may
        // share the same one.
        db.execSQL("CREATE TABLE " + constraint + "\"HomeBannerDB\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"INDEX\" INTEGER NOT NULL ," + // 1: index
                "\"PIC\" TEXT," + // 2: pic
                "\"STATE\" INTEGER NOT NULL ," + // 3: state
                "\"TARGET_URL\" TEXT," + // 4: targetUrl
                "\"TIME\" INTEGER NOT NULL );"); // 5: time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HomeBannerDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HomeBannerItemBean entity) {
        // Clearing resets every parameter to NULL, so an entity with a null pic or targetUrl
        // stores NULL there. An entity with a null id leaves ID unbound, which the NOT NULL
        // constraint rejects.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getIndex());
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
        stmt.bindLong(4, entity.getState());
 
        String targetUrl = entity.getTargetUrl();
        if (targetUrl != null) {
            stmt.bindString(5, targetUrl);
        }
        stmt.bindLong(6, entity.getTime());
    }

    /**
     * Binds in the same way as the DatabaseStatement overload, but on Android's own statement
     * type. Both overloads must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, HomeBannerItemBean entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getIndex());
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
        stmt.bindLong(4, entity.getState());
 
        String targetUrl = entity.getTargetUrl();
        if (targetUrl != null) {
            stmt.bindString(5, targetUrl);
        }
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this row, at offset + 0, and a NULL there is returned as
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public HomeBannerItemBean readEntity(Cursor cursor, int offset) {
        // The arguments follow the createTable column order. The isNull checks turn NULL text into
        // Java null, and getInt reads the three NOT NULL integer columns.
        HomeBannerItemBean entity = new HomeBannerItemBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // index
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pic
            cursor.getInt(offset + 3), // state
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // targetUrl
            cursor.getInt(offset + 5) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HomeBannerItemBean entity, int offset) {
        // Overwrites every field of the given instance, the id included, so the object takes on
        // the identity of the row under the cursor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIndex(cursor.getInt(offset + 1));
        entity.setPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.getInt(offset + 3));
        entity.setTargetUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getInt(offset + 5));
     }
    
    /**
     * Ignores the row id SQLite assigned, because the key is the entity's own text id, which must
     * already be set before the insert.
     */
    @Override
    public final String updateKeyAfterInsert(HomeBannerItemBean entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Accepts a null entity and returns null for it.
     */
    @Override
    public String getKey(HomeBannerItemBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Calls getId directly, so the entity must not be null. It returns true as soon as an id has
     * been set.
     */
    @Override
    public boolean hasKey(HomeBannerItemBean entity) {
        return entity.getId() != null;
    }

    /**
     * Reports to the base class that entities can be changed after they are built, as the setters
     * in the three-argument readEntity require.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    
}
