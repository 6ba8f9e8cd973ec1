package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.RoomRollUpdateItem;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROOM_ROLL_UPDATE_ITEM": one row per RoomRollUpdateItem, in the order of its full constructor; no key.
 */
public class RoomRollUpdateItemDao extends AbstractDao<RoomRollUpdateItem, Void> {

    public static final String TABLENAME = "ROOM_ROLL_UPDATE_ITEM";

    /**
     * Properties of entity RoomRollUpdateItem.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property GoodsIco = new Property(1, String.class, "goodsIco", false, "GOODS_ICO");
        public final static Property GoodsName = new Property(2, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property GoodsPosition = new Property(3, int.class, "goodsPosition", false, "GOODS_POSITION");
        public final static Property GoodsWorth = new Property(4, int.class, "goodsWorth", false, "GOODS_WORTH");
    }



    public RoomRollUpdateItemDao(DaoConfig config) {
        super(config);
    }

    public RoomRollUpdateItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_ROLL_UPDATE_ITEM\" (" +
                "\"ID\" TEXT ," +
                "\"GOODS_ICO\" TEXT ," +
                "\"GOODS_NAME\" TEXT ," +
                "\"GOODS_POSITION\" INTEGER NOT NULL ," +
                "\"GOODS_WORTH\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_ROLL_UPDATE_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomRollUpdateItem entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String goodsIco = entity.getGoodsIco();
        if (goodsIco != null) {
            stmt.bindString(2, goodsIco);
        }
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(3, goodsName);
        }
        stmt.bindLong(4, entity.getGoodsPosition());
        stmt.bindLong(5, entity.getGoodsWorth());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomRollUpdateItem entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String goodsIco = entity.getGoodsIco();
        if (goodsIco != null) {
            stmt.bindString(2, goodsIco);
        }
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(3, goodsName);
        }
        stmt.bindLong(4, entity.getGoodsPosition());
        stmt.bindLong(5, entity.getGoodsWorth());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public RoomRollUpdateItem readEntity(Cursor cursor, int offset) {
        return new RoomRollUpdateItem(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getInt(offset + 3),
                cursor.getInt(offset + 4)
        );
    }

    @Override
    public void readEntity(Cursor cursor, RoomRollUpdateItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGoodsIco(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoodsName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoodsPosition(cursor.getInt(offset + 3));
        entity.setGoodsWorth(cursor.getInt(offset + 4));
    }

    @Override
    protected final Void updateKeyAfterInsert(RoomRollUpdateItem entity, long rowId) {
        // No key: the row id is not kept.
        return null;
    }

    @Override
    public Void getKey(RoomRollUpdateItem entity) {
        return null;
    }

    @Override
    public boolean hasKey(RoomRollUpdateItem entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
