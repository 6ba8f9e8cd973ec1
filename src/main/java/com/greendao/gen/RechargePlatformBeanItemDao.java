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
 * DAO for table "RECHARGE_PLATFORM_BEAN_ITEM": one row per RechargePlatformBeanItem, in the order of its full constructor; no key.
 */
public class RechargePlatformBeanItemDao extends AbstractDao<RechargePlatformBeanItem, Void> {

    public static final String TABLENAME = "RECHARGE_PLATFORM_BEAN_ITEM";

    /**
     * Properties of entity RechargePlatformBeanItem.
     */
    public static class Properties {
        public final static Property WeixinTags = new Property(0, String.class, "weixinTags", false, "WEIXIN_TAGS");
        public final static Property AlipayTags = new Property(1, String.class, "alipayTags", false, "ALIPAY_TAGS");
    }

    private final RechargePlatformBeanItem.RechargePlatformConverter weixinTagsConverter = new RechargePlatformBeanItem.RechargePlatformConverter();
    private final RechargePlatformBeanItem.RechargePlatformConverter alipayTagsConverter = new RechargePlatformBeanItem.RechargePlatformConverter();

    public RechargePlatformBeanItemDao(DaoConfig config) {
        super(config);
    }

    public RechargePlatformBeanItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECHARGE_PLATFORM_BEAN_ITEM\" (" +
                "\"WEIXIN_TAGS\" TEXT ," +
                "\"ALIPAY_TAGS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECHARGE_PLATFORM_BEAN_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RechargePlatformBeanItem entity) {
        stmt.clearBindings();
        var weixinTags = entity.getWeixinTags();
        if (weixinTags != null) {
            stmt.bindString(1, weixinTagsConverter.convertToDatabaseValue(weixinTags));
        }
        var alipayTags = entity.getAlipayTags();
        if (alipayTags != null) {
            stmt.bindString(2, alipayTagsConverter.convertToDatabaseValue(alipayTags));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RechargePlatformBeanItem entity) {
        stmt.clearBindings();
        var weixinTags = entity.getWeixinTags();
        if (weixinTags != null) {
            stmt.bindString(1, weixinTagsConverter.convertToDatabaseValue(weixinTags));
        }
        var alipayTags = entity.getAlipayTags();
        if (alipayTags != null) {
            stmt.bindString(2, alipayTagsConverter.convertToDatabaseValue(alipayTags));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public RechargePlatformBeanItem readEntity(Cursor cursor, int offset) {
        return new RechargePlatformBeanItem(
                cursor.isNull(offset + 0) ? null : weixinTagsConverter.convertToEntityProperty(cursor.getString(offset + 0)),
                cursor.isNull(offset + 1) ? null : alipayTagsConverter.convertToEntityProperty(cursor.getString(offset + 1))
        );
    }

    @Override
    public void readEntity(Cursor cursor, RechargePlatformBeanItem entity, int offset) {
        entity.setWeixinTags(cursor.isNull(offset + 0) ? null : weixinTagsConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setAlipayTags(cursor.isNull(offset + 1) ? null : alipayTagsConverter.convertToEntityProperty(cursor.getString(offset + 1)));
    }

    @Override
    protected final Void updateKeyAfterInsert(RechargePlatformBeanItem entity, long rowId) {
        // No key: the row id is not kept.
        return null;
    }

    @Override
    public Void getKey(RechargePlatformBeanItem entity) {
        return null;
    }

    @Override
    public boolean hasKey(RechargePlatformBeanItem entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
