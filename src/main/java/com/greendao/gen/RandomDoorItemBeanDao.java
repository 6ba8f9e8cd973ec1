package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.RandomDoorItemBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RANDOM_DOOR_ITEM_BEAN": one column for each field of RandomDoorItemBean, in the order of its fields;
 * no key column.
 */
public class RandomDoorItemBeanDao extends AbstractDao<RandomDoorItemBean, Void> {

    public static final String TABLENAME = "RANDOM_DOOR_ITEM_BEAN";

    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Desc = new Property(1, String.class, "desc", false, "DESC");
        public final static Property Pic = new Property(2, String.class, "pic", false, "PIC");
        public final static Property Tag = new Property(3, String.class, "tag", false, "TAG");
    }


    public RandomDoorItemBeanDao(DaoConfig config) {
        super(config);
    }

    public RandomDoorItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RANDOM_DOOR_ITEM_BEAN\" (" + "\"NAME\" TEXT,\"DESC\" TEXT,\"PIC\" TEXT,\"TAG\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RANDOM_DOOR_ITEM_BEAN\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RandomDoorItemBean entity) {
        stmt.clearBindings();
        if (entity.getName() != null) {
            stmt.bindString(1, entity.getName());
        }
        if (entity.getDesc() != null) {
            stmt.bindString(2, entity.getDesc());
        }
        if (entity.getPic() != null) {
            stmt.bindString(3, entity.getPic());
        }
        if (entity.getTag() != null) {
            stmt.bindString(4, entity.getTag());
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RandomDoorItemBean entity) {
        stmt.clearBindings();
        if (entity.getName() != null) {
            stmt.bindString(1, entity.getName());
        }
        if (entity.getDesc() != null) {
            stmt.bindString(2, entity.getDesc());
        }
        if (entity.getPic() != null) {
            stmt.bindString(3, entity.getPic());
        }
        if (entity.getTag() != null) {
            stmt.bindString(4, entity.getTag());
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public RandomDoorItemBean readEntity(Cursor cursor, int offset) {
        RandomDoorItemBean entity = new RandomDoorItemBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RandomDoorItemBean entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDesc(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public final Void updateKeyAfterInsert(RandomDoorItemBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(RandomDoorItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(RandomDoorItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
