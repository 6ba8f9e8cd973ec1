package com.branebex.kuoquan.lantaren.bean.resp;

/**
 * The room and the user luck ranks, loaded by two requests and shown together.
 */
public class UserAndRoomLuckRanks {
    private RoomLuckRanksInfoBean roomLuckRanksInfoBean;
    private UserLuckRanksInfoBean userLuckRanksInfoBean;

    public RoomLuckRanksInfoBean getRoomLuckRanksInfoBean() {
        return roomLuckRanksInfoBean;
    }

    public void setRoomLuckRanksInfoBean(RoomLuckRanksInfoBean roomLuckRanksInfoBean) {
        this.roomLuckRanksInfoBean = roomLuckRanksInfoBean;
    }

    public UserLuckRanksInfoBean getUserLuckRanksInfoBean() {
        return userLuckRanksInfoBean;
    }

    public void setUserLuckRanksInfoBean(UserLuckRanksInfoBean userLuckRanksInfoBean) {
        this.userLuckRanksInfoBean = userLuckRanksInfoBean;
    }
}
