package com.branebex.kuoquan.common.bean;

/**
 * The per-store-channel switches in GlobalItemBean.app_channel_custom_function (JSON keyed by
 * channel name), read by the app.channel room password policies.
 */
public class ChannelConfigBean {

    public ChannelSwitch baidu;
    public ChannelSwitch douyin;
    public ChannelSwitch huawei;
    public ChannelSwitch meizu;
    public ChannelSwitch oppo;
    public ChannelSwitch samsung;
    public ChannelSwitch vivo;
    public ChannelSwitch xiaomi;
    public ChannelSwitch yingyongbao;

    public static class ChannelSwitch {
        /** Null when the server leaves it out; each policy then uses its own default. */
        public Boolean room_password_enable;
    }
}
