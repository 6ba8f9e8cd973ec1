package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.base.db.bean.HostUrlData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.dao.DaoSession;

/**
 * DAO for table "HOST_URL_DATA": the navigation list (config key name -> URL) saved at start-up.
 * The entity has no key.
 */
public class HostUrlDataDao extends AbstractDao<HostUrlData, Void> {

    public static final String TABLENAME = "HOST_URL_DATA";

    /**
     * Properties of entity HostUrlData.
     */
    public static class Properties {
        public final static Property UrlName = new Property(0, String.class, "urlName", false, "URL_NAME");
        public final static Property UrlValue = new Property(1, String.class, "urlValue", false, "URL_VALUE");
    }

    public HostUrlDataDao(DaoConfig config) {
        super(config);
    }

    public HostUrlDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOST_URL_DATA\" (" + //
                "\"URL_NAME\" TEXT," + // 0: urlName
                "\"URL_VALUE\" TEXT);"); // 1: urlValue
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOST_URL_DATA\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HostUrlData entity) {
        stmt.clearBindings();

        String urlName = entity.getUrlName();
        if (urlName != null) {
            stmt.bindString(1, urlName);
        }

        String urlValue = entity.getUrlValue();
        if (urlValue != null) {
            stmt.bindString(2, urlValue);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HostUrlData entity) {
        stmt.clearBindings();

        String urlName = entity.getUrlName();
        if (urlName != null) {
            stmt.bindString(1, urlName);
        }

        String urlValue = entity.getUrlValue();
        if (urlValue != null) {
            stmt.bindString(2, urlValue);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public HostUrlData readEntity(Cursor cursor, int offset) {
        return new HostUrlData( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // urlName
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // urlValue
        );
    }

    @Override
    public void readEntity(Cursor cursor, HostUrlData entity, int offset) {
        entity.setUrlName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUrlValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public final Void updateKeyAfterInsert(HostUrlData entity, long rowId) {
        // the entity has no key
        return null;
    }

    @Override
    public Void getKey(HostUrlData entity) {
        return null;
    }

    @Override
    public boolean hasKey(HostUrlData entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
