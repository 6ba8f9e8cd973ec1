package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.IntegralBannerItemBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INTEGRAL_BANNER_ITEM_BEAN": one column for each field of IntegralBannerItemBean, in the order of its fields;
 * no key column.
 */
public class IntegralBannerItemBeanDao extends AbstractDao<IntegralBannerItemBean, Void> {

    public static final String TABLENAME = "INTEGRAL_BANNER_ITEM_BEAN";

    public static class Properties {
        public final static Property Pic = new Property(0, String.class, "pic", false, "PIC");
        public final static Property TargetUrl = new Property(1, String.class, "targetUrl", false, "TARGET_URL");
    }


    public IntegralBannerItemBeanDao(DaoConfig config) {
        super(config);
    }

    public IntegralBannerItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"INTEGRAL_BANNER_ITEM_BEAN\" (" + "\"PIC\" TEXT,\"TARGET_URL\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTEGRAL_BANNER_ITEM_BEAN\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, IntegralBannerItemBean entity) {
        stmt.clearBindings();
        if (entity.pic != null) {
            stmt.bindString(1, entity.pic);
        }
        if (entity.targetUrl != null) {
            stmt.bindString(2, entity.targetUrl);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, IntegralBannerItemBean entity) {
        stmt.clearBindings();
        if (entity.pic != null) {
            stmt.bindString(1, entity.pic);
        }
        if (entity.targetUrl != null) {
            stmt.bindString(2, entity.targetUrl);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public IntegralBannerItemBean readEntity(Cursor cursor, int offset) {
        IntegralBannerItemBean entity = new IntegralBannerItemBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IntegralBannerItemBean entity, int offset) {
        entity.pic = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.targetUrl = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    public final Void updateKeyAfterInsert(IntegralBannerItemBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(IntegralBannerItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(IntegralBannerItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
