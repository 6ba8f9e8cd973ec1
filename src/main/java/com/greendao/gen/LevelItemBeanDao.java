/*
 * Maps LevelItemBean objects to rows of the LevelListDB table through the AbstractDao base class,
 * storing each of the four LevelContentBean lists as one TEXT column. On write, bindValues turns
 * each non-null list into a string with its own LevelListConverter and binds it by position. On
 * read, both readEntity methods run the same converters the other way, starting at a cursor offset
 * the caller gives. The table has no key column, so every key hook returns null or false. Column
 * order in createTable, the Properties ordinals, the 1-based bind indices and the 0-based cursor
 * offsets must all agree.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.LevelItemBean;

import app.dao.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LevelListDB".
 */
public class LevelItemBeanDao extends AbstractDao<LevelItemBean, Void> {

    public static final String TABLENAME = "LevelListDB";

    /**
     * Properties of entity LevelItemBean.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 match the column positions. The Java type is String because the column
         * holds the converter's text form, not the List itself.
         */
        public final static Property WealthList = new Property(0, String.class, "wealthList", false, "WEALTH_LIST");
        public final static Property CharmList = new Property(1, String.class, "charmList", false, "CHARM_LIST");
        public final static Property NobleLevelList = new Property(2, String.class, "nobleLevelList", false, "NOBLE_LEVEL_LIST");
        public final static Property VipLevelList = new Property(3, String.class, "vipLevelList", false, "VIP_LEVEL_LIST");
    }

    /**
     * Each list column has its own converter, and all four are the same class. Each converter
     * handles both directions for its column, so writing and reading use one string format.
     */
    public final LevelItemBean.LevelListConverter wealthListConverter = new LevelItemBean.LevelListConverter();
    public final LevelItemBean.LevelListConverter charmListConverter = new LevelItemBean.LevelListConverter();
    public final LevelItemBean.LevelListConverter nobleLevelListConverter = new LevelItemBean.LevelListConverter();
    public final LevelItemBean.LevelListConverter vipLevelListConverter = new LevelItemBean.LevelListConverter();

    public LevelItemBeanDao(DaoConfig config) {
        super(config);
    }

    public LevelItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes creation a no-op when the table already exists, so it can run against
        // a database that may already hold the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LevelListDB\" (" + //
                "\"WEALTH_LIST\" TEXT," + // 0: wealthList
                "\"CHARM_LIST\" TEXT," + // 1: charmList
                "\"NOBLE_LEVEL_LIST\" TEXT," + // 2: nobleLevelList
                "\"VIP_LEVEL_LIST\" TEXT);"); // 3: vipLevelList
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LevelListDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LevelItemBean entity) {
        // The statement can be reused for many entities. Clearing first makes every column skipped
        // below store NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        java.util.List<LevelItemBean.LevelContentBean> wealthList = entity.getWealthList();
        // A null list is left unbound, so the column stores NULL rather than a converted string.
        // readEntity turns NULL back into null without calling the converter.
        if (wealthList != null) {
            stmt.bindString(1, wealthListConverter.convertToDatabaseValue(wealthList));
        }
 
        java.util.List<LevelItemBean.LevelContentBean> charmList = entity.getCharmList();
        if (charmList != null) {
            stmt.bindString(2, charmListConverter.convertToDatabaseValue(charmList));
        }
 
        java.util.List<LevelItemBean.LevelContentBean> nobleLevelList = entity.getNobleLevelList();
        if (nobleLevelList != null) {
            stmt.bindString(3, nobleLevelListConverter.convertToDatabaseValue(nobleLevelList));
        }
 
        java.util.List<LevelItemBean.LevelContentBean> vipLevelList = entity.getVipLevelList();
        if (vipLevelList != null) {
            stmt.bindString(4, vipLevelListConverter.convertToDatabaseValue(vipLevelList));
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LevelItemBean entity) {
        // Performs the same binding as the SQLiteStatement overload, for the library's
        // DatabaseStatement wrapper. Change both together, or rows written through one path would
        // differ from rows written through the other.
        stmt.clearBindings();
 
        java.util.List<LevelItemBean.LevelContentBean> wealthList = entity.getWealthList();
        if (wealthList != null) {
            stmt.bindString(1, wealthListConverter.convertToDatabaseValue(wealthList));
        }
 
        java.util.List<LevelItemBean.LevelContentBean> charmList = entity.getCharmList();
        if (charmList != null) {
            stmt.bindString(2, charmListConverter.convertToDatabaseValue(charmList));
        }
 
        java.util.List<LevelItemBean.LevelContentBean> nobleLevelList = entity.getNobleLevelList();
        if (nobleLevelList != null) {
            stmt.bindString(3, nobleLevelListConverter.convertToDatabaseValue(nobleLevelList));
        }
 
        java.util.List<LevelItemBean.LevelContentBean> vipLevelList = entity.getVipLevelList();
        if (vipLevelList != null) {
            stmt.bindString(4, vipLevelListConverter.convertToDatabaseValue(vipLevelList));
        }
    }

    /**
     * With no key column there is nothing to return, and the Void type allows only null.
     */
    @Override
    public Void getKey(LevelItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(LevelItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public LevelItemBean readEntity(Cursor cursor, int offset) {
        // Builds the entity with its four-argument constructor, reading columns in order. The
        // offset lets the caller place these columns anywhere in a wider cursor row; for example,
        // offset 2 reads columns 2 to 5.
        LevelItemBean entity = new LevelItemBean( //
                cursor.isNull(offset + 0) ? null : wealthListConverter.convertToEntityProperty(cursor.getString(offset + 0)), // wealthList
                cursor.isNull(offset + 1) ? null : charmListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // charmList
                cursor.isNull(offset + 2) ? null : nobleLevelListConverter.convertToEntityProperty(cursor.getString(offset + 2)), // nobleLevelList
                cursor.isNull(offset + 3) ? null : vipLevelListConverter.convertToEntityProperty(cursor.getString(offset + 3)) // vipLevelList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LevelItemBean entity, int offset) {
        // Refreshes an existing entity in place, with the same NULL handling and converters as the
        // constructor path.
        entity.setWealthList(cursor.isNull(offset + 0) ? null : wealthListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setCharmList(cursor.isNull(offset + 1) ? null : charmListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setNobleLevelList(cursor.isNull(offset + 2) ? null : nobleLevelListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setVipLevelList(cursor.isNull(offset + 3) ? null : vipLevelListConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    /**
     * The SQLite row id from an insert is dropped because the entity has no field to hold it.
     */
    @Override
    public final Void updateKeyAfterInsert(LevelItemBean entity, long rowId) {
        return null;
    }
    
    /**
     * Returns a null key for any cursor and any offset.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

}
