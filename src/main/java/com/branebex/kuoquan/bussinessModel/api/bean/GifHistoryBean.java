/*
 * Records one gift event: the goods sent, count, room, scene and notice type, and the sending and
 * receiving users as UserInfo objects. createTime is set from the device clock when the object is
 * constructed, and no setter exists to change it afterwards. goodsWorth and sceneType are public
 * fields with no accessors; every other field goes through getters and setters.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

import com.branebex.kuoquan.login.bean.UserInfo;

public class GifHistoryBean {
    private int bagId;//背包礼物id
    private String extend;
    private int goodsId;// 礼物id
    private String goodsName;// 礼物名称
    private String goodsPic;// 礼物图片
    private int goodsType;
    public int goodsWorth;
    /**
     * Millisecond value taken once, when the instance is created; later code can read it but
     * cannot replace it through this class.
     */
    private long createTime = System.currentTimeMillis();// 本地时
    private int num;// 数量
    private int noticeType;
    private int roomId;
    public int sceneType;

    private boolean allMic;
    /**
     * The setters store whatever references they are given, including null. user and toUser are
     * independent, so nothing ties either one to the other.
     */
    private UserInfo toUser;
    private UserInfo user;

    public int getBagId() {
        return bagId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getExtend() {
        return extend;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public int getNum() {
        return num;
    }

    public int getRoomId() {
        return roomId;
    }

    public UserInfo getToUser() {
        return toUser;
    }

    public UserInfo getUser() {
        return user;
    }

    public boolean isAllMic() {
        return allMic;
    }

    public void setAllMic(boolean allMic) {
        this.allMic = allMic;
    }

    public void setBagId(int bagId) {
        this.bagId = bagId;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setToUser(UserInfo toUser) {
        this.toUser = toUser;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
