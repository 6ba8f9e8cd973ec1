/*
 * Maps DressShopSectionItem objects to rows of the DressShopSectionDB SQLite table for greenDAO's
 * AbstractDao, which calls these methods when it writes, loads or refreshes entities. Each field's
 * ordinal in Properties has to agree with four other places: its position in createTable, its bind
 * index minus one in both bindValues overloads, and its cursor offset in both readEntity
 * overloads. A column change therefore means editing all of them together. The entity has no
 * primary key, so the key type is Void: readKey, getKey and updateKeyAfterInsert return null, and
 * hasKey returns false. The class holds no state of its own beyond what AbstractDao keeps.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.DressShopSectionItem;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DressShopSectionDB".
*/
public class DressShopSectionItemDao extends AbstractDao<DressShopSectionItem, Void> {

    /**
     * The SQL in createTable and dropTable repeats this table name as its own literal instead of
     * reading this constant, so renaming the table means changing all three strings.
     */
    public static final String TABLENAME = "DressShopSectionDB";

    /**
     * Properties of entity DressShopSectionItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, and false marks a non-key column; no property in this
         * class is marked true. Each ordinal must equal the column's place in createTable, e.g.
         * GoodsName is 9 and is the tenth column.
         */
        public final static Property ConsumeGoodsId = new Property(0, int.class, "consumeGoodsId", false, "CONSUME_GOODS_ID");
        public final static Property ConsumeGoodsNum = new Property(1, int.class, "consumeGoodsNum", false, "CONSUME_GOODS_NUM");
        public final static Property ConsumeGoodsType = new Property(2, int.class, "consumeGoodsType", false, "CONSUME_GOODS_TYPE");
        public final static Property GoodsDressUpSvg = new Property(3, String.class, "goodsDressUpSvg", false, "GOODS_DRESS_UP_SVG");
        /**
         * The three time fields (ordinals 4, 5 and 14) are declared long, so bindValues and
         * readEntity use bindLong/getLong for them. The other primitive fields are int and are
         * read with getInt.
         */
        public final static Property GoodsEndTime = new Property(4, long.class, "goodsEndTime", false, "GOODS_END_TIME");
        public final static Property GoodsExpireTime = new Property(5, long.class, "goodsExpireTime", false, "GOODS_EXPIRE_TIME");
        public final static Property GoodsGif = new Property(6, String.class, "goodsGif", false, "GOODS_GIF");
        public final static Property GoodsGrade = new Property(7, int.class, "goodsGrade", false, "GOODS_GRADE");
        public final static Property GoodsId = new Property(8, int.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsName = new Property(9, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property GoodsPic = new Property(10, String.class, "goodsPic", false, "GOODS_PIC");
        public final static Property GoodsSendSectionType = new Property(11, int.class, "goodsSendSectionType", false, "GOODS_SEND_SECTION_TYPE");
        public final static Property GoodsSendType = new Property(12, int.class, "goodsSendType", false, "GOODS_SEND_TYPE");
        public final static Property GoodsShopId = new Property(13, int.class, "goodsShopId", false, "GOODS_SHOP_ID");
        public final static Property GoodsStartTime = new Property(14, long.class, "goodsStartTime", false, "GOODS_START_TIME");
        public final static Property GoodsSvg = new Property(15, String.class, "goodsSvg", false, "GOODS_SVG");
        public final static Property GoodsType = new Property(16, int.class, "goodsType", false, "GOODS_TYPE");
        public final static Property GoodsUpState = new Property(17, int.class, "goodsUpState", false, "GOODS_UP_STATE");
        public final static Property LabelId = new Property(18, String.class, "labelId", false, "LABEL_ID");
        public final static Property SortNum = new Property(19, int.class, "sortNum", false, "SORT_NUM");
    }


    /**
     * Builds the DAO without a session; the second constructor also hands the DaoSession to
     * AbstractDao.
     */
    public DressShopSectionItemDao(DaoConfig config) {
        super(config);
    }
    
    public DressShopSectionItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get INTEGER NOT NULL columns and String fields get nullable TEXT. There
        // is no PRIMARY KEY or UNIQUE clause, so rows with identical values can be stored more
        // than once and SQLite's implicit rowid is the only thing that tells them apart.
        db.execSQL("CREATE TABLE " + constraint + "\"DressShopSectionDB\" (" +
                "\"CONSUME_GOODS_ID\" INTEGER NOT NULL ," + // 0: consumeGoodsId
                "\"CONSUME_GOODS_NUM\" INTEGER NOT NULL ," + // 1: consumeGoodsNum
                "\"CONSUME_GOODS_TYPE\" INTEGER NOT NULL ," + // 2: consumeGoodsType
                "\"GOODS_DRESS_UP_SVG\" TEXT," + // 3: goodsDressUpSvg
                "\"GOODS_END_TIME\" INTEGER NOT NULL ," + // 4: goodsEndTime
                "\"GOODS_EXPIRE_TIME\" INTEGER NOT NULL ," + // 5: goodsExpireTime
                "\"GOODS_GIF\" TEXT," + // 6: goodsGif
                "\"GOODS_GRADE\" INTEGER NOT NULL ," + // 7: goodsGrade
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 8: goodsId
                "\"GOODS_NAME\" TEXT," + // 9: goodsName
                "\"GOODS_PIC\" TEXT," + // 10: goodsPic
                "\"GOODS_SEND_SECTION_TYPE\" INTEGER NOT NULL ," + // 11: goodsSendSectionType
                "\"GOODS_SEND_TYPE\" INTEGER NOT NULL ," + // 12: goodsSendType
                "\"GOODS_SHOP_ID\" INTEGER NOT NULL ," + // 13: goodsShopId
                "\"GOODS_START_TIME\" INTEGER NOT NULL ," + // 14: goodsStartTime
                "\"GOODS_SVG\" TEXT," + // 15: goodsSvg
                "\"GOODS_TYPE\" INTEGER NOT NULL ," + // 16: goodsType
                "\"GOODS_UP_STATE\" INTEGER NOT NULL ," + // 17: goodsUpState
                "\"LABEL_ID\" TEXT," + // 18: labelId
                "\"SORT_NUM\" INTEGER NOT NULL );"); // 19: sortNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist is an SQLite error and execSQL
        // fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DressShopSectionDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DressShopSectionItem entity) {
        // Clearing first is what makes null strings work. A skipped bindString leaves that
        // parameter NULL, whereas without the clear a reused statement would still hold the
        // previous entity's string in that slot.
        stmt.clearBindings();
        // Bind indexes are 1-based, so each is the Properties ordinal plus one: consumeGoodsId,
        // ordinal 0, binds at 1. The int getters are widened to long by bindLong.
        stmt.bindLong(1, entity.getConsumeGoodsId());
        stmt.bindLong(2, entity.getConsumeGoodsNum());
        stmt.bindLong(3, entity.getConsumeGoodsType());
 
        String goodsDressUpSvg = entity.getGoodsDressUpSvg();
        // A null string is not bound at all, so its TEXT column receives NULL, and readEntity's
        // isNull check turns that NULL back into null.
        if (goodsDressUpSvg != null) {
            stmt.bindString(4, goodsDressUpSvg);
        }
        stmt.bindLong(5, entity.getGoodsEndTime());
        stmt.bindLong(6, entity.getGoodsExpireTime());
 
        String goodsGif = entity.getGoodsGif();
        if (goodsGif != null) {
            stmt.bindString(7, goodsGif);
        }
        stmt.bindLong(8, entity.getGoodsGrade());
        stmt.bindLong(9, entity.getGoodsId());
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(10, goodsName);
        }
 
