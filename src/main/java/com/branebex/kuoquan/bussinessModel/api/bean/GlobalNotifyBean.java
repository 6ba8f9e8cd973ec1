/*
 * Holds a globally broadcast gift notice: the goods, count, room, message text, highlight settings
 * and the two users involved. The users are stored as CacheUserSimpleInfo. Besides the accessors,
 * isDress tests whether this notice's goods type is in a set of tab goods types, read from the
 * shared PackageManager2 instance at call time. Several fields are public and also have getters
 * and setters, so both paths read and write the same value.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

import app.gift.PackageManager2;

import com.branebex.kuoquan.common.bean.GlobalItemBean;

import app.util.ColorUtils;

import java.util.Iterator;

public class GlobalNotifyBean {


    private int bagId;
    private long createTime;
    private String extend;
    private String globalNoticeMessage;
    public int globalSendType;

    private int goodsId;
    private String goodsName;
    private String goodsPic;
    private int goodsType;
    public int goodsWorth;
    private boolean hidden;
    private int noticeType;
    private int num;
    private int roomId;
    /**
     * The users are kept as cached simple profiles; call CacheUserSimpleInfo.toUserInfo when a
     * full UserInfo is needed.
     */
    private CacheUserSimpleInfo toUser;
    private CacheUserSimpleInfo user;
    private String id;
    public int highLightType;
    public int highLightLevel;
    public int sceneType;

    /**
     * Collects goods-type keys from every tab whose goodsTypes hold any of the four listed codes.
     * It then returns true when this notice's goodsType equals one of the parsed entries. The list
     * is rebuilt from PackageManager2 on each call, so the answer follows the current tab set.
     */
    public boolean isDress() {
        String type = "";

        for (GlobalItemBean.TabBean vo : PackageManager2.getInstance().getTabs()) {

            // A tab's key is appended once for each listed code it holds, so a tab containing two
            // of them adds its key twice.
            for (int i : vo.goodsTypes) {
                if (i==116 || i == 118 || i == 6 || i==3){
                    type = type + vo.getGoodsTypesToKey();
                }

            }

           }

        // Keys are joined in tab order and the whole string is split on commas. Example: a
        // matching tab whose key is "6,7" gives type "6,7", and the pieces "6" and "7" parse to 6
        // and 7. A goodsType of 7 then matches on the second piece. With no matching tab, type
        // stays empty and split returns one empty piece.
        String[] goodsTypes =type.split(",");

        boolean isDress = false;
        for (String goodsTypeStr : goodsTypes) {
            int goodsTypeInt = ColorUtils.parseInt(goodsTypeStr);
            // Stops at the first match; a goodsType that equals no parsed piece leaves the result
            // false.
            if (getGoodsType() == goodsTypeInt) {
                isDress = true;
                break;
            }
        }

        return isDress;
    }
    public int getBagId() {
        return bagId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getExtend() {
        return extend;
    }

    public String getGlobalNoticeMessage() {
        return globalNoticeMessage;
    }

    public int getGlobalSendType() {
        return globalSendType;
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

    public int getGoodsWorth() {
        return goodsWorth;
    }

    public int getHighLightLevel() {
        return highLightLevel;
    }

    public int getHighLightType() {
        return highLightType;
    }

    public String getId() {
        return id;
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

    public int getSceneType() {
        return sceneType;
    }

    public CacheUserSimpleInfo getToUser() {
        return toUser;
    }

    public CacheUserSimpleInfo getUser() {
        return user;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setBagId(int bagId) {
        this.bagId = bagId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setGlobalNoticeMessage(String globalNoticeMessage) {
        this.globalNoticeMessage = globalNoticeMessage;
    }

    public void setGlobalSendType(int globalSendType) {
        this.globalSendType = globalSendType;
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

    public void setGoodsWorth(int goodsWorth) {
        this.goodsWorth = goodsWorth;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setHighLightLevel(int highLightLevel) {
        this.highLightLevel = highLightLevel;
    }

    public void setHighLightType(int highLightType) {
        this.highLightType = highLightType;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public void setToUser(CacheUserSimpleInfo toUser) {
        this.toUser = toUser;
    }

    public void setUser(CacheUserSimpleInfo user) {
        this.user = user;
    }
}
