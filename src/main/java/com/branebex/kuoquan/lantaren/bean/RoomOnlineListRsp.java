/*
 * Describes a round of online gifts: an on/off switch, theme and all-claimed flags, the cost to
 * refresh to the next round, rule texts, and the list of gift items. Integer flags become booleans
 * by comparing them to 1. getCurrentItem picks the item marked as current. Each RoomOnlineItem
 * keeps its own countdown, and its remaining value drives both getProgress and getRemainTime.
 * countDown is the only shown method that changes that value.
 */
package com.branebex.kuoquan.lantaren.bean;

import app.gift.LabelManager;

import com.branebex.kuoquan.common.bean.LabelItemBean;

import java.util.List;
import java.util.ListIterator;

import app.config2.ConfigUtils;

public class RoomOnlineListRsp {

    /**
     * 1 开，0 关
     */
    private int onlineGiftSwitchFlag;
    private int roundConsumeBean;

    private int allGetFlag;
    private int springThemeFlag;
    private List<String> ruleCreativeList;
    private List<RoomOnlineItem> giftList;


    /**
     * Only exactly 1 enables the feature; 0, 2 or any other value reads as off. allGetInRound and
     * isNewYearTheme follow the same rule.
     */
    public boolean enable() {
        return 1 == onlineGiftSwitchFlag;
    }

    public List<String> getRuleCreativeList() {
        return ruleCreativeList;

    }

    public boolean allGetInRound() {
        return 1 == allGetFlag;
    }


    public boolean isNewYearTheme() {
        return 1 == springThemeFlag;
    }

    /**
     * A refresh is offered only when the cost is positive, so a cost of 0 or below means there is
     * no next refresh. refreshNeedBean returns that same raw number.
     */
    public boolean canRefreshNext() {
        return roundConsumeBean > 0;
    }

    public int refreshNeedBean() {
        return roundConsumeBean;
    }


    public List<RoomOnlineItem> getGiftList() {
        return giftList;
    }


    @Override
    public String toString() {
        return "RoomOnlineListRsp{" +
                "onlineGiftSwitchFlag=" + onlineGiftSwitchFlag +
                ", roundConsumeBean=" + roundConsumeBean +
                ", allGetFlag=" + allGetFlag +
                ", springThemeFlag=" + springThemeFlag +
                ", ruleCreativeList=" + ruleCreativeList +
                ", giftList=" + giftList +
                '}';
    }

    /**
     * Returns the first item whose curPositionFlag is 1, scanning in list order. It returns null
     * when the list is null, empty or has no marked item, so callers must check for null. A null
     * element in the list would throw when isCurrent is called on it.
     */
    public RoomOnlineItem getCurrentItem() {
        if (null == giftList || giftList.isEmpty())
            return null;
        for (ListIterator<RoomOnlineItem> iterator = giftList.listIterator(); iterator.hasNext(); ) {
            RoomOnlineItem next = iterator.next();
            if (next.isCurrent()) {
                return next;
            }
        }
        return null;
    }


    /**
     * One gift slot in the round. getFlag holds one of the three STATE_ codes. canGet is true only
     * for STATE_CAN_GET, while getGetFlag returns the raw code.
     */
    public static class RoomOnlineItem {
        /**
         * 0进度中，1可领奖，2已领奖
         */
        public static final int STATE_PROGRESS = 0;
        public static final int STATE_CAN_GET = 1;
        public static final int STATE_ALREADY_GET = 2;

        private String goodsIcon;
        private int userGiftId;
        private long effectiveTime;
        private long remainTime;
        private int count;
        private String goodsName;
        private String labelId;
        /**
         * 1 标记当前位置
         */
        private int curPositionFlag;
        /**
         * 0进度中，1可领奖，2已领奖
         */
        private int getFlag;
        private int getConsumeBean;

        private long configDuration;


        /**
         * Lowers remainTime by one per call and holds it at 0. Calls made after it reaches 0 leave
         * it at 0, and canCountDown then returns false.
         */
        public void countDown() {
            --remainTime;
            if (remainTime <= 0) {
                remainTime = 0;
            }
        }

        /**
         * Looks up labelId in the shared LabelManager on every call. It returns null when no label
         * matches; otherwise it returns the label icon expanded to a full image URL.
         */
        public String getLableIcon() {
            final LabelItemBean label = LabelManager.getInstance().getLabel(labelId);
            if (null != label) {
                return ConfigUtils.toFullImageUrl(label.getLabelIcon());
            }
            return null;
        }

        /**
         * Percentage of configDuration already elapsed, using integer division: configDuration 60
         * and remainTime 45 give (60-45)*100/60 = 25. A configDuration of 0 or below returns 0
         * before dividing, which avoids division by zero.
         */
        public int getProgress() {
            if (configDuration <= 0)
                return 0;
            try {
                return (int) ((configDuration - remainTime) * 100 / configDuration);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        public boolean canCountDown() {
            return remainTime > 0;
        }

        public boolean isCurrent() {
            return 1 == curPositionFlag;
        }

        public boolean canGet() {
            return 1 == getFlag;
        }

        public int getConsumeBean() {
            return getConsumeBean;
        }

        public int getGetFlag() {
            return getFlag;
        }

        public String getGiftIcon() {
            return goodsIcon;
        }

        public int getCount() {
            return count;
        }

        public int getUserGiftId() {
            return userGiftId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        /**
         * Returns the stored remainTime multiplied by 1000, so 7 becomes 7000. countDown and
         * getProgress work on the unscaled value.
         */
        public long getRemainTime() {
            return remainTime * 1000;
        }

        @Override
        public String toString() {
            return "RoomOnlineItem{" +
                    "goodsIcon='" + goodsIcon + '\'' +
                    ", userGiftId=" + userGiftId +
                    ", effectiveTime=" + effectiveTime +
                    ", remainTime=" + remainTime +
                    ", count=" + count +
                    ", goodsName='" + goodsName + '\'' +
                    ", labelId='" + labelId + '\'' +
                    ", curPositionFlag=" + curPositionFlag +
                    ", getFlag=" + getFlag +
                    ", getConsumeBean=" + getConsumeBean +
                    ", configDuration=" + configDuration +
                    '}';
        }

    }


}
