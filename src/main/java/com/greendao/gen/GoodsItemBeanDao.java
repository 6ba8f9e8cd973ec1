/*
 * Maps GoodsItemBean objects to rows of the GoodsDB SQLite table for greenDAO's AbstractDao, which
 * calls these overrides when it writes and reads. createTable fixes 28 columns in one order. The
 * Properties ordinals, the 1-based bind positions in both bindValues overloads and the cursor
 * offsets in both readEntity methods all repeat that order, so adding or moving a column means
 * changing all of them together. The two converter fields are used by both the write path and the
 * read path, turning a list and a banner object into TEXT and back. The table has no primary key:
 * the key type is Void, and every key method returns null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.GoodsItemBean;

import java.util.List;

import app.dao.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Void as the key type goes with the key overrides at the end of the class, which report that no
 * entity ever has a key.
 */
public class GoodsItemBeanDao extends AbstractDao<GoodsItemBean, Void> {

    /**
     * The same table name is written out again as a literal inside createTable and dropTable
     * instead of reading this constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "GoodsDB";
    /**
     * Properties of entity GoodsItemBean, with their column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal equals the offset that readEntity adds and is one less than the
         * bind index: GoodsName has ordinal 5, binds at parameter 6 and reads from offset + 5.
         */
        public final static Property GoodsId = new Property(0, int.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsIoc = new Property(1, String.class, "goodsIoc", false, "GOODS_IOC");
        public final static Property GoodsResource = new Property(2, String.class, "goodsResource", false, "GOODS_RESOURCE");
        public final static Property GoodsResourceAnimation = new Property(3, String.class, "goodsResourceAnimation", false, "GOODS_RESOURCE_ANIMATION");
        public final static Property GoodsResourceWap = new Property(4, String.class, "goodsResourceWap", false, "GOODS_RESOURCE_WAP");
        public final static Property GoodsName = new Property(5, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property CreateTime = new Property(6, long.class, "createTime", false, "CREATE_TIME");
        public final static Property GoodsState = new Property(7, int.class, "goodsState", false, "GOODS_STATE");
        public final static Property GoodsType = new Property(8, int.class, "goodsType", false, "GOODS_TYPE");
        public final static Property GoodsGrade = new Property(9, int.class, "goodsGrade", false, "GOODS_GRADE");
        public final static Property GoodsWorth = new Property(10, int.class, "goodsWorth", false, "GOODS_WORTH");
        public final static Property GoodsAddType = new Property(11, int.class, "goodsAddType", false, "GOODS_ADD_TYPE");
        public final static Property GoodsDelivery = new Property(12, int.class, "goodsDelivery", false, "GOODS_DELIVERY");
        public final static Property GoodsNoticeType = new Property(13, int.class, "goodsNoticeType", false, "GOODS_NOTICE_TYPE");
        public final static Property GoodsCurrentType = new Property(14, int.class, "goodsCurrentType", false, "GOODS_CURRENT_TYPE");
        public final static Property GoodsDesc = new Property(15, String.class, "goodsDesc", false, "GOODS_DESC");
        public final static Property GoodsSecondName = new Property(16, String.class, "goodsSecondName", false, "GOODS_SECOND_NAME");
        public final static Property GoodsSecondNameState = new Property(17, int.class, "goodsSecondNameState", false, "GOODS_SECOND_NAME_STATE");
        public final static Property GoodsShowSort = new Property(18, int.class, "goodsShowSort", false, "GOODS_SHOW_SORT");
        public final static Property GoodsShowType = new Property(19, int.class, "goodsShowType", false, "GOODS_SHOW_TYPE");
        public final static Property HandPaintedStatus = new Property(20, int.class, "handPaintedStatus", false, "HAND_PAINTED_STATUS");
        public final static Property GoodsDressUpSvg = new Property(21, String.class, "goodsDressUpSvg", false, "GOODS_DRESS_UP_SVG");
        public final static Property HighLightType = new Property(22, int.class, "highLightType", false, "HIGH_LIGHT_TYPE");
        public final static Property HighLightPic = new Property(23, String.class, "highLightPic", false, "HIGH_LIGHT_PIC");
        /**
         * resourcePreload is a byte field kept in an INTEGER column. It is written through
         * bindLong and read back through getShort, then narrowed to byte.
         */
        public final static Property ResourcePreload = new Property(24, byte.class, "resourcePreload", false, "RESOURCE_PRELOAD");
        public final static Property LabelId = new Property(25, String.class, "labelId", false, "LABEL_ID");
        /**
         * Both of these properties are declared as String because the column holds the converter's
         * text output, while the entity itself holds a list and a banner object.
         */
        public final static Property GoodsConsumeLevelInfoBeanList = new Property(26, String.class, "goodsConsumeLevelInfoBeanList", false, "GOODS_CONSUME_LEVEL_INFO_BEAN_LIST");
        public final static Property GiftBannerInfo = new Property(27, String.class, "giftBannerInfo", false, "GIFT_BANNER_INFO");
    }

    /**
     * One converter instance per DAO serves both directions. bindValues calls
     * convertToDatabaseValue and readEntity calls convertToEntityProperty, so the stored text is
     * whatever format these two methods agree on.
     */
    public final GoodsItemBean.ConsumeLevelBeanConverter consumeLevelConverter = new GoodsItemBean.ConsumeLevelBeanConverter();
    public final GoodsItemBean.GoodsBannerBeanConverter goodsBannerConverter = new GoodsItemBean.GoodsBannerBeanConverter();

    /**
     * Passes only the config to the base class, so no DaoSession is given to it.
     */
    public GoodsItemBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session to the base class along with the config.
     */
    public GoodsItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement gains IF NOT EXISTS, so running it against an
        // existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns that back Java primitives are NOT NULL, and the bind methods always bind them.
        // String and converted columns may be NULL, which is what any parameter left unbound after
        // clearBindings becomes.
        db.execSQL("CREATE TABLE " + constraint + "\"GoodsDB\" (" +
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 0: goodsId
                "\"GOODS_IOC\" TEXT," + // 1: goodsIoc
                "\"GOODS_RESOURCE\" TEXT," + // 2: goodsResource
                "\"GOODS_RESOURCE_ANIMATION\" TEXT," + // 3: goodsResourceAnimation
                "\"GOODS_RESOURCE_WAP\" TEXT," + // 4: goodsResourceWap
                "\"GOODS_NAME\" TEXT," + // 5: goodsName
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 6: createTime
                "\"GOODS_STATE\" INTEGER NOT NULL ," + // 7: goodsState
                "\"GOODS_TYPE\" INTEGER NOT NULL ," + // 8: goodsType
                "\"GOODS_GRADE\" INTEGER NOT NULL ," + // 9: goodsGrade
                "\"GOODS_WORTH\" INTEGER NOT NULL ," + // 10: goodsWorth
                "\"GOODS_ADD_TYPE\" INTEGER NOT NULL ," + // 11: goodsAddType
                "\"GOODS_DELIVERY\" INTEGER NOT NULL ," + // 12: goodsDelivery
                "\"GOODS_NOTICE_TYPE\" INTEGER NOT NULL ," + // 13: goodsNoticeType
                "\"GOODS_CURRENT_TYPE\" INTEGER NOT NULL ," + // 14: goodsCurrentType
                "\"GOODS_DESC\" TEXT," + // 15: goodsDesc
                "\"GOODS_SECOND_NAME\" TEXT," + // 16: goodsSecondName
                "\"GOODS_SECOND_NAME_STATE\" INTEGER NOT NULL ," + // 17: goodsSecondNameState
                "\"GOODS_SHOW_SORT\" INTEGER NOT NULL ," + // 18: goodsShowSort
                "\"GOODS_SHOW_TYPE\" INTEGER NOT NULL ," + // 19: goodsShowType
                "\"HAND_PAINTED_STATUS\" INTEGER NOT NULL ," + // 20: handPaintedStatus
                "\"GOODS_DRESS_UP_SVG\" TEXT," + // 21: goodsDressUpSvg
                "\"HIGH_LIGHT_TYPE\" INTEGER NOT NULL ," + // 22: highLightType
                "\"HIGH_LIGHT_PIC\" TEXT," + // 23: highLightPic
                "\"RESOURCE_PRELOAD\" INTEGER NOT NULL ," + // 24: resourcePreload
                "\"LABEL_ID\" TEXT," + // 25: labelId
                "\"GOODS_CONSUME_LEVEL_INFO_BEAN_LIST\" TEXT," + // 26: goodsConsumeLevelInfoBeanList
                "\"GIFT_BANNER_INFO\" TEXT);"); // 27: giftBannerInfo
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail with an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GoodsDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GoodsItemBean entity) {
        // The statement is reused for many entities, so clearing it first resets every parameter
        // to NULL. A null field skipped below then stores NULL and not the previous entity's
        // value.
        stmt.clearBindings();
        // Bind positions are 1-based and follow the createTable column order, so goodsId, which is
        // column 0, is parameter 1.
        stmt.bindLong(1, entity.getGoodsId());
 
        // Each nullable String is bound only when it is non-null. Leaving the slot unbound keeps
        // the NULL set by clearBindings.
        String goodsIoc = entity.getGoodsIoc();
        if (goodsIoc != null) {
            stmt.bindString(2, goodsIoc);
        }
 
        String goodsResource = entity.getGoodsResource();
        if (goodsResource != null) {
            stmt.bindString(3, goodsResource);
        }
 
        String goodsResourceAnimation = entity.getGoodsResourceAnimation();
        if (goodsResourceAnimation != null) {
            stmt.bindString(4, goodsResourceAnimation);
        }
 
        String goodsResourceWap = entity.getGoodsResourceWap();
        if (goodsResourceWap != null) {
            stmt.bindString(5, goodsResourceWap);
        }
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(6, goodsName);
        }
        // createTime is already a long and binds as it is. The int fields after it widen to long
        // and go into their INTEGER columns unchanged.
        stmt.bindLong(7, entity.getCreateTime());
        stmt.bindLong(8, entity.getGoodsState());
        stmt.bindLong(9, entity.getGoodsType());
        stmt.bindLong(10, entity.getGoodsGrade());
        stmt.bindLong(11, entity.getGoodsWorth());
        stmt.bindLong(12, entity.getGoodsAddType());
        stmt.bindLong(13, entity.getGoodsDelivery());
        stmt.bindLong(14, entity.getGoodsNoticeType());
        stmt.bindLong(15, entity.getGoodsCurrentType());
 
