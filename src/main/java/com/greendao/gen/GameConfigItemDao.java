package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.GameConfigItem;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GAME_CONFIG_ITEM": one row per GameConfigItem, in the order of its full constructor; no key.
 */
public class GameConfigItemDao extends AbstractDao<GameConfigItem, Void> {

    public static final String TABLENAME = "GAME_CONFIG_ITEM";

    /**
     * Properties of entity GameConfigItem.
     */
    public static class Properties {
        public final static Property GameId = new Property(0, long.class, "gameId", false, "GAME_ID");
        public final static Property GameIcon = new Property(1, String.class, "gameIcon", false, "GAME_ICON");
        public final static Property GameName = new Property(2, String.class, "gameName", false, "GAME_NAME");
    }



    public GameConfigItemDao(DaoConfig config) {
        super(config);
    }

    public GameConfigItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GAME_CONFIG_ITEM\" (" +
                "\"GAME_ID\" INTEGER NOT NULL ," +
                "\"GAME_ICON\" TEXT ," +
                "\"GAME_NAME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_CONFIG_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GameConfigItem entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGameId());
        String gameIcon = entity.getGameIcon();
        if (gameIcon != null) {
            stmt.bindString(2, gameIcon);
        }
        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(3, gameName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GameConfigItem entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGameId());
        String gameIcon = entity.getGameIcon();
        if (gameIcon != null) {
            stmt.bindString(2, gameIcon);
        }
        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(3, gameName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public GameConfigItem readEntity(Cursor cursor, int offset) {
        return new GameConfigItem(
                cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)
        );
    }

    @Override
    public void readEntity(Cursor cursor, GameConfigItem entity, int offset) {
        entity.setGameId(cursor.getLong(offset + 0));
        entity.setGameIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGameName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Void updateKeyAfterInsert(GameConfigItem entity, long rowId) {
        // No key: the row id is not kept.
        return null;
    }

    @Override
    public Void getKey(GameConfigItem entity) {
        return null;
    }

    @Override
    public boolean hasKey(GameConfigItem entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
