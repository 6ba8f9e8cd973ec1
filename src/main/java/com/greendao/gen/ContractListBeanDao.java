package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.ContractListBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTRACT_LIST_BEAN": one row per ContractListBean, in the order of its full constructor; no key.
 */
public class ContractListBeanDao extends AbstractDao<ContractListBean, Void> {

    public static final String TABLENAME = "CONTRACT_LIST_BEAN";

    /**
     * Properties of entity ContractListBean.
     */
    public static class Properties {
        public final static Property ContractGoodsId = new Property(0, int.class, "contractGoodsId", false, "CONTRACT_GOODS_ID");
        public final static Property ContractType = new Property(1, int.class, "contractType", false, "CONTRACT_TYPE");
        public final static Property CreateTime = new Property(2, long.class, "createTime", false, "CREATE_TIME");
        public final static Property GoodsId = new Property(3, int.class, "goodsId", false, "GOODS_ID");
        public final static Property WorthNum = new Property(4, int.class, "worthNum", false, "WORTH_NUM");
        public final static Property Relationship = new Property(5, String.class, "relationship", false, "RELATIONSHIP");
    }

    private final ContractListBean.RelationConvert relationshipConverter = new ContractListBean.RelationConvert();

    public ContractListBeanDao(DaoConfig config) {
        super(config);
    }

    public ContractListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTRACT_LIST_BEAN\" (" +
                "\"CONTRACT_GOODS_ID\" INTEGER NOT NULL ," +
                "\"CONTRACT_TYPE\" INTEGER NOT NULL ," +
                "\"CREATE_TIME\" INTEGER NOT NULL ," +
                "\"GOODS_ID\" INTEGER NOT NULL ," +
                "\"WORTH_NUM\" INTEGER NOT NULL ," +
                "\"RELATIONSHIP\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTRACT_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContractListBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getContractGoodsId());
        stmt.bindLong(2, entity.getContractType());
        stmt.bindLong(3, entity.getCreateTime());
        stmt.bindLong(4, entity.getGoodsId());
        stmt.bindLong(5, entity.getWorthNum());
        var relationship = entity.getRelationship();
        if (relationship != null) {
            stmt.bindString(6, relationshipConverter.convertToDatabaseValue(relationship));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContractListBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getContractGoodsId());
        stmt.bindLong(2, entity.getContractType());
        stmt.bindLong(3, entity.getCreateTime());
        stmt.bindLong(4, entity.getGoodsId());
        stmt.bindLong(5, entity.getWorthNum());
        var relationship = entity.getRelationship();
        if (relationship != null) {
            stmt.bindString(6, relationshipConverter.convertToDatabaseValue(relationship));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public ContractListBean readEntity(Cursor cursor, int offset) {
        return new ContractListBean(
                cursor.getInt(offset + 0),
                cursor.getInt(offset + 1),
                cursor.getLong(offset + 2),
                cursor.getInt(offset + 3),
                cursor.getInt(offset + 4),
                cursor.isNull(offset + 5) ? null : relationshipConverter.convertToEntityProperty(cursor.getString(offset + 5))
        );
    }

    @Override
    public void readEntity(Cursor cursor, ContractListBean entity, int offset) {
        entity.setContractGoodsId(cursor.getInt(offset + 0));
        entity.setContractType(cursor.getInt(offset + 1));
        entity.setCreateTime(cursor.getLong(offset + 2));
        entity.setGoodsId(cursor.getInt(offset + 3));
        entity.setWorthNum(cursor.getInt(offset + 4));
        entity.setRelationship(cursor.isNull(offset + 5) ? null : relationshipConverter.convertToEntityProperty(cursor.getString(offset + 5)));
    }

    @Override
    protected final Void updateKeyAfterInsert(ContractListBean entity, long rowId) {
        // No key: the row id is not kept.
        return null;
    }

    @Override
    public Void getKey(ContractListBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(ContractListBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
