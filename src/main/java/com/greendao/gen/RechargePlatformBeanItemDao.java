package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.RechargePlatformBeanItem;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECHARGE_PLATFORM_BEAN_ITEM": one column for each field of RechargePlatformBeanItem, in the order of its full
 * constructor; no key column.
 */
public class RechargePlatformBeanItemDao extends AbstractDao<RechargePlatformBeanItem, Void> {

    public static final String TABLENAME = "RECHARGE_PLATFORM_BEAN_ITEM";

    public static class Properties {
        public final static Property WeixinTags = new Property(0, String.class, "weixinTags", false, "WEIXIN_TAGS");
        public final static Property AlipayTags = new Property(1, String.class, "alipayTags", false, "ALIPAY_TAGS");
    }

    public final RechargePlatformBeanItem.RechargePlatformConverter rechargePlatformConverter = new RechargePlatformBeanItem.RechargePlatformConverter();

    public RechargePlatformBeanItemDao(DaoConfig config) {
        super(config);
    }

    public RechargePlatformBeanItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECHARGE_PLATFORM_BEAN_ITEM\" (" + "\"WEIXIN_TAGS\" TEXT,\"ALIPAY_TAGS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECHARGE_PLATFORM_BEAN_ITEM\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RechargePlatformBeanItem entity) {
        stmt.clearBindings();
        if (entity.getWeixinTags() != null) {
            stmt.bindString(1, rechargePlatformConverter.convertToDatabaseValue(entity.getWeixinTags()));
        }
        if (entity.getAlipayTags() != null) {
            stmt.bindString(2, rechargePlatformConverter.convertToDatabaseValue(entity.getAlipayTags()));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RechargePlatformBeanItem entity) {
        stmt.clearBindings();
        if (entity.getWeixinTags() != null) {
            stmt.bindString(1, rechargePlatformConverter.convertToDatabaseValue(entity.getWeixinTags()));
        }
        if (entity.getAlipayTags() != null) {
            stmt.bindString(2, rechargePlatformConverter.convertToDatabaseValue(entity.getAlipayTags()));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public RechargePlatformBeanItem readEntity(Cursor cursor, int offset) {
        return new RechargePlatformBeanItem(
            cursor.isNull(offset + 0) ? null : rechargePlatformConverter.convertToEntityProperty(cursor.getString(offset + 0)),
            cursor.isNull(offset + 1) ? null : rechargePlatformConverter.convertToEntityProperty(cursor.getString(offset + 1))
        );
    }

    @Override
    public void readEntity(Cursor cursor, RechargePlatformBeanItem entity, int offset) {
        entity.setWeixinTags(cursor.isNull(offset + 0) ? null : rechargePlatformConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setAlipayTags(cursor.isNull(offset + 1) ? null : rechargePlatformConverter.convertToEntityProperty(cursor.getString(offset + 1)));
    }

    @Override
    public final Void updateKeyAfterInsert(RechargePlatformBeanItem entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(RechargePlatformBeanItem entity) {
        return null;
    }

    @Override
    public boolean hasKey(RechargePlatformBeanItem entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