        String goodsPic = entity.getGoodsPic();
        if (goodsPic != null) {
            stmt.bindString(11, goodsPic);
        }
        stmt.bindLong(12, entity.getGoodsSendSectionType());
        stmt.bindLong(13, entity.getGoodsSendType());
        stmt.bindLong(14, entity.getGoodsShopId());
        stmt.bindLong(15, entity.getGoodsStartTime());
 
        String goodsSvg = entity.getGoodsSvg();
        if (goodsSvg != null) {
            stmt.bindString(16, goodsSvg);
        }
        stmt.bindLong(17, entity.getGoodsType());
        stmt.bindLong(18, entity.getGoodsUpState());
 
        String labelId = entity.getLabelId();
        if (labelId != null) {
            stmt.bindString(19, labelId);
        }
        // sortNum, ordinal 19, is the last of the twenty parameters, matching the twenty columns
        // in createTable.
        stmt.bindLong(20, entity.getSortNum());
    }

    /**
     * Binds exactly the same values as the DatabaseStatement overload, but on Android's
     * SQLiteStatement directly. AbstractDao can call either overload, so any column change must be
     * made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DressShopSectionItem entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getConsumeGoodsId());
        stmt.bindLong(2, entity.getConsumeGoodsNum());
        stmt.bindLong(3, entity.getConsumeGoodsType());
 
        String goodsDressUpSvg = entity.getGoodsDressUpSvg();
        if (goodsDressUpSvg != null) {
            stmt.bindString(4, goodsDressUpSvg);
        }
        stmt.bindLong(5, entity.getGoodsEndTime());
        stmt.bindLong(6, entity.getGoodsExpireTime());
 
        String goodsGif = entity.getGoodsGif();
        if (goodsGif != null) {
            stmt.bindString(7, goodsGif);
        }
        stmt.bindLong(8, entity.getGoodsGrade());
        stmt.bindLong(9, entity.getGoodsId());
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(10, goodsName);
        }
 
        String goodsPic = entity.getGoodsPic();
        if (goodsPic != null) {
            stmt.bindString(11, goodsPic);
        }
        stmt.bindLong(12, entity.getGoodsSendSectionType());
        stmt.bindLong(13, entity.getGoodsSendType());
        stmt.bindLong(14, entity.getGoodsShopId());
        stmt.bindLong(15, entity.getGoodsStartTime());
 
        String goodsSvg = entity.getGoodsSvg();
        if (goodsSvg != null) {
            stmt.bindString(16, goodsSvg);
        }
        stmt.bindLong(17, entity.getGoodsType());
        stmt.bindLong(18, entity.getGoodsUpState());
 
        String labelId = entity.getLabelId();
        if (labelId != null) {
            stmt.bindString(19, labelId);
        }
        stmt.bindLong(20, entity.getSortNum());
    }

    /**
     * Always null because the table has no key column, so there is nothing at offset to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity through its twenty-argument constructor, whose parameter order must
     * follow the ordinals exactly. A string column is read only after isNull confirms it holds a
     * value.
     */
    @Override
    public DressShopSectionItem readEntity(Cursor cursor, int offset) {
        // offset is the cursor index where this entity's columns begin, which lets its columns sit
        // after others in the same row. With offset 0, goodsName comes from column 9; with offset
        // 5, sortNum comes from column 24.
        DressShopSectionItem entity = new DressShopSectionItem(
            cursor.getInt(offset + 0), // consumeGoodsId
            cursor.getInt(offset + 1), // consumeGoodsNum
            cursor.getInt(offset + 2), // consumeGoodsType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goodsDressUpSvg
            cursor.getLong(offset + 4), // goodsEndTime
            cursor.getLong(offset + 5), // goodsExpireTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // goodsGif
            cursor.getInt(offset + 7), // goodsGrade
            cursor.getInt(offset + 8), // goodsId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // goodsName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // goodsPic
            cursor.getInt(offset + 11), // goodsSendSectionType
            cursor.getInt(offset + 12), // goodsSendType
            cursor.getInt(offset + 13), // goodsShopId
            cursor.getLong(offset + 14), // goodsStartTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // goodsSvg
            cursor.getInt(offset + 16), // goodsType
            cursor.getInt(offset + 17), // goodsUpState
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // labelId
            cursor.getInt(offset + 19) // sortNum
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row in the same column order as the
     * constructor path. Int and long columns are read without an isNull check because the schema
     * declares them NOT NULL.
     */
    @Override
    public void readEntity(Cursor cursor, DressShopSectionItem entity, int offset) {
        entity.setConsumeGoodsId(cursor.getInt(offset + 0));
        entity.setConsumeGoodsNum(cursor.getInt(offset + 1));
        entity.setConsumeGoodsType(cursor.getInt(offset + 2));
        entity.setGoodsDressUpSvg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoodsEndTime(cursor.getLong(offset + 4));
        entity.setGoodsExpireTime(cursor.getLong(offset + 5));
        entity.setGoodsGif(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGoodsGrade(cursor.getInt(offset + 7));
        entity.setGoodsId(cursor.getInt(offset + 8));
        entity.setGoodsName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGoodsPic(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGoodsSendSectionType(cursor.getInt(offset + 11));
        entity.setGoodsSendType(cursor.getInt(offset + 12));
        entity.setGoodsShopId(cursor.getInt(offset + 13));
        entity.setGoodsStartTime(cursor.getLong(offset + 14));
        entity.setGoodsSvg(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setGoodsType(cursor.getInt(offset + 16));
        entity.setGoodsUpState(cursor.getInt(offset + 17));
        entity.setLabelId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSortNum(cursor.getInt(offset + 19));
     }
    
    /**
     * With no key there is nothing to copy onto the entity, so the rowId of the newly inserted row
     * is not kept.
     */
    @Override
    public final Void updateKeyAfterInsert(DressShopSectionItem entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(DressShopSectionItem entity) {
        return null;
    }

    /**
     * Returns false for every entity, in line with getKey returning null.
     */
    @Override
    public boolean hasKey(DressShopSectionItem entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
