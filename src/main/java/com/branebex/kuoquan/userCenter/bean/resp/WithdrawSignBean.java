package com.branebex.kuoquan.userCenter.bean.resp;

import java.io.Serializable;

/**
 * The signed withdraw account of the user and its identity details.
 */
public class WithdrawSignBean implements Serializable {
    public String accountId;
    public String account;
    public String name;
    public int state;
    public String bindMobile;
    public String idNumber;
    public String infoPageUrl;
    public String emblemPageUrl;
    public String expiryStart;
    public String expiryEnd;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getInfoPageUrl() {
        return infoPageUrl;
    }

    public void setInfoPageUrl(String infoPageUrl) {
        this.infoPageUrl = infoPageUrl;
    }

    public String getEmblemPageUrl() {
        return emblemPageUrl;
    }

    public void setEmblemPageUrl(String emblemPageUrl) {
        this.emblemPageUrl = emblemPageUrl;
    }

    public String getExpiryStart() {
        return expiryStart;
    }

    public void setExpiryStart(String expiryStart) {
        this.expiryStart = expiryStart;
    }

    public String getExpiryEnd() {
        return expiryEnd;
    }

    public void setExpiryEnd(String expiryEnd) {
        this.expiryEnd = expiryEnd;
    }
}