        String goodsDesc = entity.getGoodsDesc();
        if (goodsDesc != null) {
            stmt.bindString(16, goodsDesc);
        }
 
        String goodsSecondName = entity.getGoodsSecondName();
        if (goodsSecondName != null) {
            stmt.bindString(17, goodsSecondName);
        }
        stmt.bindLong(18, entity.getGoodsSecondNameState());
        stmt.bindLong(19, entity.getGoodsShowSort());
        stmt.bindLong(20, entity.getGoodsShowType());
        stmt.bindLong(21, entity.getHandPaintedStatus());
 
        String goodsDressUpSvg = entity.getGoodsDressUpSvg();
        if (goodsDressUpSvg != null) {
            stmt.bindString(22, goodsDressUpSvg);
        }
        stmt.bindLong(23, entity.getHighLightType());
 
        String highLightPic = entity.getHighLightPic();
        if (highLightPic != null) {
            stmt.bindString(24, highLightPic);
        }
        // The byte widens to long with its sign kept, so a value of -1 is stored as -1 and not as
        // 255.
        stmt.bindLong(25, entity.getResourcePreload());
 
        String labelId = entity.getLabelId();
        if (labelId != null) {
            stmt.bindString(26, labelId);
        }
 
        List<GoodsItemBean.ConsumeLevelBean> goodsConsumeLevelInfoBeanList = entity.getGoodsConsumeLevelInfoBeanList();
        if (goodsConsumeLevelInfoBeanList != null) {
            // The list is turned into text by the shared converter. A null list leaves the column
            // NULL, while an empty list still passes through the converter.
            stmt.bindString(27, consumeLevelConverter.convertToDatabaseValue(goodsConsumeLevelInfoBeanList));
        }
 
