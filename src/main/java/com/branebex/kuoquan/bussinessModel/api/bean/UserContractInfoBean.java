/*
 * Describes one contract a user holds: type, level, score, creation time and record id, plus the
 * other user's cached info. The contract definition itself is not stored here; it is fetched by
 * type on request.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

import app.gift.ContractManager;

import com.branebex.kuoquan.gift.bean.ContractInfo;

public class UserContractInfoBean {

    private CacheUserSimpleInfo user;
    private int contractType;
    private int contractLevel;
    private int contractScore;
    private long createTime;
    private int userContractId;

    /**
     * Nothing is cached, so each call asks the ContractManager singleton again using the current
     * contractType. The result therefore follows the manager's state at call time, and if
     * setContractType was never called, type 0 is looked up.
     */
    public ContractInfo getContractInfo() {
        return ContractManager.getInstance().getContractInfo(contractType);
    }

    public int getContractLevel() {
        return contractLevel;
    }

    public int getContractScore() {
        return contractScore;
    }

    public int getContractType() {
        return contractType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public CacheUserSimpleInfo getUser() {
        return user;
    }

    public int getUserContractId() {
        return userContractId;
    }

    public void setContractLevel(int contractLevel) {
        this.contractLevel = contractLevel;
    }

    public void setContractScore(int contractScore) {
        this.contractScore = contractScore;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUser(CacheUserSimpleInfo user) {
        this.user = user;
    }

    public void setUserContractId(int userContractId) {
        this.userContractId = userContractId;
    }
}
