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
 * DAO for table "GIFT_CAST_ITEM_BEAN": one row per GiftCastItemBean, in the order of its full constructor; no key.
 */
public class GiftCastItemBeanDao extends AbstractDao<GiftCastItemBean, Void> {

    public static final String TABLENAME = "GIFT_CAST_ITEM_BEAN";

    /**
     * Properties of entity GiftCastItemBean.
     */
    public static class Properties {
        public final static Property ShopGiftCastList = new Property(0, String.class, "shopGiftCastList", false, "SHOP_GIFT_CAST_LIST");
        public final static Property PackageGiftCastList = new Property(1, String.class, "packageGiftCastList", false, "PACKAGE_GIFT_CAST_LIST");
    }

    private final GiftCastItemBean.GiftCastItemDataConverter shopGiftCastListConverter = new GiftCastItemBean.GiftCastItemDataConverter();
    private final GiftCastItemBean.GiftCastItemDataConverter packageGiftCastListConverter = new GiftCastItemBean.GiftCastItemDataConverter();

    public GiftCastItemBeanDao(DaoConfig config) {
        super(config);
    }

    public GiftCastItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GIFT_CAST_ITEM_BEAN\" (" +
                "\"SHOP_GIFT_CAST_LIST\" TEXT ," +
                "\"PACKAGE_GIFT_CAST_LIST\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GIFT_CAST_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GiftCastItemBean entity) {
        stmt.clearBindings();
        var shopGiftCastList = entity.getShopGiftCastList();
        if (shopGiftCastList != null) {
            stmt.bindString(1, shopGiftCastListConverter.convertToDatabaseValue(shopGiftCastList));
        }
        var packageGiftCastList = entity.getPackageGiftCastList();
        if (packageGiftCastList != null) {
            stmt.bindString(2, packageGiftCastListConverter.convertToDatabaseValue(packageGiftCastList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GiftCastItemBean entity) {
        stmt.clearBindings();
        var shopGiftCastList = entity.getShopGiftCastList();
        if (shopGiftCastList != null) {
            stmt.bindString(1, shopGiftCastListConverter.convertToDatabaseValue(shopGiftCastList));
        }
        var packageGiftCastList = entity.getPackageGiftCastList();
        if (packageGiftCastList != null) {
            stmt.bindString(2, packageGiftCastListConverter.convertToDatabaseValue(packageGiftCastList));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public GiftCastItemBean readEntity(Cursor cursor, int offset) {
        return new GiftCastItemBean(
                cursor.isNull(offset + 0) ? null : shopGiftCastListConverter.convertToEntityProperty(cursor.getString(offset + 0)),
                cursor.isNull(offset + 1) ? null : packageGiftCastListConverter.convertToEntityProperty(cursor.getString(offset + 1))
        );
    }

    @Override
    public void readEntity(Cursor cursor, GiftCastItemBean entity, int offset) {
        entity.setShopGiftCastList(cursor.isNull(offset + 0) ? null : shopGiftCastListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setPackageGiftCastList(cursor.isNull(offset + 1) ? null : packageGiftCastListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
    }

    @Override
    protected final Void updateKeyAfterInsert(GiftCastItemBean entity, long rowId) {
        // No key: the row id is not kept.
        return null;
    }

    @Override
    public Void getKey(GiftCastItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(GiftCastItemBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
