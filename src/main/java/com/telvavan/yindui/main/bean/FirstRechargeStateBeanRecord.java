/*
 * Holds one recharge task's id, completion flag and amount, plus three constant task id strings
 * that taskId can be compared against.
 */
package com.telvavan.yindui.main.bean;

public class FirstRechargeStateBeanRecord {

    public static final  String WEEKFIRSTRECHARGE="recharge_3000";

    public static final  String MONTHFIRSTRECHARGE="recharge_600";
    public static final  String DAYFIRSTRECHARGE= "recharge_100";

    public String  taskId;
    public boolean state;
    public int money;



}
