/*
 * Holds a user id paired with an operation type code, both plain int fields exposed through
 * getters and setters.
 */
package com.branebex.kuoquan.login.bean;

public class UserOperatedLog {
    private int userId;
    private int operatedType;

    public int getOperatedType() {
        return operatedType;
    }

    public int getUserId() {
        return userId;
    }

    public void setOperatedType(int operatedType) {
        this.operatedType = operatedType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
