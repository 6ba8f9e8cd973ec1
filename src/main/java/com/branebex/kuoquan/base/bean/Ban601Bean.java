/*
 * Adapts a ban response to BanInfo: ban time is always 0, expiry is the response timestamp, and a
 * missing reason becomes an empty string.
 */
package com.branebex.kuoquan.base.bean;

import android.text.TextUtils;

import app.ban.BanInfo;

public class Ban601Bean extends BaseBean<Long> implements BanInfo {

    String reason;

    @Override
    public long getBanTime() {
        return 0;
    }

    @Override
    public String getBanReason() {
        return TextUtils.isEmpty(reason) ? "" : reason;
    }

    @Override
    public long getBanExpireTime() {
        return timestamp;
    }
}
