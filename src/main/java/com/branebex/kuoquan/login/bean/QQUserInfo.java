package com.branebex.kuoquan.login.bean;

/**
 * The QQ user profile as the QQ SDK returns it (JSON field names kept).
 */
public class QQUserInfo {
    private String nickname;
    private String gender;
    private String figureurl_qq;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFigureurl_qq() {
        return figureurl_qq;
    }

    public void setFigureurl_qq(String figureurl_qq) {
        this.figureurl_qq = figureurl_qq;
    }
}
