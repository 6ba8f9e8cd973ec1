/*
 * Maps GoodsAttrItemBean objects to rows of the three-column GoodsAttrListDb table through
 * greenDAO's AbstractDao. All three fields are NOT NULL int columns, and their Properties ordinals
 * 0 to 2 fix the CREATE TABLE column order, the statement parameter used in bindValues (ordinal
 * plus 1) and the cursor column read in readEntity (offset plus ordinal). The key type is Void and
 * each key method returns null or false, so rows have no entity key.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.GoodsAttrItemBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GoodsAttrListDb".
*/
public class GoodsAttrItemBeanDao extends AbstractDao<GoodsAttrItemBean, Void> {

    /**
     * Also written literally into the SQL of createTable and dropTable, so a rename has to touch
     * all three.
     */
    public static final String TABLENAME = "GoodsAttrListDb";

    /**
     * Properties of entity GoodsAttrItemBean.
     */
    public static class Properties {
        /**
         * Ordinals here must match the column order in createTable, since binding and reading go
         * by position rather than by name.
         */
        public final static Property GoodsAttrId = new Property(0, int.class, "goodsAttrId", false, "GOODS_ATTR_ID");
        public final static Property GoodsAttrVal = new Property(1, int.class, "goodsAttrVal", false, "GOODS_ATTR_VAL");
        public final static Property GoodsId = new Property(2, int.class, "goodsId", false, "GOODS_ID");
    }


    public GoodsAttrItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GoodsAttrItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating a table that
        // already exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GoodsAttrListDb\" (" + //
                "\"GOODS_ATTR_ID\" INTEGER NOT NULL ," + // 0: goodsAttrId
                "\"GOODS_ATTR_VAL\" INTEGER NOT NULL ," + // 1: goodsAttrVal
                "\"GOODS_ID\" INTEGER NOT NULL );"); // 2: goodsId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GoodsAttrListDb\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, GoodsAttrItemBean entity) {
        // No field here is nullable, so all three parameters are bound on every call; clearing
        // first still drops any values left over from earlier use of the statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGoodsAttrId());
        stmt.bindLong(2, entity.getGoodsAttrVal());
        stmt.bindLong(3, entity.getGoodsId());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, GoodsAttrItemBean entity) {
        // Must bind the same three parameters in the same order as the SQLiteStatement version.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGoodsAttrId());
        stmt.bindLong(2, entity.getGoodsAttrVal());
        stmt.bindLong(3, entity.getGoodsId());
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public GoodsAttrItemBean readEntity(Cursor cursor, int offset) {
        // Reads columns relative to offset; with offset 2, goodsAttrId, goodsAttrVal and goodsId
        // come from cursor columns 2, 3 and 4.
        GoodsAttrItemBean entity = new GoodsAttrItemBean( //
            cursor.getInt(offset + 0), // goodsAttrId
            cursor.getInt(offset + 1), // goodsAttrVal
            cursor.getInt(offset + 2) // goodsId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GoodsAttrItemBean entity, int offset) {
        // Uses the same column positions as the constructor-based readEntity, so both must change
        // together.
        entity.setGoodsAttrId(cursor.getInt(offset + 0));
        entity.setGoodsAttrVal(cursor.getInt(offset + 1));
        entity.setGoodsId(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(GoodsAttrItemBean entity, long rowId) {
        // The rowId from the insert is discarded because the entity has no key field to receive
        // it.
        return null;
    }

    /** The table has no key column. */
    @Override
    public boolean hasKey(GoodsAttrItemBean entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(GoodsAttrItemBean entity) {
        return null;
    }
    
}
