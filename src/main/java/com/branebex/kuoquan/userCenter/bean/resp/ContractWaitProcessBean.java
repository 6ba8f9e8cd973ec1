package com.branebex.kuoquan.userCenter.bean.resp;

import com.branebex.kuoquan.login.bean.UserInfo;

public class ContractWaitProcessBean {
    public int contractType;
    public String drawKey;
    public int processResult;
    public UserInfo userInfoBean;

    public int getContractType() {
        return contractType;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public String getDrawKey() {
        return drawKey;
    }

    public void setDrawKey(String drawKey) {
        this.drawKey = drawKey;
    }

    public int getProcessResult() {
        return processResult;
    }

    public void setProcessResult(int processResult) {
        this.processResult = processResult;
    }

    public UserInfo getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfo userInfoBean) {
        this.userInfoBean = userInfoBean;
    }
}
