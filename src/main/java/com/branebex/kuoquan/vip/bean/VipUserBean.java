package com.branebex.kuoquan.vip.bean;

/**
 * A member shown in the VIP members carousel (vip_subscribes reply). No field of it is read by the code yet.
 */
public class VipUserBean {
}
