/*
 * Describes one contract entry: goods ids, a type, a creation time, a worth number and a nested
 * Relation linking two Members. getName and getPeerName read the two member names through that
 * nesting and fall back to "" when a link is missing. RelationConvert stores the whole Relation as
 * one JSON string and parses it back, mapping null to "" and "" to null.
 */
package com.branebex.kuoquan.common.bean;

import android.text.TextUtils;

import app.util.JsonUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ContractListBean {

    public int contractGoodsId;
    public int contractType;
    public long createTime;
    public int goodsId;
    public int worthNum;
    /**
     * Nested object that RelationConvert stores as one JSON string rather than as separate values.
     */
    public Relation relationship;

    public ContractListBean(int contractGoodsId, int contractType, long createTime, int goodsId, int worthNum, Relation relationship) {
        this.contractGoodsId = contractGoodsId;
        this.contractType = contractType;
        this.createTime = createTime;
        this.goodsId = goodsId;
        this.worthNum = worthNum;
        this.relationship = relationship;
    }

    public ContractListBean() {
    }

    public int getContractGoodsId() {
        return contractGoodsId;
    }

    public int getContractType() {
        return contractType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public Relation getRelationship() {
        return relationship;
    }

    public int getWorthNum() {
        return worthNum;
    }

    public void setContractGoodsId(int contractGoodsId) {
        this.contractGoodsId = contractGoodsId;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setRelationship(Relation relationship) {
        this.relationship = relationship;
    }

    public void setWorthNum(int worthNum) {
        this.worthNum = worthNum;
    }

    /**
     * Returns "" when relationship or its member is null. It can still return null when the member
     * exists but has no name set.
     */
    public String getName() {
        if (relationship != null && relationship.member != null) {
            return relationship.member.relationshipMemberName;
        }
        return "";
    }

    /**
     * Same fallback as getName, but read from toMember, the other side of the relationship.
     */
    public String getPeerName() {
        if (relationship != null && relationship.toMember != null) {
            return relationship.toMember.relationshipMemberName;
        }
        return "";
    }

    /**
     * Joins two Members under one relationshipId. Either side may be null, which both name getters
     * allow for.
     */
    public static class Relation {
        public Member member;
        public int relationshipId;
        public Member toMember;
    }

    public static class Member {
        public long createTime;
        public int relationshipMemberId;
        public String relationshipMemberName;
    }

    public static class RelationConvert implements PropertyConverter<Relation, String> {
        @Override
        public String convertToDatabaseValue(Relation entityProperty) {
            // A null Relation becomes "", and the reader maps "" back to null, so null round trips
            // unchanged.
            if (entityProperty == null) {
                return "";
            }
            return JsonUtil.toJson(entityProperty);
        }

        @Override
        public Relation convertToEntityProperty(String databaseValue) {
            if (TextUtils.isEmpty(databaseValue)) {
                return null;
            }
            // Parses the whole object, including both nested Members, in one call.
            return JsonUtil.fromJson(databaseValue, Relation.class);
        }
    }
}
