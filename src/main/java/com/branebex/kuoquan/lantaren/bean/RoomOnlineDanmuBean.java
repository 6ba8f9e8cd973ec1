/*
 * Feeds one online danmu line. getInfo fills the room_online_danmu format with nick, goods name
 * and count, in that order. getUserHead asks for the icon resized to 100.
 */
package com.branebex.kuoquan.lantaren.bean;

import com.branebex.kuoquan.R;

import app.util.AppUtils;

import app.config2.ConfigUtils;

public class RoomOnlineDanmuBean {

    private String userNick;
    private String goodsName;
    private String userIcon;
    private int goodsNum;

    public String getInfo(){
        return String.format(AppUtils.getStringRes(R.string.room_online_danmu),userNick,goodsName,goodsNum);
    }

    public String getUserHead() {
        return ConfigUtils.toResizedImageUrl(userIcon, 100);
    }
}
