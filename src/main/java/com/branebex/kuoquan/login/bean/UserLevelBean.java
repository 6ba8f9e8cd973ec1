package com.branebex.kuoquan.login.bean;

/**
 * 用户等级
 */

public class UserLevelBean {
    /**
     * One entry of levelList. LevelUtils selects entries by levelType.
     */
    public int level;      // 等级
    public int levelType;   // 等级类型
    public int levelScore;  // 等级成长值
    public int userId;      // 用户id
}
