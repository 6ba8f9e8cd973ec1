package com.branebex.kuoquan.vip.bean;

import com.branebex.kuoquan.login.bean.UserLevelBean;
import java.util.List;

/**
 * The last visitor of a profile: avatar, VIP state, whether the visit was hidden, and levels.
 */
public class AccessUserBean {
    private int userId;
    private String headPic;
    private boolean vipState;
    private boolean accessHidden;
    private List<UserLevelBean> levelList;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public boolean getVipState() {
        return vipState;
    }

    public void setVipState(boolean vipState) {
        this.vipState = vipState;
    }

    public boolean getAccessHidden() {
        return accessHidden;
    }

    public void setAccessHidden(boolean accessHidden) {
        this.accessHidden = accessHidden;
    }

    public List<UserLevelBean> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<UserLevelBean> levelList) {
        this.levelList = levelList;
    }
}
