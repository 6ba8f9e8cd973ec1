package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.WelcomeTemplateItem;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WELCOME_TEMPLATE_ITEM": one row per WelcomeTemplateItem, in the order of its full constructor; no key.
 */
public class WelcomeTemplateItemDao extends AbstractDao<WelcomeTemplateItem, Void> {

    public static final String TABLENAME = "WELCOME_TEMPLATE_ITEM";

    /**
     * Properties of entity WelcomeTemplateItem.
     */
    public static class Properties {
        public final static Property RoomWelcomeTemplateId = new Property(0, int.class, "roomWelcomeTemplateId", false, "ROOM_WELCOME_TEMPLATE_ID");
        public final static Property State = new Property(1, int.class, "state", false, "STATE");
        public final static Property Index = new Property(2, int.class, "index", false, "INDEX");
        public final static Property WelcomeRoomAttrId = new Property(3, int.class, "welcomeRoomAttrId", false, "WELCOME_ROOM_ATTR_ID");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
    }



    public WelcomeTemplateItemDao(DaoConfig config) {
        super(config);
    }

    public WelcomeTemplateItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WELCOME_TEMPLATE_ITEM\" (" +
                "\"ROOM_WELCOME_TEMPLATE_ID\" INTEGER NOT NULL ," +
                "\"STATE\" INTEGER NOT NULL ," +
                "\"INDEX\" INTEGER NOT NULL ," +
                "\"WELCOME_ROOM_ATTR_ID\" INTEGER NOT NULL ," +
                "\"CONTENT\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WELCOME_TEMPLATE_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WelcomeTemplateItem entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getRoomWelcomeTemplateId());
        stmt.bindLong(2, entity.getState());
        stmt.bindLong(3, entity.getIndex());
        stmt.bindLong(4, entity.getWelcomeRoomAttrId());
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WelcomeTemplateItem entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getRoomWelcomeTemplateId());
        stmt.bindLong(2, entity.getState());
        stmt.bindLong(3, entity.getIndex());
        stmt.bindLong(4, entity.getWelcomeRoomAttrId());
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public WelcomeTemplateItem readEntity(Cursor cursor, int offset) {
        return new WelcomeTemplateItem(
                cursor.getInt(offset + 0),
                cursor.getInt(offset + 1),
                cursor.getInt(offset + 2),
                cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)
        );
    }

    @Override
    public void readEntity(Cursor cursor, WelcomeTemplateItem entity, int offset) {
        entity.setRoomWelcomeTemplateId(cursor.getInt(offset + 0));
        entity.setState(cursor.getInt(offset + 1));
        entity.setIndex(cursor.getInt(offset + 2));
        entity.setWelcomeRoomAttrId(cursor.getInt(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Void updateKeyAfterInsert(WelcomeTemplateItem entity, long rowId) {
        // No key: the row id is not kept.
        return null;
    }

    @Override
    public Void getKey(WelcomeTemplateItem entity) {
        return null;
    }

    @Override
    public boolean hasKey(WelcomeTemplateItem entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
