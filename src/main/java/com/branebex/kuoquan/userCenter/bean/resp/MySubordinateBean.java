package com.branebex.kuoquan.userCenter.bean.resp;

/**
 * The invited users of the user (subordinate reply). No field of it is read by the code yet.
 */
public class MySubordinateBean {
}
