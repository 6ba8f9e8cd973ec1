package com.branebex.kuoquan.login.bean;

/**
 * The QQ profile as the QQ SDK's get_user_info answers it (parsed with JsonUtil); used to register
 * a new QQ user.
 */
public class QQUserInfo {
    public String nickname;
    public String gender;
    public String figureurl_qq;

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getFigureurl_qq() {
        return figureurl_qq;
    }
}
