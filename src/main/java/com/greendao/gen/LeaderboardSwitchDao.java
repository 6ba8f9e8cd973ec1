package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.LeaderboardSwitch;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LEADERBOARD_SWITCH": one row per LeaderboardSwitch, in the order of its full constructor; no key.
 */
public class LeaderboardSwitchDao extends AbstractDao<LeaderboardSwitch, Void> {

    public static final String TABLENAME = "LEADERBOARD_SWITCH";

    /**
     * Properties of entity LeaderboardSwitch.
     */
    public static class Properties {
        public final static Property Home_leaderboard = new Property(0, int.class, "home_leaderboard", false, "HOME_LEADERBOARD");
        public final static Property Room_leaderboard = new Property(1, int.class, "room_leaderboard", false, "ROOM_LEADERBOARD");
        public final static Property User_detall_leaderboard = new Property(2, int.class, "user_detall_leaderboard", false, "USER_DETALL_LEADERBOARD");
        public final static Property Lottery_leaderboard = new Property(3, int.class, "lottery_leaderboard", false, "LOTTERY_LEADERBOARD");
        public final static Property One_click_login_mode = new Property(4, int.class, "one_click_login_mode", false, "ONE_CLICK_LOGIN_MODE");
    }



    public LeaderboardSwitchDao(DaoConfig config) {
        super(config);
    }

    public LeaderboardSwitchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LEADERBOARD_SWITCH\" (" +
                "\"HOME_LEADERBOARD\" INTEGER NOT NULL ," +
                "\"ROOM_LEADERBOARD\" INTEGER NOT NULL ," +
                "\"USER_DETALL_LEADERBOARD\" INTEGER NOT NULL ," +
                "\"LOTTERY_LEADERBOARD\" INTEGER NOT NULL ," +
                "\"ONE_CLICK_LOGIN_MODE\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEADERBOARD_SWITCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LeaderboardSwitch entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getHome_leaderboard());
        stmt.bindLong(2, entity.getRoom_leaderboard());
        stmt.bindLong(3, entity.getUser_detall_leaderboard());
        stmt.bindLong(4, entity.getLottery_leaderboard());
        stmt.bindLong(5, entity.getOne_click_login_mode());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LeaderboardSwitch entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getHome_leaderboard());
        stmt.bindLong(2, entity.getRoom_leaderboard());
        stmt.bindLong(3, entity.getUser_detall_leaderboard());
        stmt.bindLong(4, entity.getLottery_leaderboard());
        stmt.bindLong(5, entity.getOne_click_login_mode());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public LeaderboardSwitch readEntity(Cursor cursor, int offset) {
        return new LeaderboardSwitch(
                cursor.getInt(offset + 0),
                cursor.getInt(offset + 1),
                cursor.getInt(offset + 2),
                cursor.getInt(offset + 3),
                cursor.getInt(offset + 4)
        );
    }

    @Override
    public void readEntity(Cursor cursor, LeaderboardSwitch entity, int offset) {
        entity.setHome_leaderboard(cursor.getInt(offset + 0));
        entity.setRoom_leaderboard(cursor.getInt(offset + 1));
        entity.setUser_detall_leaderboard(cursor.getInt(offset + 2));
        entity.setLottery_leaderboard(cursor.getInt(offset + 3));
        entity.setOne_click_login_mode(cursor.getInt(offset + 4));
    }

    @Override
    protected final Void updateKeyAfterInsert(LeaderboardSwitch entity, long rowId) {
        // No key: the row id is not kept.
        return null;
    }

    @Override
    public Void getKey(LeaderboardSwitch entity) {
        return null;
    }

    @Override
    public boolean hasKey(LeaderboardSwitch entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
