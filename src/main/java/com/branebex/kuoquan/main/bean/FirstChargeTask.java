/*
 * Holds a charge task's amount, state flag and id. getMoney widens the int money to a long.
 */
package com.branebex.kuoquan.main.bean;

public class FirstChargeTask {
    public int money;
    public boolean state;
    public String taskId;

    public long getMoney() {
        return money;
    }

    public boolean isState() {
        return state;
    }
}
