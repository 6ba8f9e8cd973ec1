/*
 * Serializable holder for one gift-wall entry: goods id, name, count, picture, type and lock
 * level, plus the related user, each read and written only through plain getters and setters.
 */
package com.branebex.kuoquan.userCenter.bean;

import com.branebex.kuoquan.login.bean.UserInfo;

import java.io.Serializable;

public class GiftWallBean implements Serializable {
    /**
     * Fixed serial version, so serialized instances stay readable across builds while the field
     * set stays compatible; changing it makes earlier serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -4986168574912663446L;
    private int goodsId;
    private String goodsName;
    private int goodsNum;
    private String goodsPic;
    private UserInfo user;
    /**
     * Held as a String here, unlike the int goodsType in GiftWallInfo, so values cannot move
     * between the two types without conversion.
     */
    private String goodsType;
    private int lockLevel;


    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public int getLockLevel() {
        return lockLevel;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setLockLevel(int lockLevel) {
        this.lockLevel = lockLevel;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
