package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.RechargeListItemBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECHARGE_LIST_ITEM_BEAN": one row per RechargeListItemBean, in the order of its full constructor; no key.
 */
public class RechargeListItemBeanDao extends AbstractDao<RechargeListItemBean, Void> {

    public static final String TABLENAME = "RECHARGE_LIST_ITEM_BEAN";

    /**
     * Properties of entity RechargeListItemBean.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Balance = new Property(1, int.class, "balance", false, "BALANCE");
        public final static Property BalanceType = new Property(2, int.class, "balanceType", false, "BALANCE_TYPE");
        public final static Property CurrentPrice = new Property(3, int.class, "currentPrice", false, "CURRENT_PRICE");
        public final static Property Index = new Property(4, int.class, "index", false, "INDEX");
        public final static Property OriginalPrice = new Property(5, int.class, "originalPrice", false, "ORIGINAL_PRICE");
        public final static Property PlatformType = new Property(6, String.class, "platformType", false, "PLATFORM_TYPE");
        public final static Property RewardBalance = new Property(7, int.class, "rewardBalance", false, "REWARD_BALANCE");
        public final static Property RechargeType = new Property(8, int.class, "rechargeType", false, "RECHARGE_TYPE");
        public final static Property State = new Property(9, int.class, "state", false, "STATE");
        public final static Property Bag_id = new Property(10, int.class, "bag_id", false, "BAG_ID");
    }



    public RechargeListItemBeanDao(DaoConfig config) {
        super(config);
    }

    public RechargeListItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECHARGE_LIST_ITEM_BEAN\" (" +
                "\"ID\" TEXT ," +
                "\"BALANCE\" INTEGER NOT NULL ," +
                "\"BALANCE_TYPE\" INTEGER NOT NULL ," +
                "\"CURRENT_PRICE\" INTEGER NOT NULL ," +
                "\"INDEX\" INTEGER NOT NULL ," +
                "\"ORIGINAL_PRICE\" INTEGER NOT NULL ," +
                "\"PLATFORM_TYPE\" TEXT ," +
                "\"REWARD_BALANCE\" INTEGER NOT NULL ," +
                "\"RECHARGE_TYPE\" INTEGER NOT NULL ," +
                "\"STATE\" INTEGER NOT NULL ," +
                "\"BAG_ID\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECHARGE_LIST_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RechargeListItemBean entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getBalance());
        stmt.bindLong(3, entity.getBalanceType());
        stmt.bindLong(4, entity.getCurrentPrice());
        stmt.bindLong(5, entity.getIndex());
        stmt.bindLong(6, entity.getOriginalPrice());
        String platformType = entity.getPlatformType();
        if (platformType != null) {
            stmt.bindString(7, platformType);
        }
        stmt.bindLong(8, entity.getRewardBalance());
        stmt.bindLong(9, entity.getRechargeType());
        stmt.bindLong(10, entity.getState());
        stmt.bindLong(11, entity.getBag_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RechargeListItemBean entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getBalance());
        stmt.bindLong(3, entity.getBalanceType());
        stmt.bindLong(4, entity.getCurrentPrice());
        stmt.bindLong(5, entity.getIndex());
        stmt.bindLong(6, entity.getOriginalPrice());
        String platformType = entity.getPlatformType();
        if (platformType != null) {
            stmt.bindString(7, platformType);
        }
        stmt.bindLong(8, entity.getRewardBalance());
        stmt.bindLong(9, entity.getRechargeType());
        stmt.bindLong(10, entity.getState());
        stmt.bindLong(11, entity.getBag_id());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public RechargeListItemBean readEntity(Cursor cursor, int offset) {
        return new RechargeListItemBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.getInt(offset + 1),
                cursor.getInt(offset + 2),
                cursor.getInt(offset + 3),
                cursor.getInt(offset + 4),
                cursor.getInt(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.getInt(offset + 7),
                cursor.getInt(offset + 8),
                cursor.getInt(offset + 9),
                cursor.getInt(offset + 10)
        );
    }

    @Override
    public void readEntity(Cursor cursor, RechargeListItemBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBalance(cursor.getInt(offset + 1));
        entity.setBalanceType(cursor.getInt(offset + 2));
        entity.setCurrentPrice(cursor.getInt(offset + 3));
        entity.setIndex(cursor.getInt(offset + 4));
        entity.setOriginalPrice(cursor.getInt(offset + 5));
        entity.setPlatformType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRewardBalance(cursor.getInt(offset + 7));
        entity.setRechargeType(cursor.getInt(offset + 8));
        entity.setState(cursor.getInt(offset + 9));
        entity.setBag_id(cursor.getInt(offset + 10));
    }

    @Override
    protected final Void updateKeyAfterInsert(RechargeListItemBean entity, long rowId) {
        // No key: the row id is not kept.
        return null;
    }

    @Override
    public Void getKey(RechargeListItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(RechargeListItemBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
