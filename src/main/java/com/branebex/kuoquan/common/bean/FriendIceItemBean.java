package com.branebex.kuoquan.common.bean;

/**
 * An ice-breaker entry of the emoticon_list static resource, stored by its greenDAO DAO. No field of it is read by the code yet.
 */
public class FriendIceItemBean {
}
