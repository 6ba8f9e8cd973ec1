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
 * DAO for table "GIFT_WALL_ITEM_BEAN": one column for each field of GiftWallItemBean, in the order of its full
 * constructor; no key column.
 */
public class GiftWallItemBeanDao extends AbstractDao<GiftWallItemBean, Void> {

    public static final String TABLENAME = "GIFT_WALL_ITEM_BEAN";

    public static class Properties {
        public final static Property BaseGiftList = new Property(0, String.class, "baseGiftList", false, "BASE_GIFT_LIST");
        public final static Property NotifyGiftList = new Property(1, String.class, "notifyGiftList", false, "NOTIFY_GIFT_LIST");
        public final static Property HighGiftList = new Property(2, String.class, "highGiftList", false, "HIGH_GIFT_LIST");
    }

    public final GiftWallItemBean.GiftWallListConverter giftWallListConverter = new GiftWallItemBean.GiftWallListConverter();

    public GiftWallItemBeanDao(DaoConfig config) {
        super(config);
    }

    public GiftWallItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GIFT_WALL_ITEM_BEAN\" (" + "\"BASE_GIFT_LIST\" TEXT,\"NOTIFY_GIFT_LIST\" TEXT,\"HIGH_GIFT_LIST\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GIFT_WALL_ITEM_BEAN\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GiftWallItemBean entity) {
        stmt.clearBindings();
        if (entity.getBaseGiftList() != null) {
            stmt.bindString(1, giftWallListConverter.convertToDatabaseValue(entity.getBaseGiftList()));
        }
        if (entity.getNotifyGiftList() != null) {
            stmt.bindString(2, giftWallListConverter.convertToDatabaseValue(entity.getNotifyGiftList()));
        }
        if (entity.getHighGiftList() != null) {
            stmt.bindString(3, giftWallListConverter.convertToDatabaseValue(entity.getHighGiftList()));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GiftWallItemBean entity) {
        stmt.clearBindings();
        if (entity.getBaseGiftList() != null) {
            stmt.bindString(1, giftWallListConverter.convertToDatabaseValue(entity.getBaseGiftList()));
        }
        if (entity.getNotifyGiftList() != null) {
            stmt.bindString(2, giftWallListConverter.convertToDatabaseValue(entity.getNotifyGiftList()));
        }
        if (entity.getHighGiftList() != null) {
            stmt.bindString(3, giftWallListConverter.convertToDatabaseValue(entity.getHighGiftList()));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public GiftWallItemBean readEntity(Cursor cursor, int offset) {
        return new GiftWallItemBean(
            cursor.isNull(offset + 0) ? null : giftWallListConverter.convertToEntityProperty(cursor.getString(offset + 0)),
            cursor.isNull(offset + 1) ? null : giftWallListConverter.convertToEntityProperty(cursor.getString(offset + 1)),
            cursor.isNull(offset + 2) ? null : giftWallListConverter.convertToEntityProperty(cursor.getString(offset + 2))
        );
    }

    @Override
    public void readEntity(Cursor cursor, GiftWallItemBean entity, int offset) {
        entity.setBaseGiftList(cursor.isNull(offset + 0) ? null : giftWallListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setNotifyGiftList(cursor.isNull(offset + 1) ? null : giftWallListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setHighGiftList(cursor.isNull(offset + 2) ? null : giftWallListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
    }

    @Override
    public final Void updateKeyAfterInsert(GiftWallItemBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(GiftWallItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(GiftWallItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
