/*
 * Maps ChuanYunJianItem to the SQLite table ChuanYunJianDB as eleven integer columns: one long and
 * ten int fields. bindValues writes every field through bindLong at index ordinal + 1, and
 * readEntity reads them back from a cursor starting at offset, either into a new entity or into an
 * existing one. Because each column is NOT NULL and each field is primitive, neither direction
 * checks for null. The table has no primary key, so the key methods return null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.ChuanYunJianItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.dao.DaoSession;

public class ChuanYunJianItemDao extends AbstractDao<ChuanYunJianItem, Void> {

    /**
     * createTable and dropTable repeat this name as a literal, so a rename has to change all three
     * places.
     */
    public static final String TABLENAME = "ChuanYunJianDB";

    /**
     * Properties of entity ChuanYunJianItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the long createTime and ordinals 1 to 10 are ints; the bind index is
         * ordinal + 1, so SceneType with ordinal 10 is bound at index 11 and read at offset + 10.
         */
        public final static Property CreateTime = new Property(0, long.class, "createTime", false, "CREATE_TIME");
        public final static Property GoodsId = new Property(1, int.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsType = new Property(2, int.class, "goodsType", false, "GOODS_TYPE");
        public final static Property NotifyNum = new Property(3, int.class, "notifyNum", false, "NOTIFY_NUM");
        public final static Property RedGoodsLevel = new Property(4, int.class, "redGoodsLevel", false, "RED_GOODS_LEVEL");
        public final static Property RedMaxBalance = new Property(5, int.class, "redMaxBalance", false, "RED_MAX_BALANCE");
        public final static Property RedMinBalance = new Property(6, int.class, "redMinBalance", false, "RED_MIN_BALANCE");
        public final static Property RedNotifyType = new Property(7, int.class, "redNotifyType", false, "RED_NOTIFY_TYPE");
        public final static Property RedNum = new Property(8, int.class, "redNum", false, "RED_NUM");
        public final static Property RedTotalBalance = new Property(9, int.class, "redTotalBalance", false, "RED_TOTAL_BALANCE");
        public final static Property SceneType = new Property(10, int.class, "sceneType", false, "SCENE_TYPE");
    }

    public ChuanYunJianItemDao(DaoConfig config) {
        super(config);
    }

    public ChuanYunJianItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Every column is INTEGER NOT NULL, so an insert must bind all eleven values, which
        // bindValues does. IF NOT EXISTS is added only when ifNotExists is true.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ChuanYunJianDB\" (" +
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 0: createTime
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 1: goodsId
                "\"GOODS_TYPE\" INTEGER NOT NULL ," + // 2: goodsType
                "\"NOTIFY_NUM\" INTEGER NOT NULL ," + // 3: notifyNum
                "\"RED_GOODS_LEVEL\" INTEGER NOT NULL ," + // 4: redGoodsLevel
                "\"RED_MAX_BALANCE\" INTEGER NOT NULL ," + // 5: redMaxBalance
                "\"RED_MIN_BALANCE\" INTEGER NOT NULL ," + // 6: redMinBalance
                "\"RED_NOTIFY_TYPE\" INTEGER NOT NULL ," + // 7: redNotifyType
                "\"RED_NUM\" INTEGER NOT NULL ," + // 8: redNum
                "\"RED_TOTAL_BALANCE\" INTEGER NOT NULL ," + // 9: redTotalBalance
                "\"SCENE_TYPE\" INTEGER NOT NULL );"); // 10: sceneType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; dropping removes all stored rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ChuanYunJianDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ChuanYunJianItem entity) {
        // Clears bindings from any earlier row; every index from 1 to 11 is then rebound, so no
        // old value can remain.
        stmt.clearBindings();
        // The getters return primitives, so no null check is needed, and int results widen to long
        // for bindLong: goodsId 7 is bound as 7 at index 2.
        stmt.bindLong(1, entity.getCreateTime());
        stmt.bindLong(2, entity.getGoodsId());
        stmt.bindLong(3, entity.getGoodsType());
        stmt.bindLong(4, entity.getNotifyNum());
        stmt.bindLong(5, entity.getRedGoodsLevel());
        stmt.bindLong(6, entity.getRedMaxBalance());
        stmt.bindLong(7, entity.getRedMinBalance());
        stmt.bindLong(8, entity.getRedNotifyType());
        stmt.bindLong(9, entity.getRedNum());
        stmt.bindLong(10, entity.getRedTotalBalance());
        stmt.bindLong(11, entity.getSceneType());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ChuanYunJianItem entity) {
        // Binds the same eleven values at the same indexes as the DatabaseStatement overload, here
        // for Android's SQLiteStatement; both must be kept in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCreateTime());
        stmt.bindLong(2, entity.getGoodsId());
        stmt.bindLong(3, entity.getGoodsType());
        stmt.bindLong(4, entity.getNotifyNum());
        stmt.bindLong(5, entity.getRedGoodsLevel());
        stmt.bindLong(6, entity.getRedMaxBalance());
        stmt.bindLong(7, entity.getRedMinBalance());
        stmt.bindLong(8, entity.getRedNotifyType());
        stmt.bindLong(9, entity.getRedNum());
        stmt.bindLong(10, entity.getRedTotalBalance());
        stmt.bindLong(11, entity.getSceneType());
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
    public ChuanYunJianItem readEntity(Cursor cursor, int offset) {
        // createTime is read with getLong and the other ten fields with getInt, matching their
        // field types; the NOT NULL columns need no isNull check. With offset 0, sceneType comes
        // from column 10.
        ChuanYunJianItem entity = new ChuanYunJianItem(
                cursor.getLong(offset + 0), // createTime
                cursor.getInt(offset + 1), // goodsId
                cursor.getInt(offset + 2), // goodsType
                cursor.getInt(offset + 3), // notifyNum
                cursor.getInt(offset + 4), // redGoodsLevel
                cursor.getInt(offset + 5), // redMaxBalance
                cursor.getInt(offset + 6), // redMinBalance
                cursor.getInt(offset + 7), // redNotifyType
                cursor.getInt(offset + 8), // redNum
                cursor.getInt(offset + 9), // redTotalBalance
                cursor.getInt(offset + 10) // sceneType
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ChuanYunJianItem entity, int offset) {
        // Writes the same eleven columns into an existing entity, in the same order and with the
        // same getters as the constructor-based readEntity.
        entity.setCreateTime(cursor.getLong(offset + 0));
        entity.setGoodsId(cursor.getInt(offset + 1));
        entity.setGoodsType(cursor.getInt(offset + 2));
        entity.setNotifyNum(cursor.getInt(offset + 3));
        entity.setRedGoodsLevel(cursor.getInt(offset + 4));
        entity.setRedMaxBalance(cursor.getInt(offset + 5));
        entity.setRedMinBalance(cursor.getInt(offset + 6));
        entity.setRedNotifyType(cursor.getInt(offset + 7));
        entity.setRedNum(cursor.getInt(offset + 8));
        entity.setRedTotalBalance(cursor.getInt(offset + 9));
        entity.setSceneType(cursor.getInt(offset + 10));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Void updateKeyAfterInsert(ChuanYunJianItem entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(ChuanYunJianItem entity) {
        // The entity has no key field, so null is returned.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(ChuanYunJianItem entity) {
        // Returns false for every entity because there is no key to check.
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
