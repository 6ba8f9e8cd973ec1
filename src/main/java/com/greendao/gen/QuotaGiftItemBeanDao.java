/*
 * Keeps QuotaGiftItemBean rows in QuotaGiftDb: a NOT NULL integer goods id, plus a GoodsInfoBean
 * list stored as one TEXT column through QuotaGiftConverter. Writes bind the id at index 1 and the
 * converted list at index 2. Reads take them from cursor offset and offset+1, and NULL text gives
 * a null list. The goods id is an ordinary column, not a key, so the key hooks all return null or
 * false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.QuotaGiftItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.dao.DaoSession;

/**
 * DAO for table "QuotaGiftDb".
 */
public class QuotaGiftItemBeanDao extends AbstractDao<QuotaGiftItemBean, Void> {

    public static final String TABLENAME = "QuotaGiftDb";

    /**
     * Properties of entity QuotaGiftItemBean.
     */
    public static class Properties {
        /**
         * This is not the primary key (the fourth argument is false), and createTable adds no
         * UNIQUE constraint, so two rows can share a goods id.
         */
        public final static Property GoodsId = new Property(0, int.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsInfoBeanList = new Property(1, String.class, "goodsInfoBeanList", false, "GOODS_INFO_BEAN_LIST");
    }

    /**
     * Used by both bindValues overloads and both readEntity methods, so writing and reading share
     * one string format.
     */
    public final QuotaGiftItemBean.QuotaGiftConverter goodsInfoBeanListConverter = new QuotaGiftItemBean.QuotaGiftConverter();

    public QuotaGiftItemBeanDao(DaoConfig config) {
        super(config);
    }

    public QuotaGiftItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"QuotaGiftDb\" (" + //
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 0: goodsId
                "\"GOODS_INFO_BEAN_LIST\" TEXT);"); // 1: goodsInfoBeanList
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QuotaGiftDb\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, QuotaGiftItemBean entity) {
        // Resets the statement before binding so a null list leaves column 2 NULL instead of the
        // previous entity's value.
        stmt.clearBindings();
        // The int is always bound and widened to long, which suits the NOT NULL column.
        stmt.bindLong(1, entity.getGoodsId());
 
        java.util.List<QuotaGiftItemBean.GoodsInfoBean> goodsInfoBeanList = entity.getGoodsInfoBeanList();
        if (goodsInfoBeanList != null) {
            stmt.bindString(2, goodsInfoBeanListConverter.convertToDatabaseValue(goodsInfoBeanList));
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, QuotaGiftItemBean entity) {
        // Must match the SQLiteStatement overload exactly.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGoodsId());
 
        java.util.List<QuotaGiftItemBean.GoodsInfoBean> goodsInfoBeanList = entity.getGoodsInfoBeanList();
        if (goodsInfoBeanList != null) {
            stmt.bindString(2, goodsInfoBeanListConverter.convertToDatabaseValue(goodsInfoBeanList));
        }
    }

    @Override
    public Void getKey(QuotaGiftItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(QuotaGiftItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public QuotaGiftItemBean readEntity(Cursor cursor, int offset) {
        // Column 0 is read with getInt and no NULL check, since the schema forbids NULL there. For
        // column 1, the converter is skipped when the value is NULL.
        QuotaGiftItemBean entity = new QuotaGiftItemBean( //
                cursor.getInt(offset + 0), // goodsId
                cursor.isNull(offset + 1) ? null : goodsInfoBeanListConverter.convertToEntityProperty(cursor.getString(offset + 1)) // goodsInfoBeanList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QuotaGiftItemBean entity, int offset) {
        // Applies the same mapping as the constructor path to an existing bean.
        entity.setGoodsId(cursor.getInt(offset + 0));
        entity.setGoodsInfoBeanList(cursor.isNull(offset + 1) ? null : goodsInfoBeanListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    /**
     * The insert's row id is dropped because the bean has no key field.
     */
    @Override
    public final Void updateKeyAfterInsert(QuotaGiftItemBean entity, long rowId) {
        return null;
    }
    
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

}
