/*
 * Maps SourceGoldShopItem objects to and from rows of the SourceGoldShopDB SQLite table for
 * greenDAO. The Properties ordinals, the column order in createTable, the 1-based bind indexes in
 * the two bindValues overloads and the cursor offsets in the two readEntity methods all describe
 * the same seventeen columns in the same order. A column added, removed or moved must therefore be
 * changed in all five places, or values land in the wrong column. The table has no primary key:
 * the key type is Void, and the key methods report that no entity has a key.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.SourceGoldShopItem;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Void key type means entities carry no identity of their own, which is why the key methods at
 * the end return null or false.
 */
public class SourceGoldShopItemDao extends AbstractDao<SourceGoldShopItem, Void> {

    /**
     * Used by both createTable and dropTable, where it is wrapped in double quotes, so the exact
     * spelling is the table name SQLite sees.
     */
    public static final String TABLENAME = "SourceGoldShopDB";

    /**
     * Properties of entity SourceGoldShopItem.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {

        /**
         * The first argument is the ordinal. It equals the cursor column offset used in readEntity
         * and is one less than the bind index in bindValues. For example, ConsumeGoodsId has
         * ordinal 0 and binds at index 1. The false flag marks the property as not being a primary
         * key.
         */
        public final static Property ConsumeGoodsId = new Property(0, int.class, "consumeGoodsId", false, "CONSUME_GOODS_ID");
        public final static Property ConsumeGoodsNum = new Property(1, int.class, "consumeGoodsNum", false, "CONSUME_GOODS_NUM");
        public final static Property ConsumeGoodsType = new Property(2, int.class, "consumeGoodsType", false, "CONSUME_GOODS_TYPE");

