/*
 * Holds five int flags: the home, room, profile and lottery leaderboard switches, plus the
 * one-click login mode. It is the data type stored by LeaderboardSwitchBean. Each field is read
 * and written through its own getter and setter, and the class has no logic besides the defaults
 * set by the no-argument constructor.
 */
package com.branebex.kuoquan.common.bean;

public class LeaderboardSwitch {
    /**
     * 首页榜单开关
     */
    int home_leaderboard;
    /**
     * 房间内榜单开关
     */
    int room_leaderboard;
    /**
     * 个人资料--荣耀排行榜
     */
    int user_detall_leaderboard;

    /**
     * 幸运礼物抽奖  入口
     */
    int lottery_leaderboard;

    /**
     * 一键登录的模式
     */
    int one_click_login_mode;

    /**
     * Takes the five values in the same order as the fields are declared, with no range check, so
     * any int is accepted.
     */
    public LeaderboardSwitch(int home_leaderboard, int room_leaderboard, int user_detall_leaderboard,int lottery_leaderboard, int one_click_login_mode) {
        this.home_leaderboard = home_leaderboard;
        this.room_leaderboard = room_leaderboard;
        this.user_detall_leaderboard = user_detall_leaderboard;
        this.lottery_leaderboard = lottery_leaderboard;
        this.one_click_login_mode = one_click_login_mode;
    }

    /**
     * Defaults that apply when no values are supplied: the four leaderboard flags start at 1 and
     * the login mode at 0. A bare int field would otherwise start at 0 for all five.
     */
    public LeaderboardSwitch() {
        this.home_leaderboard = 1;
        this.room_leaderboard = 1;
        this.user_detall_leaderboard = 1;
        this.lottery_leaderboard = 1;
        this.one_click_login_mode = 0;
    }

    public int getHome_leaderboard() {
        return home_leaderboard;
    }

    public int getLottery_leaderboard() {
        return lottery_leaderboard;
    }

    public int getOne_click_login_mode() {
        return one_click_login_mode;
    }

    public int getRoom_leaderboard() {
        return room_leaderboard;
    }

    public int getUser_detall_leaderboard() {
        return user_detall_leaderboard;
    }

    public void setHome_leaderboard(int home_leaderboard) {
        this.home_leaderboard = home_leaderboard;
    }


    public void setLottery_leaderboard(int lottery_leaderboard) {
        this.lottery_leaderboard = lottery_leaderboard;
    }

    public void setOne_click_login_mode(int one_click_login_mode) {
        this.one_click_login_mode = one_click_login_mode;
    }

    public void setRoom_leaderboard(int room_leaderboard) {
        this.room_leaderboard = room_leaderboard;
    }

    public void setUser_detall_leaderboard(int user_detall_leaderboard) {
        this.user_detall_leaderboard = user_detall_leaderboard;
    }
}
