package com.branebex.kuoquan.vip.bean;

/**
 * A page of profile visitors (list_visitor and related replies). No field of it is read by the code yet.
 */
public class VisitorDataBean {
}