        /**
         * The time properties are long, so they are bound with bindLong and read back with getLong
         * rather than getInt.
         */
        public final static Property GoodsEndTime = new Property(3, long.class, "goodsEndTime", false, "GOODS_END_TIME");
        public final static Property GoodsExpireTime = new Property(4, long.class, "goodsExpireTime", false, "GOODS_EXPIRE_TIME");
        /**
         * String properties map to nullable TEXT columns. Every int and long property maps to an
         * INTEGER NOT NULL column.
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

    /**
     * Builds the DAO without a session.
     */
    public SourceGoldShopItemDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant that also links the DAO to the DaoSession that created it.
     */
    public SourceGoldShopItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "SourceGoldShopDB" (...),
        // so calling it on an existing table does nothing. With false, SQLite raises an error if
        // the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No PRIMARY KEY or UNIQUE constraint is declared, so SQLite keeps only its hidden rowid
        // and accepts duplicate rows.
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"CONSUME_GOODS_ID\" INTEGER NOT NULL ," +
                "\"CONSUME_GOODS_NUM\" INTEGER NOT NULL ," +
                "\"CONSUME_GOODS_TYPE\" INTEGER NOT NULL ," +
                "\"GOODS_END_TIME\" INTEGER NOT NULL ," +
                "\"GOODS_EXPIRE_TIME\" INTEGER NOT NULL ," +
                "\"GOODS_GIF\" TEXT," +
                "\"GOODS_GRADE\" INTEGER NOT NULL ," +
                "\"GOODS_ID\" INTEGER NOT NULL ," +
                "\"GOODS_NAME\" TEXT," +
                "\"GOODS_PIC\" TEXT," +
                "\"GOODS_SHOP_ID\" INTEGER NOT NULL ," +
                "\"GOODS_START_TIME\" INTEGER NOT NULL ," +
                "\"GOODS_SVG\" TEXT," +
                "\"GOODS_TYPE\" INTEGER NOT NULL ," +
                "\"GOODS_UP_STATE\" INTEGER NOT NULL ," +
                "\"LABEL_ID\" TEXT," +
                "\"SORT_NUM\" INTEGER NOT NULL );");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SourceGoldShopItem entity) {
        // Clearing first removes values left from an earlier use of the same statement. A null
        // String field is then simply not bound, and SQLite stores an unbound parameter as NULL.
        stmt.clearBindings();

        // The bind index is the property ordinal plus one. The int getters widen to long for
        // bindLong.
        stmt.bindLong(1, entity.getConsumeGoodsId());
        stmt.bindLong(2, entity.getConsumeGoodsNum());
        stmt.bindLong(3, entity.getConsumeGoodsType());

        stmt.bindLong(4, entity.getGoodsEndTime());
        stmt.bindLong(5, entity.getGoodsExpireTime());
        // Only non-null strings are bound. A null goodsGif leaves index 6 empty, so GOODS_GIF is
        // written as NULL.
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

    /**
     * Performs the same bindings as the SQLiteStatement overload, but through greenDAO's
     * DatabaseStatement wrapper. Any change to one overload must be made in the other.
     */
    @Override
    public final void bindValues(DatabaseStatement statement, SourceGoldShopItem entity) {
        statement.clearBindings();

        statement.bindLong(1, entity.getConsumeGoodsId());
        statement.bindLong(2, entity.getConsumeGoodsNum());
        statement.bindLong(3, entity.getConsumeGoodsType());

        statement.bindLong(4, entity.getGoodsEndTime());
        statement.bindLong(5, entity.getGoodsExpireTime());
        String goodsGif = entity.getGoodsGif();
        if (goodsGif != null) {
            statement.bindString(6, goodsGif);
        }
        statement.bindLong(7, entity.getGoodsGrade());
        statement.bindLong(8, entity.getGoodsId());

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            statement.bindString(9, goodsName);
        }
        String goodsPic = entity.getGoodsPic();
        if (goodsPic != null) {
            statement.bindString(10, goodsPic);
        }
        statement.bindLong(11, entity.getGoodsShopId());
        statement.bindLong(12, entity.getGoodsStartTime());
        String goodsSvg = entity.getGoodsSvg();
        if (goodsSvg != null) {
            statement.bindString(13, goodsSvg);
        }
        statement.bindLong(14, entity.getGoodsType());
        statement.bindLong(15, entity.getGoodsUpState());
        String labelId = entity.getLabelId();
        if (labelId != null) {
            statement.bindString(16, labelId);
        }
        statement.bindLong(17, entity.getSortNum());
    }

    @Override
    public SourceGoldShopItem readEntity(Cursor cursor, int offset) {
        // Each argument is read at offset plus the property ordinal. With offset 3, for example,
        // goodsGif comes from cursor column 8. The arguments must stay in the constructor's
        // parameter order.
        SourceGoldShopItem entity = new SourceGoldShopItem( //
                cursor.getInt(offset + 0), // consumeGoodsId
                cursor.getInt(offset + 1), // consumeGoodsNum
                cursor.getInt(offset + 2), // consumeGoodsType

                cursor.getLong(offset + 3), //goodsEndTime
                cursor.getLong(offset + 4), //goodsExpireTime
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), //goodsGif
                cursor.getInt(offset + 6), //goodsGrade
                cursor.getInt(offset + 7), //goodsId

                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), //goodsName
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), //goodsPic
                cursor.getInt(offset + 10), //goodsShopId
                cursor.getLong(offset + 11), //goodsStartTime
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), //goodsSvg

                cursor.getInt(offset + 13), //goodsType
                cursor.getInt(offset + 14), //goodsUpState
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), //labelId
                cursor.getInt(offset + 16) //sortNum

        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SourceGoldShopItem entity, int offset) {
        // Refreshes an existing object in place from the same columns that the two-argument
        // readEntity reads, so the two methods must stay in step.
        entity.setConsumeGoodsId(cursor.getInt(offset + 0));
        entity.setConsumeGoodsNum(cursor.getInt(offset + 1));
        entity.setConsumeGoodsType(cursor.getInt(offset + 2));

        entity.setGoodsEndTime(cursor.getLong(offset + 3));
        entity.setGoodsExpireTime(cursor.getLong(offset + 4));
        // The isNull check turns a NULL TEXT column into Java null before getString is reached.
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
    public final Void updateKeyAfterInsert(SourceGoldShopItem entity, long rowId) {
        // Returns null and leaves the entity unchanged. With no key property, the rowid SQLite
        // assigns on insert is not kept.
        return null;
    }

    @Override
    public Void getKey(SourceGoldShopItem entity) {
        // There is no key to extract, whatever entity is passed.
        return null;
    }

    @Override
    public boolean hasKey(SourceGoldShopItem entity) {
        // Returning false reports every entity as having no key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Reports the entity as updateable, which matches the setters used by the three-argument
        // readEntity.
        return true;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read from the cursor.
        return null;
    }
}
