package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.GiftItemBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GIFT_ITEM_BEAN": one row per GiftItemBean, in the order of its full constructor; no key.
 */
public class GiftItemBeanDao extends AbstractDao<GiftItemBean, Void> {

    public static final String TABLENAME = "GIFT_ITEM_BEAN";

    /**
     * Properties of entity GiftItemBean.
     */
    public static class Properties {
        public final static Property GoodsSendTypeId = new Property(0, int.class, "goodsSendTypeId", false, "GOODS_SEND_TYPE_ID");
        public final static Property GoodsSendTypeIoc = new Property(1, String.class, "goodsSendTypeIoc", false, "GOODS_SEND_TYPE_IOC");
        public final static Property SortNum = new Property(2, int.class, "sortNum", false, "SORT_NUM");
        public final static Property GoodsSendShowScene = new Property(3, String.class, "goodsSendShowScene", false, "GOODS_SEND_SHOW_SCENE");
        public final static Property GoodsSendTypeName = new Property(4, String.class, "goodsSendTypeName", false, "GOODS_SEND_TYPE_NAME");
        public final static Property Goods = new Property(5, String.class, "goods", false, "GOODS");
    }

    private final GiftItemBean.GiftItemDataConverter goodsConverter = new GiftItemBean.GiftItemDataConverter();

    public GiftItemBeanDao(DaoConfig config) {
        super(config);
    }

    public GiftItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GIFT_ITEM_BEAN\" (" +
                "\"GOODS_SEND_TYPE_ID\" INTEGER NOT NULL ," +
                "\"GOODS_SEND_TYPE_IOC\" TEXT ," +
                "\"SORT_NUM\" INTEGER NOT NULL ," +
                "\"GOODS_SEND_SHOW_SCENE\" TEXT ," +
                "\"GOODS_SEND_TYPE_NAME\" TEXT ," +
                "\"GOODS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GIFT_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GiftItemBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGoodsSendTypeId());
        String goodsSendTypeIoc = entity.getGoodsSendTypeIoc();
        if (goodsSendTypeIoc != null) {
            stmt.bindString(2, goodsSendTypeIoc);
        }
        stmt.bindLong(3, entity.getSortNum());
        String goodsSendShowScene = entity.getGoodsSendShowScene();
        if (goodsSendShowScene != null) {
            stmt.bindString(4, goodsSendShowScene);
        }
        String goodsSendTypeName = entity.getGoodsSendTypeName();
        if (goodsSendTypeName != null) {
            stmt.bindString(5, goodsSendTypeName);
        }
        var goods = entity.getGoods();
        if (goods != null) {
            stmt.bindString(6, goodsConverter.convertToDatabaseValue(goods));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GiftItemBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGoodsSendTypeId());
        String goodsSendTypeIoc = entity.getGoodsSendTypeIoc();
        if (goodsSendTypeIoc != null) {
            stmt.bindString(2, goodsSendTypeIoc);
        }
        stmt.bindLong(3, entity.getSortNum());
        String goodsSendShowScene = entity.getGoodsSendShowScene();
        if (goodsSendShowScene != null) {
            stmt.bindString(4, goodsSendShowScene);
        }
        String goodsSendTypeName = entity.getGoodsSendTypeName();
        if (goodsSendTypeName != null) {
            stmt.bindString(5, goodsSendTypeName);
        }
        var goods = entity.getGoods();
        if (goods != null) {
            stmt.bindString(6, goodsConverter.convertToDatabaseValue(goods));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public GiftItemBean readEntity(Cursor cursor, int offset) {
        return new GiftItemBean(
                cursor.getInt(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getInt(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : goodsConverter.convertToEntityProperty(cursor.getString(offset + 5))
        );
    }

    @Override
    public void readEntity(Cursor cursor, GiftItemBean entity, int offset) {
        entity.setGoodsSendTypeId(cursor.getInt(offset + 0));
        entity.setGoodsSendTypeIoc(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSortNum(cursor.getInt(offset + 2));
        entity.setGoodsSendShowScene(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoodsSendTypeName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGoods(cursor.isNull(offset + 5) ? null : goodsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
    }

    @Override
    protected final Void updateKeyAfterInsert(GiftItemBean entity, long rowId) {
        // No key: the row id is not kept.
        return null;
    }

    @Override
    public Void getKey(GiftItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(GiftItemBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
