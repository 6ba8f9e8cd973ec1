/*
 * Maps BackgroundItemBean to the SQLite table BackgroundListDB, where each of three lists of
 * BackgroundContentBean is kept as one TEXT column. Writing goes through bindValues, which
 * converts every non-null list with that column's BackListConverter and binds the string at the
 * column index; reading goes through readEntity, which converts the strings back and turns SQL
 * NULL into null. The table defines no primary key, so the key methods return null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.BackgroundItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.dao.DaoSession;

public class BackgroundItemBeanDao extends AbstractDao<BackgroundItemBean, Void> {

    /**
     * Matches the quoted name in createTable and dropTable, which repeat the literal instead of
     * using this constant.
     */
    public static final String TABLENAME = "BackgroundListDB";

    /**
     * Properties of entity BackgroundItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 give the cursor column relative to offset and, plus one, the bind index:
         * RoomBgList with ordinal 1 is read at offset + 1 and bound at index 2.
         */
        public final static Property SplashBackList = new Property(0, String.class, "splashBackList", false, "SPLASH_BACK_LIST");
        public final static Property RoomBgList = new Property(1, String.class, "roomBgList", false, "ROOM_BG_LIST");
        public final static Property UserDetailBackList = new Property(2, String.class, "userDetailBackList", false, "USER_DETAIL_BACK_LIST");
    }

    /**
     * One BackListConverter per column converts List<BackgroundContentBean> to the stored string
     * and back for both writing and reading.
     */
    public final BackgroundItemBean.BackListConverter splashBackListConverter = new BackgroundItemBean.BackListConverter();
    public final BackgroundItemBean.BackListConverter roomBgListConverter = new BackgroundItemBean.BackListConverter();
    public final BackgroundItemBean.BackListConverter userDetailBackListConverter = new BackgroundItemBean.BackListConverter();

    public BackgroundItemBeanDao(DaoConfig config) {
        super(config);
    }

    public BackgroundItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating the table a
        // second time fails. No column is NOT NULL, so each may hold NULL.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BackgroundListDB\" (" +
                "\"SPLASH_BACK_LIST\" TEXT," + // 0: splashBackList
                "\"ROOM_BG_LIST\" TEXT," + // 1: roomBgList
                "\"USER_DETAIL_BACK_LIST\" TEXT);"); // 2: userDetailBackList
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BackgroundListDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BackgroundItemBean entity) {
        // Clearing first ensures a null list left unbound is stored as NULL rather than the value
        // bound for an earlier row. Example: a null userDetailBackList leaves index 3 NULL, and
        // readEntity then sets it to null.
        stmt.clearBindings();

        java.util.List<com.branebex.kuoquan.common.bean.BackgroundItemBean.BackgroundContentBean> splashBackList = entity.getSplashBackList();
        if (splashBackList != null) {
            stmt.bindString(1, splashBackListConverter.convertToDatabaseValue(splashBackList));
        }

        java.util.List<com.branebex.kuoquan.common.bean.BackgroundItemBean.BackgroundContentBean> roomBgList = entity.getRoomBgList();
        if (roomBgList != null) {
            stmt.bindString(2, roomBgListConverter.convertToDatabaseValue(roomBgList));
        }

        java.util.List<com.branebex.kuoquan.common.bean.BackgroundItemBean.BackgroundContentBean> userDetailBackList = entity.getUserDetailBackList();
        if (userDetailBackList != null) {
            stmt.bindString(3, userDetailBackListConverter.convertToDatabaseValue(userDetailBackList));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BackgroundItemBean entity) {
        // Same bindings as the DatabaseStatement overload for Android's SQLiteStatement; the two
        // must keep identical indexes.
        stmt.clearBindings();

        java.util.List<com.branebex.kuoquan.common.bean.BackgroundItemBean.BackgroundContentBean> splashBackList = entity.getSplashBackList();
        if (splashBackList != null) {
            stmt.bindString(1, splashBackListConverter.convertToDatabaseValue(splashBackList));
        }

        java.util.List<com.branebex.kuoquan.common.bean.BackgroundItemBean.BackgroundContentBean> roomBgList = entity.getRoomBgList();
        if (roomBgList != null) {
            stmt.bindString(2, roomBgListConverter.convertToDatabaseValue(roomBgList));
        }

        java.util.List<com.branebex.kuoquan.common.bean.BackgroundItemBean.BackgroundContentBean> userDetailBackList = entity.getUserDetailBackList();
        if (userDetailBackList != null) {
            stmt.bindString(3, userDetailBackListConverter.convertToDatabaseValue(userDetailBackList));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so the key read is always null.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public BackgroundItemBean readEntity(Cursor cursor, int offset) {
        // Reads three columns from offset on, in constructor-parameter order, skipping the
        // converter for any NULL column.
        BackgroundItemBean entity = new BackgroundItemBean(
                cursor.isNull(offset + 0) ? null : splashBackListConverter.convertToEntityProperty(cursor.getString(offset + 0)), // splashBackList
                cursor.isNull(offset + 1) ? null : roomBgListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // roomBgList
                cursor.isNull(offset + 2) ? null : userDetailBackListConverter.convertToEntityProperty(cursor.getString(offset + 2)) // userDetailBackList
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, BackgroundItemBean entity, int offset) {
        // Updates an existing entity in place with the same column order and NULL handling as the
        // method above.
        entity.setSplashBackList(cursor.isNull(offset + 0) ? null : splashBackListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setRoomBgList(cursor.isNull(offset + 1) ? null : roomBgListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setUserDetailBackList(cursor.isNull(offset + 2) ? null : userDetailBackListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Void updateKeyAfterInsert(BackgroundItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(BackgroundItemBean entity) {
        // No key field exists on the entity, so null is returned.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(BackgroundItemBean entity) {
        // Always false, since the entity has no key.
        return false;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Marks the entity as updateable for AbstractDao even though no key is written back after
        // insert.
        return true;
    }

}
