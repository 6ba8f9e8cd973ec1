/*
 * Text view for a user's extra profile line. It hands itself and a UserInfo to the UI config from
 * AppConfigHolder, which fills the text. A UserDetailBean, or the user built by
 * UserInfo.buildSelf(), is first turned into a UserInfo, so every caller shares one rendering
 * path.
 */
package com.branebex.kuoquan.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.AppConfigHolder;

/**
 * 显示用户个人信息中的扩展信息
 */
public class UserInfoExtraView extends AppCompatTextView {
    public UserInfoExtraView(@NonNull Context context) {
        super(context);
    }

    public UserInfoExtraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserInfoExtraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showSelfInfo() {
        setUserInfoExtra(UserInfo.buildSelf());
    }

    public void setUserInfoExtra(UserInfo userInfo) {
        AppConfigHolder.getInstance().getUiConfig().setAgeCityText(this, userInfo);
    }

    /**
     * Uses the config's age-and-date form rather than the age-and-city form. shouldTxtGone is
     * passed on unchanged.
     */
    public void showInfo(UserInfo userInfo, boolean shouldTxtGone) {
        AppConfigHolder.getInstance().getUiConfig().setAgeAndDate(this, userInfo, shouldTxtGone);
    }

    public void setUserInfoExtra(UserDetailBean userDetail) {
        UserInfo userInfo = UserInfo.buildUserDetail(userDetail);
        setUserInfoExtra(userInfo);
    }


}
