package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.main.bean.SendingDressUpHistoryBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SENDING_DRESS_UP_HISTORY_BEAN": one row per SendingDressUpHistoryBean, in the order of its full constructor; no key.
 */
public class SendingDressUpHistoryBeanDao extends AbstractDao<SendingDressUpHistoryBean, Void> {

    public static final String TABLENAME = "SENDING_DRESS_UP_HISTORY_BEAN";

    /**
     * Properties of entity SendingDressUpHistoryBean.
     */
    public static class Properties {
        public final static Property UserId = new Property(0, String.class, "userId", false, "USER_ID");
    }



    public SendingDressUpHistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public SendingDressUpHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SENDING_DRESS_UP_HISTORY_BEAN\" (" +
                "\"USER_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SENDING_DRESS_UP_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SendingDressUpHistoryBean entity) {
        stmt.clearBindings();
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SendingDressUpHistoryBean entity) {
        stmt.clearBindings();
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public SendingDressUpHistoryBean readEntity(Cursor cursor, int offset) {
        return new SendingDressUpHistoryBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0)
        );
    }

    @Override
    public void readEntity(Cursor cursor, SendingDressUpHistoryBean entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    @Override
    protected final Void updateKeyAfterInsert(SendingDressUpHistoryBean entity, long rowId) {
        // No key: the row id is not kept.
        return null;
    }

    @Override
    public Void getKey(SendingDressUpHistoryBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(SendingDressUpHistoryBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
