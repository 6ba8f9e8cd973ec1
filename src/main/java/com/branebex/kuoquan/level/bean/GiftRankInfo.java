/*
 * Holds one gift level's name, score and number, and unpacks its JSON resource string into four
 * display strings. The no-argument constructor sets those strings and levelName to empty but
 * leaves levelResourceV2 null. The bean constructor copies the level fields from the given bean
 * and then parses the JSON.
 */
package com.branebex.kuoquan.level.bean;

import android.text.TextUtils;

import com.branebex.kuoquan.common.bean.LevelItemBean;

import app.util.JsonUtil;

/**
 * 礼物等级
 */
public class GiftRankInfo {

    /**
     * 礼物等级名称
     */
    public String levelName;
    /**
     * 礼物等级分数
     */
    public int levelScore;
    /**
     * 礼物等级
     */
    public int level;
    /**
     * 等级资源V2（JSON）
     */
    public String levelResourceV2;

    /**
     * These four default to empty and keep that value when the resource JSON is empty or parses to
     * null.
     */
    public String giftLevelIcon = "";
    public String giftLevelShareBg = "";
    public String giftLevelTitle = "";
    public String giftLevelBg = "";

    public GiftRankInfo() {
        levelName = "";
        giftLevelIcon = "";
        giftLevelShareBg = "";
        giftLevelTitle = "";
        giftLevelBg = "";
    }

    /**
     * The bean is read directly, so it must not be null.
     */
    public GiftRankInfo(LevelItemBean.LevelContentBean bean) {
        this.levelName = bean.levelName;
        this.levelScore = bean.levelScore;
        this.level = bean.level;
        this.levelResourceV2 = bean.levelResourceV2;
        // Parsing runs only for a non-empty string, and a null parse result leaves the display
        // fields unchanged.
        if (!TextUtils.isEmpty(levelResourceV2)) {
            GiftRankResourceBeanV2 rankResourceBeanV2 = JsonUtil.fromJson(levelResourceV2, GiftRankResourceBeanV2.class);
            if (rankResourceBeanV2 != null) {
                this.giftLevelIcon = rankResourceBeanV2.getGiftLevelIcon();
                this.giftLevelTitle = rankResourceBeanV2.getGiftLevelTitle();
                this.giftLevelShareBg = rankResourceBeanV2.getGiftLevelShareBg();
                this.giftLevelBg = rankResourceBeanV2.getGiftLevelBg();
            }
        }

    }

}
