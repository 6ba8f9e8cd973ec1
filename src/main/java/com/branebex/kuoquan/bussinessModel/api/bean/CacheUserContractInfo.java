/*
 * Holds one cached contract record between userId and toUserId: type, level and creation time,
 * with plain accessors. The contract details are not stored here; getContractInfo looks them up by
 * type in the shared ContractManager instance each time it is called.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

import app.gift.ContractManager;

import com.branebex.kuoquan.gift.bean.ContractInfo;

public class CacheUserContractInfo {
    private int userId;
    /**
     * Nothing here checks userId or toUserId, and nothing relates the two ids to each other.
     */
    private int toUserId;
    private int contractType;
    private int contractLevel;
    private long creatTime;

    /**
     * Nothing is cached, so the result follows whatever ContractManager holds for contractType at
     * the moment of the call.
     */
    public ContractInfo getContractInfo() {
        return ContractManager.getInstance().getContractInfo(contractType);
    }

    public int getContractLevel() {
        return contractLevel;
    }

    public int getContractType() {
        return contractType;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public int getToUserId() {
        return toUserId;
    }

    public int getUserId() {
        return userId;
    }

    public void setContractLevel(int contractLevel) {
        this.contractLevel = contractLevel;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