        GoodsItemBean.GoodsBannerInfo giftBannerInfo = entity.getGiftBannerInfo();
        if (giftBannerInfo != null) {
            // The banner object is converted the same way and bound to parameter 28, the last
            // column of the table.
            stmt.bindString(28, goodsBannerConverter.convertToDatabaseValue(giftBannerInfo));
        }
    }

    /**
     * Binds in the same way as the DatabaseStatement overload, but on Android's own statement
     * type. The two overloads must change together, or the two write paths would store different
     * rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GoodsItemBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGoodsId());
 
        String goodsIoc = entity.getGoodsIoc();
        if (goodsIoc != null) {
            stmt.bindString(2, goodsIoc);
        }
 
        String goodsResource = entity.getGoodsResource();
        if (goodsResource != null) {
            stmt.bindString(3, goodsResource);
        }
 
        String goodsResourceAnimation = entity.getGoodsResourceAnimation();
        if (goodsResourceAnimation != null) {
            stmt.bindString(4, goodsResourceAnimation);
        }
 
        String goodsResourceWap = entity.getGoodsResourceWap();
        if (goodsResourceWap != null) {
            stmt.bindString(5, goodsResourceWap);
        }
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(6, goodsName);
        }
        stmt.bindLong(7, entity.getCreateTime());
        stmt.bindLong(8, entity.getGoodsState());
        stmt.bindLong(9, entity.getGoodsType());
        stmt.bindLong(10, entity.getGoodsGrade());
        stmt.bindLong(11, entity.getGoodsWorth());
        stmt.bindLong(12, entity.getGoodsAddType());
        stmt.bindLong(13, entity.getGoodsDelivery());
        stmt.bindLong(14, entity.getGoodsNoticeType());
        stmt.bindLong(15, entity.getGoodsCurrentType());
 
        String goodsDesc = entity.getGoodsDesc();
        if (goodsDesc != null) {
            stmt.bindString(16, goodsDesc);
        }
 
        String goodsSecondName = entity.getGoodsSecondName();
        if (goodsSecondName != null) {
            stmt.bindString(17, goodsSecondName);
        }
        stmt.bindLong(18, entity.getGoodsSecondNameState());
        stmt.bindLong(19, entity.getGoodsShowSort());
        stmt.bindLong(20, entity.getGoodsShowType());
        stmt.bindLong(21, entity.getHandPaintedStatus());
 
        String goodsDressUpSvg = entity.getGoodsDressUpSvg();
        if (goodsDressUpSvg != null) {
            stmt.bindString(22, goodsDressUpSvg);
        }
        stmt.bindLong(23, entity.getHighLightType());
 
        String highLightPic = entity.getHighLightPic();
        if (highLightPic != null) {
            stmt.bindString(24, highLightPic);
        }
        stmt.bindLong(25, entity.getResourcePreload());
 
        String labelId = entity.getLabelId();
        if (labelId != null) {
            stmt.bindString(26, labelId);
        }
 
        List<GoodsItemBean.ConsumeLevelBean> goodsConsumeLevelInfoBeanList = entity.getGoodsConsumeLevelInfoBeanList();
        if (goodsConsumeLevelInfoBeanList != null) {
            stmt.bindString(27, consumeLevelConverter.convertToDatabaseValue(goodsConsumeLevelInfoBeanList));
        }
 
        GoodsItemBean.GoodsBannerInfo giftBannerInfo = entity.getGiftBannerInfo();
        if (giftBannerInfo != null) {
            stmt.bindString(28, goodsBannerConverter.convertToDatabaseValue(giftBannerInfo));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so every row yields null here.
        return null;
    }

    @Override
    public GoodsItemBean readEntity(Cursor cursor, int offset) {
        // The arguments must follow the constructor's parameter order, which matches the column
        // order. For nullable columns, isNull is checked first, so a NULL becomes a Java null and
        // the converters are only ever given non-NULL text.
        GoodsItemBean entity = new GoodsItemBean(
        cursor.getInt(offset + 0), // goodsId
        cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // goodsIoc
        cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // goodsResource
        cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goodsResourceAnimation
        cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // goodsResourceWap
        cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // goodsName
        cursor.getLong(offset + 6), // createTime
        cursor.getInt(offset + 7), // goodsState
        cursor.getInt(offset + 8), // goodsType
        cursor.getInt(offset + 9), // goodsGrade
        cursor.getInt(offset + 10), // goodsWorth
        cursor.getInt(offset + 11), // goodsAddType
        cursor.getInt(offset + 12), // goodsDelivery
        cursor.getInt(offset + 13), // goodsNoticeType
        cursor.getInt(offset + 14), // goodsCurrentType
        cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // goodsDesc
        cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // goodsSecondName
        cursor.getInt(offset + 17), // goodsSecondNameState
        cursor.getInt(offset + 18), // goodsShowSort
        cursor.getInt(offset + 19), // goodsShowType
        cursor.getInt(offset + 20), // handPaintedStatus
        cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // goodsDressUpSvg
        cursor.getInt(offset + 22), // highLightType
        cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // highLightPic
        (byte) cursor.getShort(offset + 24), // resourcePreload
        cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // labelId
        cursor.isNull(offset + 26) ? null : consumeLevelConverter.convertToEntityProperty(cursor.getString(offset + 26)), // goodsConsumeLevelInfoBeanList
        cursor.isNull(offset + 27) ? null : goodsBannerConverter.convertToEntityProperty(cursor.getString(offset + 27)) // giftBannerInfo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GoodsItemBean entity, int offset) {
        // Refills an existing object in place, using the same column order as the constructor
        // path. Every field is overwritten, including fields whose column is NULL, which are set
        // to null.
        entity.setGoodsId(cursor.getInt(offset + 0));
        entity.setGoodsIoc(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoodsResource(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoodsResourceAnimation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoodsResourceWap(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGoodsName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.getLong(offset + 6));
        entity.setGoodsState(cursor.getInt(offset + 7));
        entity.setGoodsType(cursor.getInt(offset + 8));
        entity.setGoodsGrade(cursor.getInt(offset + 9));
        entity.setGoodsWorth(cursor.getInt(offset + 10));
        entity.setGoodsAddType(cursor.getInt(offset + 11));
        entity.setGoodsDelivery(cursor.getInt(offset + 12));
        entity.setGoodsNoticeType(cursor.getInt(offset + 13));
        entity.setGoodsCurrentType(cursor.getInt(offset + 14));
        entity.setGoodsDesc(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setGoodsSecondName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setGoodsSecondNameState(cursor.getInt(offset + 17));
        entity.setGoodsShowSort(cursor.getInt(offset + 18));
        entity.setGoodsShowType(cursor.getInt(offset + 19));
        entity.setHandPaintedStatus(cursor.getInt(offset + 20));
        entity.setGoodsDressUpSvg(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setHighLightType(cursor.getInt(offset + 22));
        entity.setHighLightPic(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // The value is read as a short and cast to byte. The cast keeps the low 8 bits, so any
        // value first stored from a byte, such as 1 or -1, reads back unchanged.
        entity.setResourcePreload((byte) cursor.getShort(offset + 24));
        entity.setLabelId(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // A NULL column gives a null list, not an empty one, because the converter runs only when
        // there is text to convert.
        entity.setGoodsConsumeLevelInfoBeanList(cursor.isNull(offset + 26) ? null : consumeLevelConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setGiftBannerInfo(cursor.isNull(offset + 27) ? null : goodsBannerConverter.convertToEntityProperty(cursor.getString(offset + 27)));
     }
    
    /**
     * The rowId is ignored because the entity has no key field to set from it.
     */
    @Override
    public final Void updateKeyAfterInsert(GoodsItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returns null for every entity, in line with readKey.
     */
    @Override
    public Void getKey(GoodsItemBean entity) {
        return null;
    }

    /**
     * Always returns false, which tells the base class that no entity carries a key. This is in
     * line with getKey and readKey.
     */
    @Override
    public boolean hasKey(GoodsItemBean entity) {
        return false;
    }

    /**
     * Reports to the base class that entities can be changed after they are built, as the setters
     * used by the three-argument readEntity require.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
