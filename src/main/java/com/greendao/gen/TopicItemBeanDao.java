/*
 * Maps TopicItemBean objects to the TopicListDB table for greenDAO, which has three TEXT columns
 * and no primary key. Group name and color are stored as plain strings. The list of TopicBean
 * entries is turned into a single string by the shared talkListConverter on write, and parsed back
 * by the same converter on read. A null field, including a null list, is stored as NULL and read
 * back as null without calling the converter. Because the key type is Void, the key methods report
 * that entities have no key.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.TopicItemBean;

import java.util.List;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

public class TopicItemBeanDao extends AbstractDao<TopicItemBean, Void> {
    public static final String TABLENAME = "TopicListDB";

    /**
     * A single converter instance serves every bind and read call on this DAO. Being final, the
     * reference cannot be replaced.
     */
    public final TopicItemBean.TalkListConverter talkListConverter = new TopicItemBean.TalkListConverter();

    /**
     * Properties of entity TopicItemBean.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property GroupName = new Property(0, String.class, "groupName", false, "GROUP_NAME");
        public final static Property Color = new Property(1, String.class, "color", false, "COLOR");
        /**
         * Declared as String because the column holds the converter's output, not the List itself.
         */
        public final static Property TalkList = new Property(2, String.class, "talkList", false, "TALK_LIST");
    }

    public TopicItemBeanDao(DaoConfig config) {
        super(config);
    }

    public TopicItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No key column is declared, so identical rows can be stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"GROUP_NAME\" TEXT," +
                "\"COLOR\" TEXT," +
                "\"TALK_LIST\" TEXT);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TopicItemBean entity) {
        stmt.clearBindings();

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(1, groupName);
        }
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(2, color);
        }

        // The converter runs only for a non-null list. A null list leaves index 3 unbound, so the
        // column is NULL. An empty list is still passed to the converter.
        List<TopicItemBean.TopicBean> talkList = entity.getTalkList();
        if (talkList != null) {
            stmt.bindString(3, talkListConverter.convertToDatabaseValue(talkList));
        }
    }

    /**
     * Performs the same bindings as the SQLiteStatement overload and must be kept in step with it.
     */
    @Override
    public final void bindValues(DatabaseStatement statement, TopicItemBean entity) {
        statement.clearBindings();

        String groupName = entity.getGroupName();
        if (groupName != null) {
            statement.bindString(1, groupName);
        }
        String color = entity.getColor();
        if (color != null) {
            statement.bindString(2, color);
        }

        List<TopicItemBean.TopicBean> topicBeen = entity.getTalkList();
        if (topicBeen != null) {
            statement.bindString(3, talkListConverter.convertToDatabaseValue(topicBeen));
        }
    }

    @Override
    public final Void updateKeyAfterInsert(TopicItemBean entity, long rowId) {
        // Returns null and discards the rowid assigned on insert, since the entity has no key
        // field to receive it.
        return null;
    }

    @Override
    public Void getKey(TopicItemBean entity) {
        // There is no key to extract, whatever entity is passed.
        return null;
    }

    @Override
    public boolean hasKey(TopicItemBean entity) {
        // Returning false reports every entity as having no key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Reports the entity as updateable, which matches the setters used by the three-argument
        // readEntity.
        return true;
    }

    @Override
    public TopicItemBean readEntity(Cursor cursor, int offset) {
        // Offsets 0 to 2 follow the Properties ordinals. The TALK_LIST text is handed to
        // convertToEntityProperty only when the column is not NULL.
        TopicItemBean entity = new TopicItemBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),// groupName
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),// color
                cursor.isNull(offset + 2) ? null : talkListConverter.convertToEntityProperty(cursor.getString(offset + 2))

        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TopicItemBean entity, int offset) {

        // Reads the same columns as the two-argument readEntity and sets them on an existing
        // object, so both methods must change together.
        entity.setGroupName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setColor(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTalkList(cursor.isNull(offset + 2) ? null : talkListConverter.convertToEntityProperty(cursor.getString(offset + 2)));

    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read from the cursor.
        return null;
    }
}
