/*
 * Stores Message2 objects as rows of table_event, keyed by a text UUID, for greenDAO's
 * AbstractDao. The entity's id, timestamp and content go into the UUID, TIME and JSON_STR columns.
 * Their ordinals 0 to 2 are also the cursor offsets, and the bind indexes are those ordinals plus
 * one. The key is a string carried on the entity rather than SQLite's rowid, so readKey, getKey
 * and updateKeyAfterInsert all answer with that id.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.chat.model.Message2;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "table_event".
*/
public class EventEntityDao extends AbstractDao<Message2, String> {

    public static final String TABLENAME = "table_event";

    /**
     * Properties of entity Message2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property flagged true as the key. createTable gives its column PRIMARY
         * KEY NOT NULL, so two messages with the same id cannot both be stored.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property JsonStr = new Property(2, String.class, "jsonStr", false, "JSON_STR");
    }


    public EventEntityDao(DaoConfig config) {
        super(config);
    }
    
    public EventEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"table_event\" (" +
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"JSON_STR\" TEXT);"); // 2: jsonStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_event\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Message2 entity) {
        // Clearing first stops a null id or content from keeping a value bound for a previous
        // entity on a reused statement; skipped parameters stay NULL.
        stmt.clearBindings();
 
        String uuid = entity.getId();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
        stmt.bindLong(2, entity.getTimestamp());
 
        String jsonStr = entity.getContent();
        if (jsonStr != null) {
            stmt.bindString(3, jsonStr);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must change
     * together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Message2 entity) {
        stmt.clearBindings();
 
        String uuid = entity.getId();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
        stmt.bindLong(2, entity.getTimestamp());
 
        String jsonStr = entity.getContent();
        if (jsonStr != null) {
            stmt.bindString(3, jsonStr);
        }
    }

    /**
     * Reads the key from this entity's first column, offset + 0, and returns null when that column
     * is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Message2 readEntity(Cursor cursor, int offset) {
        Message2 entity = new Message2(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.getLong(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // jsonStr
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Message2 entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTimestamp(cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * rowId is ignored because the key is the string id already on the entity, so that id is
     * returned unchanged.
     */
    @Override
    public final String updateKeyAfterInsert(Message2 entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(Message2 entity) {
        // A null entity gives a null key rather than a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Message2 entity) {
        // An entity counts as keyed as soon as its id is set, whether or not a row with that id
        // exists yet.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
