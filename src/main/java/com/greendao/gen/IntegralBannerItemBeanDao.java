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
 * DAO for table "INTEGRAL_BANNER_ITEM_BEAN": one row per IntegralBannerItemBean, in the order of its full constructor; no key.
 */
public class IntegralBannerItemBeanDao extends AbstractDao<IntegralBannerItemBean, Void> {

    public static final String TABLENAME = "INTEGRAL_BANNER_ITEM_BEAN";

    /**
     * Properties of entity IntegralBannerItemBean.
     */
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
        db.execSQL("CREATE TABLE " + constraint + "\"INTEGRAL_BANNER_ITEM_BEAN\" (" +
                "\"PIC\" TEXT ," +
                "\"TARGET_URL\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTEGRAL_BANNER_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IntegralBannerItemBean entity) {
        stmt.clearBindings();
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(1, pic);
        }
        String targetUrl = entity.getTargetUrl();
        if (targetUrl != null) {
            stmt.bindString(2, targetUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IntegralBannerItemBean entity) {
        stmt.clearBindings();
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(1, pic);
        }
        String targetUrl = entity.getTargetUrl();
        if (targetUrl != null) {
            stmt.bindString(2, targetUrl);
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
        entity.setPic(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTargetUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Void updateKeyAfterInsert(IntegralBannerItemBean entity, long rowId) {
        // No key: the row id is not kept.
        return null;
    }

    @Override
    public Void getKey(IntegralBannerItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(IntegralBannerItemBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
