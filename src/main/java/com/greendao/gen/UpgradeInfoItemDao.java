package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.UpgradeInfoItem;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UPGRADE_INFO_ITEM": one row per UpgradeInfoItem, in the order of its full constructor; no key.
 */
public class UpgradeInfoItemDao extends AbstractDao<UpgradeInfoItem, Void> {

    public static final String TABLENAME = "UPGRADE_INFO_ITEM";

    /**
     * Properties of entity UpgradeInfoItem.
     */
    public static class Properties {
        public final static Property AppId = new Property(0, int.class, "appId", false, "APP_ID");
        public final static Property AppUrl = new Property(1, String.class, "appUrl", false, "APP_URL");
        public final static Property AppVersionId = new Property(2, int.class, "appVersionId", false, "APP_VERSION_ID");
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
        public final static Property FileName = new Property(4, String.class, "fileName", false, "FILE_NAME");
        public final static Property State = new Property(5, int.class, "state", false, "STATE");
        public final static Property VersionCode = new Property(6, int.class, "versionCode", false, "VERSION_CODE");
        public final static Property VersionDesc = new Property(7, String.class, "versionDesc", false, "VERSION_DESC");
        public final static Property VersionName = new Property(8, String.class, "versionName", false, "VERSION_NAME");
        public final static Property VersionState = new Property(9, int.class, "versionState", false, "VERSION_STATE");
        public final static Property VersionType = new Property(10, int.class, "versionType", false, "VERSION_TYPE");
    }



    public UpgradeInfoItemDao(DaoConfig config) {
        super(config);
    }

    public UpgradeInfoItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"UPGRADE_INFO_ITEM\" (" +
                "\"APP_ID\" INTEGER NOT NULL ," +
                "\"APP_URL\" TEXT ," +
                "\"APP_VERSION_ID\" INTEGER NOT NULL ," +
                "\"CREATE_TIME\" INTEGER NOT NULL ," +
                "\"FILE_NAME\" TEXT ," +
                "\"STATE\" INTEGER NOT NULL ," +
                "\"VERSION_CODE\" INTEGER NOT NULL ," +
                "\"VERSION_DESC\" TEXT ," +
                "\"VERSION_NAME\" TEXT ," +
                "\"VERSION_STATE\" INTEGER NOT NULL ," +
                "\"VERSION_TYPE\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPGRADE_INFO_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UpgradeInfoItem entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAppId());
        String appUrl = entity.getAppUrl();
        if (appUrl != null) {
            stmt.bindString(2, appUrl);
        }
        stmt.bindLong(3, entity.getAppVersionId());
        stmt.bindLong(4, entity.getCreateTime());
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
        stmt.bindLong(6, entity.getState());
        stmt.bindLong(7, entity.getVersionCode());
        String versionDesc = entity.getVersionDesc();
        if (versionDesc != null) {
            stmt.bindString(8, versionDesc);
        }
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(9, versionName);
        }
        stmt.bindLong(10, entity.getVersionState());
        stmt.bindLong(11, entity.getVersionType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UpgradeInfoItem entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAppId());
        String appUrl = entity.getAppUrl();
        if (appUrl != null) {
            stmt.bindString(2, appUrl);
        }
        stmt.bindLong(3, entity.getAppVersionId());
        stmt.bindLong(4, entity.getCreateTime());
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
        stmt.bindLong(6, entity.getState());
        stmt.bindLong(7, entity.getVersionCode());
        String versionDesc = entity.getVersionDesc();
        if (versionDesc != null) {
            stmt.bindString(8, versionDesc);
        }
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(9, versionName);
        }
        stmt.bindLong(10, entity.getVersionState());
        stmt.bindLong(11, entity.getVersionType());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public UpgradeInfoItem readEntity(Cursor cursor, int offset) {
        return new UpgradeInfoItem(
                cursor.getInt(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getInt(offset + 2),
                cursor.getLong(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getInt(offset + 5),
                cursor.getInt(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.getInt(offset + 9),
                cursor.getInt(offset + 10)
        );
    }

    @Override
    public void readEntity(Cursor cursor, UpgradeInfoItem entity, int offset) {
        entity.setAppId(cursor.getInt(offset + 0));
        entity.setAppUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppVersionId(cursor.getInt(offset + 2));
        entity.setCreateTime(cursor.getLong(offset + 3));
        entity.setFileName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setState(cursor.getInt(offset + 5));
        entity.setVersionCode(cursor.getInt(offset + 6));
        entity.setVersionDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVersionName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVersionState(cursor.getInt(offset + 9));
        entity.setVersionType(cursor.getInt(offset + 10));
    }

    @Override
    protected final Void updateKeyAfterInsert(UpgradeInfoItem entity, long rowId) {
        // No key: the row id is not kept.
        return null;
    }

    @Override
    public Void getKey(UpgradeInfoItem entity) {
        return null;
    }

    @Override
    public boolean hasKey(UpgradeInfoItem entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
