package com.branebex.kuoquan.level.bean;

/**
 * 礼物等级资源V2，levelResourceV2 的 JSON 内容
 */
public class GiftRankResourceBeanV2 {

    private String giftLevelIcon = "";
    private String giftLevelTitle = "";
    private String giftLevelShareBg = "";
    private String giftLevelBg = "";

    public String getGiftLevelIcon() {
        return giftLevelIcon;
    }

    public String getGiftLevelTitle() {
        return giftLevelTitle;
    }

    public String getGiftLevelShareBg() {
        return giftLevelShareBg;
    }

    public String getGiftLevelBg() {
        return giftLevelBg;
    }

}
