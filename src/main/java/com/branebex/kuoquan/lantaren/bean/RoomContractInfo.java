/*
 * Ties a UserInfo, a target UserInfo and a contractType code together, resolving the contract
 * details on demand.
 */
package com.branebex.kuoquan.lantaren.bean;

import app.gift.ContractManager;

import com.branebex.kuoquan.gift.bean.ContractInfo;
import com.branebex.kuoquan.login.bean.UserInfo;

public class RoomContractInfo {

    private UserInfo userInfo;
    private int contractType;
    private UserInfo toUser;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getContractType() {
        return contractType;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    /**
     * Not cached: each call asks the ContractManager singleton for contractType, so changing the
     * type or the manager's data changes what the next call returns.
     */
    public ContractInfo getContractInfo() {
        return ContractManager.getInstance().getContractInfo(contractType);
    }

    public UserInfo getToUser() {
        return toUser;
    }

    public void setToUser(UserInfo toUser) {
        this.toUser = toUser;
    }
}
