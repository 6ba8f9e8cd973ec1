/*
 * Holds a task's id and group id as strings, plus an int state code.
 */
package com.branebex.kuoquan.main.bean;

/**
 * 任务的领取状态
 */
public class UserTaskInfoBean {

    public String id;
    public String groupId;
    public int state;
}
