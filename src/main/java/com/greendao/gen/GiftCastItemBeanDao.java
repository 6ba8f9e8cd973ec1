package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.GiftCastItemBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GIFT_CAST_ITEM_BEAN": one column for each field of GiftCastItemBean, in the order of its full
 * constructor; no key column.
 */
public class GiftCastItemBeanDao extends AbstractDao<GiftCastItemBean, Void> {

    public static final String TABLENAME = "GIFT_CAST_ITEM_BEAN";

    public static class Properties {
        public final static Property ShopGiftCastList = new Property(0, String.class, "shopGiftCastList", false, "SHOP_GIFT_CAST_LIST");
        public final static Property PackageGiftCastList = new Property(1, String.class, "packageGiftCastList", false, "PACKAGE_GIFT_CAST_LIST");
    }

    public final GiftCastItemBean.GiftCastItemDataConverter giftCastItemDataConverter = new GiftCastItemBean.GiftCastItemDataConverter();

    public GiftCastItemBeanDao(DaoConfig config) {
        super(config);
    }

    public GiftCastItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GIFT_CAST_ITEM_BEAN\" (" + "\"SHOP_GIFT_CAST_LIST\" TEXT,\"PACKAGE_GIFT_CAST_LIST\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GIFT_CAST_ITEM_BEAN\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GiftCastItemBean entity) {
        stmt.clearBindings();
        if (entity.getShopGiftCastList() != null) {
            stmt.bindString(1, giftCastItemDataConverter.convertToDatabaseValue(entity.getShopGiftCastList()));
        }
        if (entity.getPackageGiftCastList() != null) {
            stmt.bindString(2, giftCastItemDataConverter.convertToDatabaseValue(entity.getPackageGiftCastList()));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GiftCastItemBean entity) {
        stmt.clearBindings();
        if (entity.getShopGiftCastList() != null) {
            stmt.bindString(1, giftCastItemDataConverter.convertToDatabaseValue(entity.getShopGiftCastList()));
        }
        if (entity.getPackageGiftCastList() != null) {
            stmt.bindString(2, giftCastItemDataConverter.convertToDatabaseValue(entity.getPackageGiftCastList()));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public GiftCastItemBean readEntity(Cursor cursor, int offset) {
        return new GiftCastItemBean(
            cursor.isNull(offset + 0) ? null : giftCastItemDataConverter.convertToEntityProperty(cursor.getString(offset + 0)),
            cursor.isNull(offset + 1) ? null : giftCastItemDataConverter.convertToEntityProperty(cursor.getString(offset + 1))
        );
    }

    @Override
    public void readEntity(Cursor cursor, GiftCastItemBean entity, int offset) {
        entity.setShopGiftCastList(cursor.isNull(offset + 0) ? null : giftCastItemDataConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setPackageGiftCastList(cursor.isNull(offset + 1) ? null : giftCastItemDataConverter.convertToEntityProperty(cursor.getString(offset + 1)));
    }

    @Override
    public final Void updateKeyAfterInsert(GiftCastItemBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(GiftCastItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(GiftCastItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
