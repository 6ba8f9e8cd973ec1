/*
 * Maps GoldShopItem objects to rows of the GoldShopDB SQLite table through greenDAO's AbstractDao,
 * which calls these methods when it inserts, updates or loads entities. All 17 fields share one
 * position scheme: Properties gives each field an ordinal, createTable declares the columns in
 * that order, bindValues writes field N to statement parameter N+1, and readEntity reads field N
 * from cursor column offset+N. The int and long fields are NOT NULL columns, while the five String
 * fields are nullable TEXT columns. The key type is Void and every key method returns null or
 * false, so rows carry no entity key.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.GoldShopItem;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GoldShopDB".
*/
public class GoldShopItemDao extends AbstractDao<GoldShopItem, Void> {

    /**
     * The same name is also written literally into the SQL of createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "GoldShopDB";

    /**
     * Properties of entity GoldShopItem.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that fixes this field's column position, false marks
         * it as not a primary key, and the last argument is the column name used in SQL; ordinals
         * 0 to 16 must stay contiguous and in createTable's column order.
         */
        public final static Property ConsumeGoodsId = new Property(0, int.class, "consumeGoodsId", false, "CONSUME_GOODS_ID");
        public final static Property ConsumeGoodsNum = new Property(1, int.class, "consumeGoodsNum", false, "CONSUME_GOODS_NUM");
        public final static Property ConsumeGoodsType = new Property(2, int.class, "consumeGoodsType", false, "CONSUME_GOODS_TYPE");
        /**
         * Time fields are long, stored in INTEGER columns, bound with bindLong and read with
         * getLong, so values beyond the int range survive a round trip.
         */
        public final static Property GoodsEndTime = new Property(3, long.class, "goodsEndTime", false, "GOODS_END_TIME");
        public final static Property GoodsExpireTime = new Property(4, long.class, "goodsExpireTime", false, "GOODS_EXPIRE_TIME");
        /**
         * Each String property maps to a TEXT column without NOT NULL, so it may hold null.
         */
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


    public GoldShopItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to AbstractDao, while the constructor above is used when no DaoSession
     * is supplied.
     */
    public GoldShopItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because bindValues and readEntity
        // address columns by position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"GoldShopDB\" (" + //
                "\"CONSUME_GOODS_ID\" INTEGER NOT NULL ," + // 0: consumeGoodsId
                "\"CONSUME_GOODS_NUM\" INTEGER NOT NULL ," + // 1: consumeGoodsNum
                "\"CONSUME_GOODS_TYPE\" INTEGER NOT NULL ," + // 2: consumeGoodsType
                "\"GOODS_END_TIME\" INTEGER NOT NULL ," + // 3: goodsEndTime
                "\"GOODS_EXPIRE_TIME\" INTEGER NOT NULL ," + // 4: goodsExpireTime
                "\"GOODS_GIF\" TEXT," + // 5: goodsGif
                "\"GOODS_GRADE\" INTEGER NOT NULL ," + // 6: goodsGrade
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 7: goodsId
                "\"GOODS_NAME\" TEXT," + // 8: goodsName
                "\"GOODS_PIC\" TEXT," + // 9: goodsPic
                "\"GOODS_SHOP_ID\" INTEGER NOT NULL ," + // 10: goodsShopId
                "\"GOODS_START_TIME\" INTEGER NOT NULL ," + // 11: goodsStartTime
                "\"GOODS_SVG\" TEXT," + // 12: goodsSvg
                "\"GOODS_TYPE\" INTEGER NOT NULL ," + // 13: goodsType
                "\"GOODS_UP_STATE\" INTEGER NOT NULL ," + // 14: goodsUpState
                "\"LABEL_ID\" TEXT," + // 15: labelId
                "\"SORT_NUM\" INTEGER NOT NULL );"); // 16: sortNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true
        // the call does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GoldShopDB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, GoldShopItem entity) {
        // Clearing first leaves every parameter NULL until it is bound, which is how a null String
        // field becomes SQL NULL below: its bind call is skipped rather than given a null. Without
        // the clear, a reused statement would keep the previous entity's string wherever this
        // entity has null.
        stmt.clearBindings();
        // Parameters are 1-based, so field ordinal N goes to parameter N+1, for example goodsName
        // with ordinal 8 goes to parameter 9; int getters widen to long for bindLong.
        stmt.bindLong(1, entity.getConsumeGoodsId());
        stmt.bindLong(2, entity.getConsumeGoodsNum());
        stmt.bindLong(3, entity.getConsumeGoodsType());
        stmt.bindLong(4, entity.getGoodsEndTime());
        stmt.bindLong(5, entity.getGoodsExpireTime());
 
        String goodsGif = entity.getGoodsGif();
        // Skipping the bind keeps parameter 6 NULL after clearBindings.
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

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, GoldShopItem entity) {
        // Mirrors the SQLiteStatement variant through greenDAO's DatabaseStatement wrapper, so
        // both methods must bind the same values to the same parameters and be changed together.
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
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public GoldShopItem readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row's columns starting at offset, so the same code works
        // when these columns follow others in a joined query; with offset 3, for example,
        // goodsName comes from cursor column 11. Nullable TEXT columns are tested with isNull and
        // turned into null, while the NOT NULL columns are read straight into primitives.
        GoldShopItem entity = new GoldShopItem( //
            cursor.getInt(offset + 0), // consumeGoodsId
            cursor.getInt(offset + 1), // consumeGoodsNum
            cursor.getInt(offset + 2), // consumeGoodsType
            cursor.getLong(offset + 3), // goodsEndTime
            cursor.getLong(offset + 4), // goodsExpireTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // goodsGif
            cursor.getInt(offset + 6), // goodsGrade
            cursor.getInt(offset + 7), // goodsId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // goodsName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // goodsPic
            cursor.getInt(offset + 10), // goodsShopId
            cursor.getLong(offset + 11), // goodsStartTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // goodsSvg
            cursor.getInt(offset + 13), // goodsType
            cursor.getInt(offset + 14), // goodsUpState
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // labelId
            cursor.getInt(offset + 16) // sortNum
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GoldShopItem entity, int offset) {
        // Refills an existing entity in place using the same column positions as the
        // constructor-based readEntity above, so the two methods must change together.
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
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(GoldShopItem entity, long rowId) {
        // Returns null and ignores rowId, so an inserted entity gets no key written back to it.
        return null;
    }

    /** The table has no key column. */
    @Override
    public boolean hasKey(GoldShopItem entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column, the key read from a cursor and the key taken from an entity are both
        // null in every case.
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(GoldShopItem entity) {
        return null;
    }
    
}
