package com.branebex.kuoquan.lantaren.bean.resp;

public class RoomPlayInfo {
    private String playName;
    private String playDesc;

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getPlayDesc() {
        return playDesc;
    }

    public void setPlayDesc(String playDesc) {
        this.playDesc = playDesc;
    }
}
