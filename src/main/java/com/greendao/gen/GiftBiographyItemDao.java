package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.GiftBiographyItem;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GIFT_BIOGRAPHY_ITEM": one row per GiftBiographyItem, in the order of its full constructor; no key.
 */
public class GiftBiographyItemDao extends AbstractDao<GiftBiographyItem, Void> {

    public static final String TABLENAME = "GIFT_BIOGRAPHY_ITEM";

    /**
     * Properties of entity GiftBiographyItem.
     */
    public static class Properties {
        public final static Property GoodsId = new Property(0, int.class, "goodsId", false, "GOODS_ID");
        public final static Property LockLevel = new Property(1, int.class, "lockLevel", false, "LOCK_LEVEL");
        public final static Property LockDesc = new Property(2, String.class, "lockDesc", false, "LOCK_DESC");
        public final static Property LockNum = new Property(3, int.class, "lockNum", false, "LOCK_NUM");
    }



    public GiftBiographyItemDao(DaoConfig config) {
        super(config);
    }

    public GiftBiographyItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GIFT_BIOGRAPHY_ITEM\" (" +
                "\"GOODS_ID\" INTEGER NOT NULL ," +
                "\"LOCK_LEVEL\" INTEGER NOT NULL ," +
                "\"LOCK_DESC\" TEXT ," +
                "\"LOCK_NUM\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GIFT_BIOGRAPHY_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GiftBiographyItem entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGoodsId());
        stmt.bindLong(2, entity.getLockLevel());
        String lockDesc = entity.getLockDesc();
        if (lockDesc != null) {
            stmt.bindString(3, lockDesc);
        }
        stmt.bindLong(4, entity.getLockNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GiftBiographyItem entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGoodsId());
        stmt.bindLong(2, entity.getLockLevel());
        String lockDesc = entity.getLockDesc();
        if (lockDesc != null) {
            stmt.bindString(3, lockDesc);
        }
        stmt.bindLong(4, entity.getLockNum());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public GiftBiographyItem readEntity(Cursor cursor, int offset) {
        return new GiftBiographyItem(
                cursor.getInt(offset + 0),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getInt(offset + 3)
        );
    }

    @Override
    public void readEntity(Cursor cursor, GiftBiographyItem entity, int offset) {
        entity.setGoodsId(cursor.getInt(offset + 0));
        entity.setLockLevel(cursor.getInt(offset + 1));
        entity.setLockDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLockNum(cursor.getInt(offset + 3));
    }

    @Override
    protected final Void updateKeyAfterInsert(GiftBiographyItem entity, long rowId) {
        // No key: the row id is not kept.
        return null;
    }

    @Override
    public Void getKey(GiftBiographyItem entity) {
        return null;
    }

    @Override
    public boolean hasKey(GiftBiographyItem entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
