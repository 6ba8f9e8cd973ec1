package com.branebex.kuoquan.vip.bean;

public class VipUserBean {
}
