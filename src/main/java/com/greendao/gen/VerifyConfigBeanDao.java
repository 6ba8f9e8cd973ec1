/*
 * Maps VerifyConfigBean objects to rows of the VerifyConfigDB SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, the two bindValues overloads write an
 * entity's seven fields into statement parameters 1 to 7, and the two readEntity overloads turn a
 * cursor row back into an entity. Column order is shared by the Properties ordinals, the CREATE
 * TABLE column list, the bind indexes (ordinal + 1) and the cursor offsets (offset + ordinal), so
 * adding or moving a column means changing all four together. The table has no key column, so the
 * entity is keyed by Void and the key methods report no key.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.VerifyConfigBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.dao.DaoSession;

public class VerifyConfigBeanDao extends AbstractDao<VerifyConfigBean, Void> {

    /**
     * Quoted into the SQL of both createTable and dropTable, so renaming it changes the table both
     * of them use.
     */
    public static final String TABLENAME = "VerifyConfigDB";

    /**
     * Properties of entity VerifyConfigBean.<br/>
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which must match the column's position in createTable
         * and its offset in readEntity; the last argument is the SQL column name.
         */
        public final static Property SceneKey = new Property(0, String.class, "sceneKey", false, "SCENE_KEY");
        public final static Property SceneName = new Property(1, String.class, "sceneName", false, "SCENE_NAME");
        public final static Property UnPassProcessStrategyType = new Property(2, int.class, "unPassProcessStrategyType", false, "UN_PASS_PROCESS_STRATEGY_TYPE");
        public final static Property DeviceCheck = new Property(3, boolean.class, "deviceCheck", false, "DEVICE_CHECK");
        public final static Property FaceCheck = new Property(4, boolean.class, "faceCheck", false, "FACE_CHECK");
        public final static Property IdCardCheck = new Property(5, boolean.class, "idCardCheck", false, "ID_CARD_CHECK");
        public final static Property MobileCheck = new Property(6, boolean.class, "mobileCheck", false, "MOBILE_CHECK");
    }


    public VerifyConfigBeanDao(DaoConfig config) {
        super(config);
    }

    public VerifyConfigBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement gains "IF NOT EXISTS ", so running it against an
     * existing table does nothing instead of raising an SQL error. Only the two String columns may
     * hold NULL; the int and boolean columns are NOT NULL, and booleans are stored as INTEGER 0 or
     * 1.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"SCENE_KEY\" TEXT," + // 0: sceneKey
                "\"SCENE_NAME\" TEXT," + // 1: sceneName
                "\"UN_PASS_PROCESS_STRATEGY_TYPE\" INTEGER NOT NULL ," + // 2: unPassProcessStrategyType
                "\"DEVICE_CHECK\" INTEGER NOT NULL ," + // 3: deviceCheck
                "\"FACE_CHECK\" INTEGER NOT NULL ," + // 4: faceCheck
                "\"ID_CARD_CHECK\" INTEGER NOT NULL ," + // 5: idCardCheck
                "\"MOBILE_CHECK\" INTEGER NOT NULL );"); // 6: mobileCheck
    }

    /**
     * Although the parameter is named ifNotExists, true adds "IF EXISTS ", which makes dropping a
     * missing table silent instead of an error.
     */
    public static void dropTable(Database db, boolean ifNotExists) {
        String sql = "DROP TABLE " + (ifNotExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VerifyConfigBean entity) {
        // The statement can be reused across entities, and a null String field is skipped rather
        // than bound. Clearing first makes a skipped index read as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();

        String sceneKey = entity.getSceneKey();
        if (sceneKey != null) {
            stmt.bindString(1, sceneKey);
        }

        String sceneName = entity.getSceneName();
        if (sceneName != null) {
            stmt.bindString(2, sceneName);
        }
        stmt.bindLong(3, entity.getUnPassProcessStrategyType());
        // Booleans are written as 1 or 0; readEntity maps any nonzero value back to true.
        stmt.bindLong(4, entity.getDeviceCheck() ? 1L : 0L);
        stmt.bindLong(5, entity.getFaceCheck() ? 1L : 0L);
        stmt.bindLong(6, entity.getIdCardCheck() ? 1L : 0L);
        stmt.bindLong(7, entity.getMobileCheck() ? 1L : 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VerifyConfigBean entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement.
        // The two must be kept identical.
        stmt.clearBindings();

        String sceneKey = entity.getSceneKey();
        if (sceneKey != null) {
            stmt.bindString(1, sceneKey);
        }

        String sceneName = entity.getSceneName();
        if (sceneName != null) {
            stmt.bindString(2, sceneName);
        }
        stmt.bindLong(3, entity.getUnPassProcessStrategyType());
        stmt.bindLong(4, entity.getDeviceCheck() ? 1L : 0L);
        stmt.bindLong(5, entity.getFaceCheck() ? 1L : 0L);
        stmt.bindLong(6, entity.getIdCardCheck() ? 1L : 0L);
        stmt.bindLong(7, entity.getMobileCheck() ? 1L : 0L);
    }

    @Override
    public void readEntity(Cursor cursor, VerifyConfigBean entity, int offset) {
        // offset is the cursor index of this entity's first column. For example, with offset 0,
        // SCENE_KEY is read at index 0 and MOBILE_CHECK at index 6. The isNull checks keep SQL
        // NULL as a Java null rather than reading it as a string.
        entity.setSceneKey(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setSceneName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUnPassProcessStrategyType(cursor.getInt(offset + 2));
        // Any nonzero stored value becomes true, not only 1.
        entity.setDeviceCheck(cursor.getShort(offset + 3) != 0);
        entity.setFaceCheck(cursor.getShort(offset + 4) != 0);
        entity.setIdCardCheck(cursor.getShort(offset + 5) != 0);
        entity.setMobileCheck(cursor.getShort(offset + 6) != 0);
    }

    @Override
    public VerifyConfigBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the Properties order, reading the same offsets as the
        // in-place readEntity above.
        VerifyConfigBean entity = new VerifyConfigBean( //
                cursor.isNull(offset) ? null : cursor.getString(offset), // sceneKey
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sceneName
                cursor.getInt(offset + 2), // unPassProcessStrategyType
                cursor.getShort(offset + 3) != 0, // deviceCheck
                cursor.getShort(offset + 4) != 0, // faceCheck
                cursor.getShort(offset + 5) != 0, // idCardCheck
                cursor.getShort(offset + 6) != 0 // mobileCheck
        );
        return entity;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is ever read from the cursor.
        return null;
    }

    @Override
    public Void getKey(VerifyConfigBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(VerifyConfigBean entity) {
        // Always false, because the entity has no key field.
        return false;
    }

    @Override
    public final Void updateKeyAfterInsert(VerifyConfigBean entity, long rowId) {
        // The SQLite rowId is ignored because the entity has nowhere to store a key.
        return null;
    }
}
