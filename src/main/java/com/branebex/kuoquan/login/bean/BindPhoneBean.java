/*
 * Holds account fields as public members with no methods; the wrapper-typed fields such as Long
 * and Integer stay null until assigned.
 */
package com.branebex.kuoquan.login.bean;

public class BindPhoneBean {
    public Long createTime;
    public String lastLoginSystem;
    public Long lastLoginTime;
    public String channel;
    public String registerImei;
    public Integer loginId;
    public String email;
    public Integer registerType;
    public String loginKey;
    public Integer registerAppId;
    public String lastLoginSystemVersion;
    public String registerVersion;
    public String registerIp;

}
