package com.branebex.kuoquan.common.bean;

public class FriendIceItemBean {
}
