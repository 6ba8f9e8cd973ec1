/*
 * Defines three task id constants and the same public money, state and taskId fields as
 * FirstChargeTask. Nothing is validated.
 */
package com.branebex.kuoquan.main.bean;

/**
 * 记录首冲状态
 */
public class FirstRechargeStateBeanRecord {

    public static final String DAYFIRSTRECHARGE = "recharge_100";
    public static final String MONTHFIRSTRECHARGE = "recharge_600";
    public static final String WEEKFIRSTRECHARGE = "recharge_3000";

    public int money;
    public boolean state;
    public String taskId;
}
