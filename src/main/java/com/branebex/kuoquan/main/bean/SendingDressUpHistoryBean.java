package com.branebex.kuoquan.main.bean;

/**
 * A user the current account has sent a dress-up to (LocalDbUtils keeps one row per user id).
 */
public class SendingDressUpHistoryBean {

    private String userId;

    public SendingDressUpHistoryBean(String userId) {
        this.userId = userId;
    }

    public SendingDressUpHistoryBean() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
