/*
 * Reward status for one level and level type, as public fields.
 */
package com.branebex.kuoquan.userCenter.bean;

public class GoodsRewardStatusBean {
    public int level;
    public int levelType;
    public int rewardStatus;

}
