package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.DressShopItem;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DRESS_SHOP_ITEM": one row per DressShopItem, in the order of its full constructor; no key.
 */
public class DressShopItemDao extends AbstractDao<DressShopItem, Void> {

    public static final String TABLENAME = "DRESS_SHOP_ITEM";

    /**
     * Properties of entity DressShopItem.
     */
    public static class Properties {
        public final static Property ConsumeGoodsId = new Property(0, int.class, "consumeGoodsId", false, "CONSUME_GOODS_ID");
        public final static Property ConsumeGoodsNum = new Property(1, int.class, "consumeGoodsNum", false, "CONSUME_GOODS_NUM");
        public final static Property ConsumeGoodsType = new Property(2, int.class, "consumeGoodsType", false, "CONSUME_GOODS_TYPE");
        public final static Property GoodsEndTime = new Property(3, long.class, "goodsEndTime", false, "GOODS_END_TIME");
        public final static Property GoodsExpireTime = new Property(4, long.class, "goodsExpireTime", false, "GOODS_EXPIRE_TIME");
        public final static Property GoodsGif = new Property(5, String.class, "goodsGif", false, "GOODS_GIF");
        public final static Property GoodsGrade = new Property(6, int.class, "goodsGrade", false, "GOODS_GRADE");
        public final static Property GoodsId = new Property(7, int.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsName = new Property(8, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property GoodsPic = new Property(9, String.class, "goodsPic", false, "GOODS_PIC");
        public final static Property GoodsShopId = new Property(10, int.class, "goodsShopId", false, "GOODS_SHOP_ID");
        public final static Property GoodsStartTime = new Property(11, long.class, "goodsStartTime", false, "GOODS_START_TIME");
        public final static Property GoodsSvg = new Property(12, String.class, "goodsSvg", false, "GOODS_SVG");
        public final static Property GoodsType = new Property(13, int.class, "goodsType", false, "GOODS_TYPE");
        public final static Property GoodsUpState = new Property(14, int.class, "goodsUpState", false, "GOODS_UP_STATE");
        public final static Property LabelId = new Property(15, String.class, "labelId", false, "LABEL_ID");
        public final static Property SortNum = new Property(16, int.class, "sortNum", false, "SORT_NUM");
    }



    public DressShopItemDao(DaoConfig config) {
        super(config);
    }

    public DressShopItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DRESS_SHOP_ITEM\" (" +
                "\"CONSUME_GOODS_ID\" INTEGER NOT NULL ," +
                "\"CONSUME_GOODS_NUM\" INTEGER NOT NULL ," +
                "\"CONSUME_GOODS_TYPE\" INTEGER NOT NULL ," +
                "\"GOODS_END_TIME\" INTEGER NOT NULL ," +
                "\"GOODS_EXPIRE_TIME\" INTEGER NOT NULL ," +
                "\"GOODS_GIF\" TEXT ," +
                "\"GOODS_GRADE\" INTEGER NOT NULL ," +
                "\"GOODS_ID\" INTEGER NOT NULL ," +
                "\"GOODS_NAME\" TEXT ," +
                "\"GOODS_PIC\" TEXT ," +
                "\"GOODS_SHOP_ID\" INTEGER NOT NULL ," +
                "\"GOODS_START_TIME\" INTEGER NOT NULL ," +
                "\"GOODS_SVG\" TEXT ," +
                "\"GOODS_TYPE\" INTEGER NOT NULL ," +
                "\"GOODS_UP_STATE\" INTEGER NOT NULL ," +
                "\"LABEL_ID\" TEXT ," +
                "\"SORT_NUM\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRESS_SHOP_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DressShopItem entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getConsumeGoodsId());
        stmt.bindLong(2, entity.getConsumeGoodsNum());
        stmt.bindLong(3, entity.getConsumeGoodsType());
        stmt.bindLong(4, entity.getGoodsEndTime());
        stmt.bindLong(5, entity.getGoodsExpireTime());
        String goodsGif = entity.getGoodsGif();
        if (goodsGif != null) {
            stmt.bindString(6, goodsGif);
        }
        stmt.bindLong(7, entity.getGoodsGrade());
        stmt.bindLong(8, entity.getGoodsId());
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(9, goodsName);
        }
        String goodsPic = entity.getGoodsPic();
        if (goodsPic != null) {
            stmt.bindString(10, goodsPic);
        }
        stmt.bindLong(11, entity.getGoodsShopId());
        stmt.bindLong(12, entity.getGoodsStartTime());
        String goodsSvg = entity.getGoodsSvg();
        if (goodsSvg != null) {
            stmt.bindString(13, goodsSvg);
        }
        stmt.bindLong(14, entity.getGoodsType());
        stmt.bindLong(15, entity.getGoodsUpState());
        String labelId = entity.getLabelId();
        if (labelId != null) {
            stmt.bindString(16, labelId);
        }
        stmt.bindLong(17, entity.getSortNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DressShopItem entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getConsumeGoodsId());
        stmt.bindLong(2, entity.getConsumeGoodsNum());
        stmt.bindLong(3, entity.getConsumeGoodsType());
        stmt.bindLong(4, entity.getGoodsEndTime());
        stmt.bindLong(5, entity.getGoodsExpireTime());
        String goodsGif = entity.getGoodsGif();
        if (goodsGif != null) {
            stmt.bindString(6, goodsGif);
        }
        stmt.bindLong(7, entity.getGoodsGrade());
        stmt.bindLong(8, entity.getGoodsId());
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(9, goodsName);
        }
        String goodsPic = entity.getGoodsPic();
        if (goodsPic != null) {
            stmt.bindString(10, goodsPic);
        }
        stmt.bindLong(11, entity.getGoodsShopId());
        stmt.bindLong(12, entity.getGoodsStartTime());
        String goodsSvg = entity.getGoodsSvg();
        if (goodsSvg != null) {
            stmt.bindString(13, goodsSvg);
        }
        stmt.bindLong(14, entity.getGoodsType());
        stmt.bindLong(15, entity.getGoodsUpState());
        String labelId = entity.getLabelId();
        if (labelId != null) {
            stmt.bindString(16, labelId);
        }
        stmt.bindLong(17, entity.getSortNum());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public DressShopItem readEntity(Cursor cursor, int offset) {
        return new DressShopItem(
                cursor.getInt(offset + 0),
                cursor.getInt(offset + 1),
                cursor.getInt(offset + 2),
                cursor.getLong(offset + 3),
                cursor.getLong(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.getInt(offset + 6),
                cursor.getInt(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.getInt(offset + 10),
                cursor.getLong(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
                cursor.getInt(offset + 13),
                cursor.getInt(offset + 14),
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
                cursor.getInt(offset + 16)
        );
    }

    @Override
    public void readEntity(Cursor cursor, DressShopItem entity, int offset) {
        entity.setConsumeGoodsId(cursor.getInt(offset + 0));
        entity.setConsumeGoodsNum(cursor.getInt(offset + 1));
        entity.setConsumeGoodsType(cursor.getInt(offset + 2));
        entity.setGoodsEndTime(cursor.getLong(offset + 3));
        entity.setGoodsExpireTime(cursor.getLong(offset + 4));
        entity.setGoodsGif(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGoodsGrade(cursor.getInt(offset + 6));
        entity.setGoodsId(cursor.getInt(offset + 7));
        entity.setGoodsName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGoodsPic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGoodsShopId(cursor.getInt(offset + 10));
        entity.setGoodsStartTime(cursor.getLong(offset + 11));
        entity.setGoodsSvg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGoodsType(cursor.getInt(offset + 13));
        entity.setGoodsUpState(cursor.getInt(offset + 14));
        entity.setLabelId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSortNum(cursor.getInt(offset + 16));
    }

    @Override
    protected final Void updateKeyAfterInsert(DressShopItem entity, long rowId) {
        // No key: the row id is not kept.
        return null;
    }

    @Override
    public Void getKey(DressShopItem entity) {
        return null;
    }

    @Override
    public boolean hasKey(DressShopItem entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
