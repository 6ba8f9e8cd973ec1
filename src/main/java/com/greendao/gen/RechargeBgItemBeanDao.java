package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.RechargeBgItemBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECHARGE_BG_ITEM_BEAN": one row per RechargeBgItemBean, in the order of its full constructor; no key.
 */
public class RechargeBgItemBeanDao extends AbstractDao<RechargeBgItemBean, Void> {

    public static final String TABLENAME = "RECHARGE_BG_ITEM_BEAN";

    /**
     * Properties of entity RechargeBgItemBean.
     */
    public static class Properties {
        public final static Property Balance = new Property(0, int.class, "balance", false, "BALANCE");
        public final static Property BalanceType = new Property(1, int.class, "balanceType", false, "BALANCE_TYPE");
        public final static Property CurrentPrice = new Property(2, int.class, "currentPrice", false, "CURRENT_PRICE");
        public final static Property Id = new Property(3, String.class, "id", false, "ID");
        public final static Property Index = new Property(4, int.class, "index", false, "INDEX");
        public final static Property OriginalPrice = new Property(5, int.class, "originalPrice", false, "ORIGINAL_PRICE");
        public final static Property PlatformAt = new Property(6, int.class, "platformAt", false, "PLATFORM_AT");
        public final static Property PlatformType = new Property(7, String.class, "platformType", false, "PLATFORM_TYPE");
        public final static Property RechargeType = new Property(8, int.class, "rechargeType", false, "RECHARGE_TYPE");
        public final static Property RewardBalance = new Property(9, int.class, "rewardBalance", false, "REWARD_BALANCE");
        public final static Property State = new Property(10, int.class, "state", false, "STATE");
    }



    public RechargeBgItemBeanDao(DaoConfig config) {
        super(config);
    }

    public RechargeBgItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECHARGE_BG_ITEM_BEAN\" (" +
                "\"BALANCE\" INTEGER NOT NULL ," +
                "\"BALANCE_TYPE\" INTEGER NOT NULL ," +
                "\"CURRENT_PRICE\" INTEGER NOT NULL ," +
                "\"ID\" TEXT ," +
                "\"INDEX\" INTEGER NOT NULL ," +
                "\"ORIGINAL_PRICE\" INTEGER NOT NULL ," +
                "\"PLATFORM_AT\" INTEGER NOT NULL ," +
                "\"PLATFORM_TYPE\" TEXT ," +
                "\"RECHARGE_TYPE\" INTEGER NOT NULL ," +
                "\"REWARD_BALANCE\" INTEGER NOT NULL ," +
                "\"STATE\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECHARGE_BG_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RechargeBgItemBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBalance());
        stmt.bindLong(2, entity.getBalanceType());
        stmt.bindLong(3, entity.getCurrentPrice());
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
        stmt.bindLong(5, entity.getIndex());
        stmt.bindLong(6, entity.getOriginalPrice());
        stmt.bindLong(7, entity.getPlatformAt());
        String platformType = entity.getPlatformType();
        if (platformType != null) {
            stmt.bindString(8, platformType);
        }
        stmt.bindLong(9, entity.getRechargeType());
        stmt.bindLong(10, entity.getRewardBalance());
        stmt.bindLong(11, entity.getState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RechargeBgItemBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBalance());
        stmt.bindLong(2, entity.getBalanceType());
        stmt.bindLong(3, entity.getCurrentPrice());
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
        stmt.bindLong(5, entity.getIndex());
        stmt.bindLong(6, entity.getOriginalPrice());
        stmt.bindLong(7, entity.getPlatformAt());
        String platformType = entity.getPlatformType();
        if (platformType != null) {
            stmt.bindString(8, platformType);
        }
        stmt.bindLong(9, entity.getRechargeType());
        stmt.bindLong(10, entity.getRewardBalance());
        stmt.bindLong(11, entity.getState());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public RechargeBgItemBean readEntity(Cursor cursor, int offset) {
        return new RechargeBgItemBean(
                cursor.getInt(offset + 0),
                cursor.getInt(offset + 1),
                cursor.getInt(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getInt(offset + 4),
                cursor.getInt(offset + 5),
                cursor.getInt(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.getInt(offset + 8),
                cursor.getInt(offset + 9),
                cursor.getInt(offset + 10)
        );
    }

    @Override
    public void readEntity(Cursor cursor, RechargeBgItemBean entity, int offset) {
        entity.setBalance(cursor.getInt(offset + 0));
        entity.setBalanceType(cursor.getInt(offset + 1));
        entity.setCurrentPrice(cursor.getInt(offset + 2));
        entity.setId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIndex(cursor.getInt(offset + 4));
        entity.setOriginalPrice(cursor.getInt(offset + 5));
        entity.setPlatformAt(cursor.getInt(offset + 6));
        entity.setPlatformType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRechargeType(cursor.getInt(offset + 8));
        entity.setRewardBalance(cursor.getInt(offset + 9));
        entity.setState(cursor.getInt(offset + 10));
    }

    @Override
    protected final Void updateKeyAfterInsert(RechargeBgItemBean entity, long rowId) {
        // No key: the row id is not kept.
        return null;
    }

    @Override
    public Void getKey(RechargeBgItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(RechargeBgItemBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
