/*
 * Persists PersonalLabelItemBean rows in PersonalLabelDB. Two int fields go into NOT NULL INTEGER
 * columns and the label name into TEXT. A nested list of the same bean type is flattened into one
 * TEXT column by PersonalLabelConverter. bindValues writes the four columns by position, and the
 * readEntity methods rebuild them from a cursor offset. The table has no key, so the key hooks
 * return null or false and insert row ids are dropped.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.PersonalLabelItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.dao.DaoSession;

/**
 * DAO for table "PersonalLabelDB".
 */
public class PersonalLabelItemBeanDao extends AbstractDao<PersonalLabelItemBean, Void> {

    public static final String TABLENAME = "PersonalLabelDB";

    /**
     * Properties of entity PersonalLabelItemBean.
     */
    public static class Properties {
        /**
         * The type is String because the column holds the converter's text, while the entity field
         * is a List of PersonalLabelItemBean.
         */
        public final static Property ChildrenList = new Property(0, String.class, "childrenList", false, "CHILDREN_LIST");
        public final static Property DataId = new Property(1, int.class, "dataId", false, "DATA_ID");
        public final static Property LabelName = new Property(2, String.class, "labelName", false, "LABEL_NAME");
        public final static Property LabelType = new Property(3, int.class, "labelType", false, "LABEL_TYPE");
    }

    /**
     * This one converter handles both directions for the children column, so a nested list written
     * here is read back through the same format.
     */
    public final PersonalLabelItemBean.PersonalLabelConverter childrenListConverter = new PersonalLabelItemBean.PersonalLabelConverter();

    public PersonalLabelItemBeanDao(DaoConfig config) {
        super(config);
    }

    public PersonalLabelItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The two NOT NULL INTEGER columns match the int fields. bindValues always binds those
        // fields, so the columns never receive NULL on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"PersonalLabelDB\" (" + //
                "\"CHILDREN_LIST\" TEXT," + // 0: childrenList
                "\"DATA_ID\" INTEGER NOT NULL ," + // 1: dataId
                "\"LABEL_NAME\" TEXT," + // 2: labelName
                "\"LABEL_TYPE\" INTEGER NOT NULL );"); // 3: labelType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PersonalLabelDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PersonalLabelItemBean entity) {
        // Clears values left from a reused statement, so an unbound column (null children or null
        // name) stores NULL.
        stmt.clearBindings();
 
        java.util.List<PersonalLabelItemBean> childrenList = entity.getChildrenList();
        if (childrenList != null) {
            stmt.bindString(1, childrenListConverter.convertToDatabaseValue(childrenList));
        }
        // The int is bound unconditionally and widened to long; a primitive has no null case.
        stmt.bindLong(2, entity.getDataId());
 
        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(3, labelName);
        }
        stmt.bindLong(4, entity.getLabelType());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PersonalLabelItemBean entity) {
        // Mirrors the SQLiteStatement overload for the DatabaseStatement wrapper; keep the two in
        // step.
        stmt.clearBindings();
 
        java.util.List<PersonalLabelItemBean> childrenList = entity.getChildrenList();
        if (childrenList != null) {
            stmt.bindString(1, childrenListConverter.convertToDatabaseValue(childrenList));
        }
        stmt.bindLong(2, entity.getDataId());
 
        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(3, labelName);
        }
        stmt.bindLong(4, entity.getLabelType());
    }

    @Override
    public Void getKey(PersonalLabelItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(PersonalLabelItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public PersonalLabelItemBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+3. The integer columns are read with getInt and no
        // isNull check because the schema forbids NULL there.
        PersonalLabelItemBean entity = new PersonalLabelItemBean( //
                cursor.isNull(offset + 0) ? null : childrenListConverter.convertToEntityProperty(cursor.getString(offset + 0)), // childrenList
                cursor.getInt(offset + 1), // dataId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // labelName
                cursor.getInt(offset + 3) // labelType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PersonalLabelItemBean entity, int offset) {
        // Refreshes an existing bean using the same column mapping as the constructor path.
        entity.setChildrenList(cursor.isNull(offset + 0) ? null : childrenListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setDataId(cursor.getInt(offset + 1));
        entity.setLabelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLabelType(cursor.getInt(offset + 3));
     }
    
    /**
     * Without a key field, the row id from the insert has nowhere to go and is dropped.
     */
    @Override
    public final Void updateKeyAfterInsert(PersonalLabelItemBean entity, long rowId) {
        return null;
    }
    
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

}
