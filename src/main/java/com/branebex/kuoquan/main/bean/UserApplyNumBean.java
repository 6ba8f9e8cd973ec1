/*
 * Holds two public int counts, applied and total, with no check that one stays within the other.
 */
package com.branebex.kuoquan.main.bean;

public class UserApplyNumBean {
    public int applyNum;///报名数
    public int totalNum;///总报名数

}
