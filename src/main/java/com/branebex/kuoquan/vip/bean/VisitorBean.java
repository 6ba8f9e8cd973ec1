package com.branebex.kuoquan.vip.bean;

import com.branebex.kuoquan.login.bean.UserLevelBean;
import java.util.List;

/**
 * One visitor of a profile in the visitor list: who visited (avatar, name, sex, birthday, city,
 * online state, room, contract, VIP and levels, whether the visit was hidden), when, how (visitType)
 * and how many times in all. selection marks a row the viewer has not seen yet.
 */
public class VisitorBean {
    private int userId;
    private String nickName;
    private String headPic;
    private int sex;
    private long birthday;
    private String city;
    private boolean online;
    private int roomId;
    private String contractType;
    private boolean vipState;
    private boolean accessHidden;
    private List<UserLevelBean> levelList;
    private long visitTime;
    private int visitType;
    private int totalTimes;
    private boolean selection;

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getSex() {
        return sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public boolean isOnline() {
        return online;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getContractType() {
        return contractType;
    }

    public boolean isVipState() {
        return vipState;
    }

    public boolean isAccessHidden() {
        return accessHidden;
    }

    public List<UserLevelBean> getLevelList() {
        return levelList;
    }

    public long getVisitTime() {
        return visitTime;
    }

    public int getVisitType() {
        return visitType;
    }

    public int getTotalTimes() {
        return totalTimes;
    }

    public boolean isSelection() {
        return selection;
    }

    public void setSelection(boolean selection) {
        this.selection = selection;
    }
}
