package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.RoomTypeTagItemBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROOM_TYPE_TAG_ITEM_BEAN": one column for each field of RoomTypeTagItemBean, in the order of its full
 * constructor; no key column.
 */
public class RoomTypeTagItemBeanDao extends AbstractDao<RoomTypeTagItemBean, Void> {

    public static final String TABLENAME = "ROOM_TYPE_TAG_ITEM_BEAN";

    public static class Properties {
        public final static Property RoomType = new Property(0, int.class, "roomType", false, "ROOM_TYPE");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Index = new Property(2, int.class, "index", false, "INDEX");
        public final static Property TagInfoBeans = new Property(3, String.class, "tagInfoBeans", false, "TAG_INFO_BEANS");
    }

    /** The entity class is also the converter of its tag list. */
    public final RoomTypeTagItemBean roomTypeTagItemBean = new RoomTypeTagItemBean();

    public RoomTypeTagItemBeanDao(DaoConfig config) {
        super(config);
    }

    public RoomTypeTagItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_TYPE_TAG_ITEM_BEAN\" (" + "\"ROOM_TYPE\" INTEGER NOT NULL,\"NAME\" TEXT,\"INDEX\" INTEGER NOT NULL,\"TAG_INFO_BEANS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_TYPE_TAG_ITEM_BEAN\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RoomTypeTagItemBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getRoomType());
        if (entity.getName() != null) {
            stmt.bindString(2, entity.getName());
        }
        stmt.bindLong(3, entity.getIndex());
        if (entity.getTagInfoBeans() != null) {
            stmt.bindString(4, roomTypeTagItemBean.convertToDatabaseValue(entity.getTagInfoBeans()));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RoomTypeTagItemBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getRoomType());
        if (entity.getName() != null) {
            stmt.bindString(2, entity.getName());
        }
        stmt.bindLong(3, entity.getIndex());
        if (entity.getTagInfoBeans() != null) {
            stmt.bindString(4, roomTypeTagItemBean.convertToDatabaseValue(entity.getTagInfoBeans()));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public RoomTypeTagItemBean readEntity(Cursor cursor, int offset) {
        return new RoomTypeTagItemBean(
            cursor.getInt(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.getInt(offset + 2),
            cursor.isNull(offset + 3) ? null : roomTypeTagItemBean.convertToEntityProperty(cursor.getString(offset + 3))
        );
    }

    @Override
    public void readEntity(Cursor cursor, RoomTypeTagItemBean entity, int offset) {
        entity.setRoomType(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIndex(cursor.getInt(offset + 2));
        entity.setTagInfoBeans(cursor.isNull(offset + 3) ? null : roomTypeTagItemBean.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    @Override
    public final Void updateKeyAfterInsert(RoomTypeTagItemBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(RoomTypeTagItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(RoomTypeTagItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
