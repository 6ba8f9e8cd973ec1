/*
 * Maps ActivityItemBean to the SQLite table ActivityDB, which stores each of the bean's six lists
 * of ActivityEnterItem as one TEXT column. On write, both bindValues overloads turn every non-null
 * list into a string through that column's own ActivityItemConverter and bind it at the column's
 * position. On read, readEntity takes those strings from a cursor and converts them back to lists,
 * keeping SQL NULL as a null list. The table has no primary key, so readKey, getKey and
 * updateKeyAfterInsert return null and hasKey returns false. createTable has to run before rows
 * are inserted or queried, and dropTable removes the table along with its rows.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.ActivityItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.dao.DaoSession;

public class ActivityItemBeanDao extends AbstractDao<ActivityItemBean, Void> {

    /**
     * Holds the same name as the literal inside createTable and dropTable, which do not read this
     * constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "ActivityDB";

    /**
     * Properties of entity ActivityItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the column relative to offset in readEntity and one less than the bind
         * index, so HomeEnter with ordinal 0 is read at offset + 0 and bound at index 1. The type
         * is String because the lists are stored as converted text, and no property is a primary
         * key.
         */
        public final static Property HomeEnter = new Property(0, String.class, "homeEnter", false, "HOME_ENTER");
        public final static Property RoomHomeEnter = new Property(1, String.class, "roomHomeEnter", false, "ROOM_HOME_ENTER");
        public final static Property RoomFuncMenuEnter = new Property(2, String.class, "roomFuncMenuEnter", false, "ROOM_FUNC_MENU_ENTER");
        public final static Property RoomRoomBlessingBag = new Property(3, String.class, "roomRoomBlessingBag", false, "ROOM_ROOM_BLESSING_BAG");
        public final static Property RoomRoomWonderfulActivities = new Property(4, String.class, "roomRoomWonderfulActivities", false, "ROOM_ROOM_WONDERFUL_ACTIVITIES");
        public final static Property RoomRoomQuotaGiftPackActivities = new Property(5, String.class, "roomRoomQuotaGiftPackActivities", false, "ROOM_ROOM_QUOTA_GIFT_PACK_ACTIVITIES");
    }

    /**
     * Each list column has its own converter, which turns List<ActivityEnterItem> into the stored
     * string and back; one instance serves both bindValues overloads and both readEntity methods
     * for its column.
     */
    public final ActivityItemBean.ActivityItemConverter homeEnterConverter = new ActivityItemBean.ActivityItemConverter();
    public final ActivityItemBean.ActivityItemConverter roomHomeEnterConverter = new ActivityItemBean.ActivityItemConverter();
    public final ActivityItemBean.ActivityItemConverter roomFuncMenuEnterConverter = new ActivityItemBean.ActivityItemConverter();
    public final ActivityItemBean.ActivityItemConverter roomRoomBlessingBagConverter = new ActivityItemBean.ActivityItemConverter();
    public final ActivityItemBean.ActivityItemConverter roomRoomWonderfulActivitiesConverter = new ActivityItemBean.ActivityItemConverter();
    public final ActivityItemBean.ActivityItemConverter roomRoomQuotaGiftPackActivitiesConverter = new ActivityItemBean.ActivityItemConverter();

    /**
     * Builds the DAO from config alone; config carries the table and column metadata that
     * AbstractDao works from.
     */
    public ActivityItemBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the owning DaoSession to AbstractDao along with the config.
     */
    public ActivityItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has ActivityDB does nothing instead of failing. Columns appear in
        // ordinal order 0 to 5, and none is NOT NULL or a primary key, so any of them may hold
        // NULL.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ActivityDB\" (" +
                "\"HOME_ENTER\" TEXT," + // 0: homeEnter
                "\"ROOM_HOME_ENTER\" TEXT," + // 1: roomHomeEnter
                "\"ROOM_FUNC_MENU_ENTER\" TEXT," + // 2: roomFuncMenuEnter
                "\"ROOM_ROOM_BLESSING_BAG\" TEXT," + // 3: roomRoomBlessingBag
                "\"ROOM_ROOM_WONDERFUL_ACTIVITIES\" TEXT," + // 4: roomRoomWonderfulActivities
                "\"ROOM_ROOM_QUOTA_GIFT_PACK_ACTIVITIES\" TEXT);"); // 5: roomRoomQuotaGiftPackActivities
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping an absent table is not an error; a successful
        // drop deletes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ActivityDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ActivityItemBean entity) {
        // Clears bindings left from a previous row before binding this one, so a null list that is
        // skipped below stays unbound and SQLite stores NULL; without the clear it would keep the
        // previous row's value.
        stmt.clearBindings();

        // Example: if only getRoomHomeEnter() returns null, indexes 1 and 3 to 6 receive converted
        // strings and index 2 stays NULL, so readEntity later finds isNull(offset + 1) and
        // restores null.
        java.util.List<com.branebex.kuoquan.common.bean.ActivityItemBean.ActivityEnterItem> homeEnter = entity.getHomeEnter();
        if (homeEnter != null) {
            stmt.bindString(1, homeEnterConverter.convertToDatabaseValue(homeEnter));
        }

        java.util.List<com.branebex.kuoquan.common.bean.ActivityItemBean.ActivityEnterItem> roomHomeEnter = entity.getRoomHomeEnter();
        if (roomHomeEnter != null) {
            stmt.bindString(2, roomHomeEnterConverter.convertToDatabaseValue(roomHomeEnter));
        }

        java.util.List<com.branebex.kuoquan.common.bean.ActivityItemBean.ActivityEnterItem> roomFuncMenuEnter = entity.getRoomFuncMenuEnter();
        if (roomFuncMenuEnter != null) {
            stmt.bindString(3, roomFuncMenuEnterConverter.convertToDatabaseValue(roomFuncMenuEnter));
        }

        java.util.List<com.branebex.kuoquan.common.bean.ActivityItemBean.ActivityEnterItem> roomRoomBlessingBag = entity.getRoomRoomBlessingBag();
        if (roomRoomBlessingBag != null) {
            stmt.bindString(4, roomRoomBlessingBagConverter.convertToDatabaseValue(roomRoomBlessingBag));
        }

        java.util.List<com.branebex.kuoquan.common.bean.ActivityItemBean.ActivityEnterItem> roomRoomWonderfulActivities = entity.getRoomRoomWonderfulActivities();
        if (roomRoomWonderfulActivities != null) {
            stmt.bindString(5, roomRoomWonderfulActivitiesConverter.convertToDatabaseValue(roomRoomWonderfulActivities));
        }

        java.util.List<com.branebex.kuoquan.common.bean.ActivityItemBean.ActivityEnterItem> roomRoomQuotaGiftPackActivities = entity.getRoomRoomQuotaGiftPackActivities();
        if (roomRoomQuotaGiftPackActivities != null) {
            stmt.bindString(6, roomRoomQuotaGiftPackActivitiesConverter.convertToDatabaseValue(roomRoomQuotaGiftPackActivities));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ActivityItemBean entity) {
        // Binds the same values as the DatabaseStatement overload, here for Android's
        // SQLiteStatement; both must use the same index for each list, or rows written through one
        // would read back into the wrong fields.
        stmt.clearBindings();

        java.util.List<com.branebex.kuoquan.common.bean.ActivityItemBean.ActivityEnterItem> homeEnter = entity.getHomeEnter();
        if (homeEnter != null) {
            stmt.bindString(1, homeEnterConverter.convertToDatabaseValue(homeEnter));
        }

        java.util.List<com.branebex.kuoquan.common.bean.ActivityItemBean.ActivityEnterItem> roomHomeEnter = entity.getRoomHomeEnter();
        if (roomHomeEnter != null) {
            stmt.bindString(2, roomHomeEnterConverter.convertToDatabaseValue(roomHomeEnter));
        }

        java.util.List<com.branebex.kuoquan.common.bean.ActivityItemBean.ActivityEnterItem> roomFuncMenuEnter = entity.getRoomFuncMenuEnter();
        if (roomFuncMenuEnter != null) {
            stmt.bindString(3, roomFuncMenuEnterConverter.convertToDatabaseValue(roomFuncMenuEnter));
        }

        java.util.List<com.branebex.kuoquan.common.bean.ActivityItemBean.ActivityEnterItem> roomRoomBlessingBag = entity.getRoomRoomBlessingBag();
        if (roomRoomBlessingBag != null) {
            stmt.bindString(4, roomRoomBlessingBagConverter.convertToDatabaseValue(roomRoomBlessingBag));
        }

        java.util.List<com.branebex.kuoquan.common.bean.ActivityItemBean.ActivityEnterItem> roomRoomWonderfulActivities = entity.getRoomRoomWonderfulActivities();
        if (roomRoomWonderfulActivities != null) {
            stmt.bindString(5, roomRoomWonderfulActivitiesConverter.convertToDatabaseValue(roomRoomWonderfulActivities));
        }

        java.util.List<com.branebex.kuoquan.common.bean.ActivityItemBean.ActivityEnterItem> roomRoomQuotaGiftPackActivities = entity.getRoomRoomQuotaGiftPackActivities();
        if (roomRoomQuotaGiftPackActivities != null) {
            stmt.bindString(6, roomRoomQuotaGiftPackActivitiesConverter.convertToDatabaseValue(roomRoomQuotaGiftPackActivities));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read at offset, so the key is always null.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public ActivityItemBean readEntity(Cursor cursor, int offset) {
        // Reads six columns starting at offset, in constructor-parameter order; with offset 0 the
        // lists come from columns 0 to 5, and with offset 2 from columns 2 to 7. A NULL column
        // yields a null list without calling the converter.
        ActivityItemBean entity = new ActivityItemBean(
                cursor.isNull(offset + 0) ? null : homeEnterConverter.convertToEntityProperty(cursor.getString(offset + 0)), // homeEnter
                cursor.isNull(offset + 1) ? null : roomHomeEnterConverter.convertToEntityProperty(cursor.getString(offset + 1)), // roomHomeEnter
                cursor.isNull(offset + 2) ? null : roomFuncMenuEnterConverter.convertToEntityProperty(cursor.getString(offset + 2)), // roomFuncMenuEnter
                cursor.isNull(offset + 3) ? null : roomRoomBlessingBagConverter.convertToEntityProperty(cursor.getString(offset + 3)), // roomRoomBlessingBag
                cursor.isNull(offset + 4) ? null : roomRoomWonderfulActivitiesConverter.convertToEntityProperty(cursor.getString(offset + 4)), // roomRoomWonderfulActivities
                cursor.isNull(offset + 5) ? null : roomRoomQuotaGiftPackActivitiesConverter.convertToEntityProperty(cursor.getString(offset + 5)) // roomRoomQuotaGiftPackActivities
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ActivityItemBean entity, int offset) {
        // Fills an existing entity instead of building a new one, using the same column order and
        // NULL handling as the constructor-based readEntity.
        entity.setHomeEnter(cursor.isNull(offset + 0) ? null : homeEnterConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setRoomHomeEnter(cursor.isNull(offset + 1) ? null : roomHomeEnterConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setRoomFuncMenuEnter(cursor.isNull(offset + 2) ? null : roomFuncMenuEnterConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setRoomRoomBlessingBag(cursor.isNull(offset + 3) ? null : roomRoomBlessingBagConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setRoomRoomWonderfulActivities(cursor.isNull(offset + 4) ? null : roomRoomWonderfulActivitiesConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setRoomRoomQuotaGiftPackActivities(cursor.isNull(offset + 5) ? null : roomRoomQuotaGiftPackActivitiesConverter.convertToEntityProperty(cursor.getString(offset + 5)));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Void updateKeyAfterInsert(ActivityItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(ActivityItemBean entity) {
        // The entity carries no key field, so there is nothing to return but null.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(ActivityItemBean entity) {
        // Returns false for every entity because no key field exists to test.
        return false;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Reports the entity as updateable to AbstractDao, although updateKeyAfterInsert stores
        // nothing on it.
        return true;
    }

}
