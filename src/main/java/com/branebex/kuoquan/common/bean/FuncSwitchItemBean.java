package com.branebex.kuoquan.common.bean;

public class FuncSwitchItemBean {
    public String key;
    public int state;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
