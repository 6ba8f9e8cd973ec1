package com.branebex.kuoquan.vip.bean;

/**
 * The visitor totals of a profile (list_user_visited_num reply). No field of it is read by the code yet.
 */
public class VisitorTotalBean {
}
