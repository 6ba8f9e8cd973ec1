package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.VoiceCardResourceItem;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VOICE_CARD_RESOURCE_ITEM": one column for each field of VoiceCardResourceItem, in the order of its full
 * constructor; no key column.
 */
public class VoiceCardResourceItemDao extends AbstractDao<VoiceCardResourceItem, Void> {

    public static final String TABLENAME = "VOICE_CARD_RESOURCE_ITEM";

    public static class Properties {
        public final static Property GoodsId = new Property(0, int.class, "goodsId", false, "GOODS_ID");
        public final static Property VoiceCardResource = new Property(1, String.class, "voiceCardResource", false, "VOICE_CARD_RESOURCE");
        public final static Property Download = new Property(2, int.class, "download", false, "DOWNLOAD");
        public final static Property GoodsResourceWap = new Property(3, String.class, "goodsResourceWap", false, "GOODS_RESOURCE_WAP");
    }


    public VoiceCardResourceItemDao(DaoConfig config) {
        super(config);
    }

    public VoiceCardResourceItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VOICE_CARD_RESOURCE_ITEM\" (" + "\"GOODS_ID\" INTEGER NOT NULL,\"VOICE_CARD_RESOURCE\" TEXT,\"DOWNLOAD\" INTEGER NOT NULL,\"GOODS_RESOURCE_WAP\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOICE_CARD_RESOURCE_ITEM\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VoiceCardResourceItem entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGoodsId());
        if (entity.getVoiceCardResource() != null) {
            stmt.bindString(2, entity.getVoiceCardResource());
        }
        stmt.bindLong(3, entity.getDownload());
        if (entity.getGoodsResourceWap() != null) {
            stmt.bindString(4, entity.getGoodsResourceWap());
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VoiceCardResourceItem entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGoodsId());
        if (entity.getVoiceCardResource() != null) {
            stmt.bindString(2, entity.getVoiceCardResource());
        }
        stmt.bindLong(3, entity.getDownload());
        if (entity.getGoodsResourceWap() != null) {
            stmt.bindString(4, entity.getGoodsResourceWap());
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public VoiceCardResourceItem readEntity(Cursor cursor, int offset) {
        return new VoiceCardResourceItem(
            cursor.getInt(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.getInt(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
    }

    @Override
    public void readEntity(Cursor cursor, VoiceCardResourceItem entity, int offset) {
        entity.setGoodsId(cursor.getInt(offset + 0));
        entity.setVoiceCardResource(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDownload(cursor.getInt(offset + 2));
        entity.setGoodsResourceWap(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public final Void updateKeyAfterInsert(VoiceCardResourceItem entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(VoiceCardResourceItem entity) {
        return null;
    }

    @Override
    public boolean hasKey(VoiceCardResourceItem entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
