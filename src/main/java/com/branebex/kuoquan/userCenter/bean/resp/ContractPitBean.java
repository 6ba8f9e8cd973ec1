package com.branebex.kuoquan.userCenter.bean.resp;

public class ContractPitBean {
    public int positionId;
    public int positionWorth;
    public int status;

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public int getPositionWorth() {
        return positionWorth;
    }

    public void setPositionWorth(int positionWorth) {
        this.positionWorth = positionWorth;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
