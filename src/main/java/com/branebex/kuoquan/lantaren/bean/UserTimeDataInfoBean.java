package com.branebex.kuoquan.lantaren.bean;

/**
 * Public fields with no checks. Values stay exactly as they were assigned.
 */
public class UserTimeDataInfoBean {
    public long createTime; // 创建时间
    public String currentRuleNo; // 该用户当前任务的编号
    public int currentTaskState; // 该用户当前任务的状态
    public int maxTaskNum; // 该用户当前最大任务人数
    public long startTime; // 任务开始时间
    public long updateTime;// 更新时间
    public int availableNum;//任务可领取人数
    public int userId; // 该用户id

}
