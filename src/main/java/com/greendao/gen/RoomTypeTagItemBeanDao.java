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
 * DAO for table "ROOM_TYPE_TAG_ITEM_BEAN": one row per RoomTypeTagItemBean, in the order of its full constructor; no key.
 */
public class RoomTypeTagItemBeanDao extends AbstractDao<RoomTypeTagItemBean, Void> {

    public static final String TABLENAME = "ROOM_TYPE_TAG_ITEM_BEAN";

    /**
     * Properties of entity RoomTypeTagItemBean.
     */
    public static class Properties {
        public final static Property RoomType = new Property(0, int.class, "roomType", false, "ROOM_TYPE");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Index = new Property(2, int.class, "index", false, "INDEX");
        public final static Property TagInfoBeans = new Property(3, String.class, "tagInfoBeans", false, "TAG_INFO_BEANS");
    }

    private final RoomTypeTagItemBean tagInfoBeansConverter = new RoomTypeTagItemBean();

    public RoomTypeTagItemBeanDao(DaoConfig config) {
        super(config);
    }

    public RoomTypeTagItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_TYPE_TAG_ITEM_BEAN\" (" +
                "\"ROOM_TYPE\" INTEGER NOT NULL ," +
                "\"NAME\" TEXT ," +
                "\"INDEX\" INTEGER NOT NULL ," +
                "\"TAG_INFO_BEANS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_TYPE_TAG_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomTypeTagItemBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getRoomType());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getIndex());
        var tagInfoBeans = entity.getTagInfoBeans();
        if (tagInfoBeans != null) {
            stmt.bindString(4, tagInfoBeansConverter.convertToDatabaseValue(tagInfoBeans));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomTypeTagItemBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getRoomType());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getIndex());
        var tagInfoBeans = entity.getTagInfoBeans();
        if (tagInfoBeans != null) {
            stmt.bindString(4, tagInfoBeansConverter.convertToDatabaseValue(tagInfoBeans));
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
                cursor.isNull(offset + 3) ? null : tagInfoBeansConverter.convertToEntityProperty(cursor.getString(offset + 3))
        );
    }

    @Override
    public void readEntity(Cursor cursor, RoomTypeTagItemBean entity, int offset) {
        entity.setRoomType(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIndex(cursor.getInt(offset + 2));
        entity.setTagInfoBeans(cursor.isNull(offset + 3) ? null : tagInfoBeansConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    @Override
    protected final Void updateKeyAfterInsert(RoomTypeTagItemBean entity, long rowId) {
        // No key: the row id is not kept.
        return null;
    }

    @Override
    public Void getKey(RoomTypeTagItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(RoomTypeTagItemBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
