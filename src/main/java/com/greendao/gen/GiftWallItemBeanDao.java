package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.GiftWallItemBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GIFT_WALL_ITEM_BEAN": one row per GiftWallItemBean, in the order of its full constructor; no key.
 */
public class GiftWallItemBeanDao extends AbstractDao<GiftWallItemBean, Void> {

    public static final String TABLENAME = "GIFT_WALL_ITEM_BEAN";

    /**
     * Properties of entity GiftWallItemBean.
     */
    public static class Properties {
        public final static Property BaseGiftList = new Property(0, String.class, "baseGiftList", false, "BASE_GIFT_LIST");
        public final static Property NotifyGiftList = new Property(1, String.class, "notifyGiftList", false, "NOTIFY_GIFT_LIST");
        public final static Property HighGiftList = new Property(2, String.class, "highGiftList", false, "HIGH_GIFT_LIST");
    }

    private final GiftWallItemBean.GiftWallListConverter baseGiftListConverter = new GiftWallItemBean.GiftWallListConverter();
    private final GiftWallItemBean.GiftWallListConverter notifyGiftListConverter = new GiftWallItemBean.GiftWallListConverter();
    private final GiftWallItemBean.GiftWallListConverter highGiftListConverter = new GiftWallItemBean.GiftWallListConverter();

    public GiftWallItemBeanDao(DaoConfig config) {
        super(config);
    }

    public GiftWallItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GIFT_WALL_ITEM_BEAN\" (" +
                "\"BASE_GIFT_LIST\" TEXT ," +
                "\"NOTIFY_GIFT_LIST\" TEXT ," +
                "\"HIGH_GIFT_LIST\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GIFT_WALL_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GiftWallItemBean entity) {
        stmt.clearBindings();
        var baseGiftList = entity.getBaseGiftList();
        if (baseGiftList != null) {
            stmt.bindString(1, baseGiftListConverter.convertToDatabaseValue(baseGiftList));
        }
        var notifyGiftList = entity.getNotifyGiftList();
        if (notifyGiftList != null) {
            stmt.bindString(2, notifyGiftListConverter.convertToDatabaseValue(notifyGiftList));
        }
        var highGiftList = entity.getHighGiftList();
        if (highGiftList != null) {
            stmt.bindString(3, highGiftListConverter.convertToDatabaseValue(highGiftList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GiftWallItemBean entity) {
        stmt.clearBindings();
        var baseGiftList = entity.getBaseGiftList();
        if (baseGiftList != null) {
            stmt.bindString(1, baseGiftListConverter.convertToDatabaseValue(baseGiftList));
        }
        var notifyGiftList = entity.getNotifyGiftList();
        if (notifyGiftList != null) {
            stmt.bindString(2, notifyGiftListConverter.convertToDatabaseValue(notifyGiftList));
        }
        var highGiftList = entity.getHighGiftList();
        if (highGiftList != null) {
            stmt.bindString(3, highGiftListConverter.convertToDatabaseValue(highGiftList));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public GiftWallItemBean readEntity(Cursor cursor, int offset) {
        return new GiftWallItemBean(
                cursor.isNull(offset + 0) ? null : baseGiftListConverter.convertToEntityProperty(cursor.getString(offset + 0)),
                cursor.isNull(offset + 1) ? null : notifyGiftListConverter.convertToEntityProperty(cursor.getString(offset + 1)),
                cursor.isNull(offset + 2) ? null : highGiftListConverter.convertToEntityProperty(cursor.getString(offset + 2))
        );
    }

    @Override
    public void readEntity(Cursor cursor, GiftWallItemBean entity, int offset) {
        entity.setBaseGiftList(cursor.isNull(offset + 0) ? null : baseGiftListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setNotifyGiftList(cursor.isNull(offset + 1) ? null : notifyGiftListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setHighGiftList(cursor.isNull(offset + 2) ? null : highGiftListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
    }

    @Override
    protected final Void updateKeyAfterInsert(GiftWallItemBean entity, long rowId) {
        // No key: the row id is not kept.
        return null;
    }

    @Override
    public Void getKey(GiftWallItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(GiftWallItemBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
