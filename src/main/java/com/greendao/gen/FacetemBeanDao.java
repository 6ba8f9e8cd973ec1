/*
 * Persists FacetemBean objects in the FaceDB table for greenDAO's AbstractDao. Three fields are
 * plain text columns, and a fourth column holds the bean's FaceResourceInfo list as a single
 * string. The faceConverter field turns that list into a string in both bindValues overloads and
 * turns it back in both readEntity overloads. Its two directions must agree, or a saved list will
 * not come back the same. The table has no key, so the key type is Void: no key is read, returned
 * or kept after insert.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.FacetemBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FaceDB".
*/
public class FacetemBeanDao extends AbstractDao<FacetemBean, Void> {

    /**
     * createTable and dropTable repeat this name as a literal rather than using the constant.
     */
    public static final String TABLENAME = "FaceDB";

    /**
     * Properties of entity FacetemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(1, String.class, "icon", false, "ICON");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        /**
         * The property is typed String because that is the column's type, while the bean's field
         * is a list that faceConverter translates.
         */
        public final static Property FaceResourceInfoList = new Property(3, String.class, "faceResourceInfoList", false, "FACE_RESOURCE_INFO_LIST");
    }

    /**
     * One converter instance per DAO serves every bind and read. It is called only for non-null
     * values, so it never receives a null list or a NULL column.
     */
    public final FacetemBean.FaceConverter faceConverter = new FacetemBean.FaceConverter();

    public FacetemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FacetemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All four columns are nullable TEXT with no key or uniqueness constraint, so identical
        // faces can be stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"FaceDB\" (" +
                "\"NAME\" TEXT," + // 0: name
                "\"ICON\" TEXT," + // 1: icon
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"FACE_RESOURCE_INFO_LIST\" TEXT);"); // 3: faceResourceInfoList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FaceDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FacetemBean entity) {
        // Clearing first means that any null field skipped below leaves its parameter NULL,
        // instead of a value left over from an earlier bind on the same statement.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            // Bind indexes are the ordinal plus one: name is ordinal 0 and binds at 1.
            stmt.bindString(1, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        java.util.List<com.branebex.kuoquan.common.bean.FacetemBean.FaceResourceInfo> faceResourceInfoList = entity.getFaceResourceInfoList();
        // A null list leaves parameter 4 NULL without calling the converter. An empty list is not
        // null, so it still goes through convertToDatabaseValue.
        if (faceResourceInfoList != null) {
            stmt.bindString(4, faceConverter.convertToDatabaseValue(faceResourceInfoList));
        }
    }

    /**
     * Binds the same four values as the DatabaseStatement overload, but through Android's
     * SQLiteStatement; any change must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FacetemBean entity) {
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        java.util.List<com.branebex.kuoquan.common.bean.FacetemBean.FaceResourceInfo> faceResourceInfoList = entity.getFaceResourceInfoList();
        if (faceResourceInfoList != null) {
            stmt.bindString(4, faceConverter.convertToDatabaseValue(faceResourceInfoList));
        }
    }

    /**
     * Always null, because FaceDB has no key column.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public FacetemBean readEntity(Cursor cursor, int offset) {
        // isNull is checked before the converter runs, so a NULL column gives a null list and
        // convertToEntityProperty is only given stored strings.
        FacetemBean entity = new FacetemBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // icon
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : faceConverter.convertToEntityProperty(cursor.getString(offset + 3)) // faceResourceInfoList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FacetemBean entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Uses the same isNull-then-convert step as the constructor path and sets the result on an
        // existing bean.
        entity.setFaceResourceInfoList(cursor.isNull(offset + 3) ? null : faceConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    /**
     * Keyless table, so the inserted row's rowId is not kept on the bean.
     */
    @Override
    public final Void updateKeyAfterInsert(FacetemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(FacetemBean entity) {
        return null;
    }

    /**
     * Returns false for every bean, in line with getKey returning null.
     */
    @Override
    public boolean hasKey(FacetemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
