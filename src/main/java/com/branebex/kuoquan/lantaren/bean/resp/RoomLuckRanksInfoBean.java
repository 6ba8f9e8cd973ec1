package com.branebex.kuoquan.lantaren.bean.resp;

import java.util.List;

public class RoomLuckRanksInfoBean {
    private RoomLuckRankInfoBean roomLuckRankInfoBean;
    private List<RoomLuckRankInfoBean> rankInfoBeanList;

    public RoomLuckRankInfoBean getRoomLuckRankInfoBean() {
        return roomLuckRankInfoBean;
    }

    public void setRoomLuckRankInfoBean(RoomLuckRankInfoBean roomLuckRankInfoBean) {
        this.roomLuckRankInfoBean = roomLuckRankInfoBean;
    }

    public List<RoomLuckRankInfoBean> getRankInfoBeanList() {
        return rankInfoBeanList;
    }

    public void setRankInfoBeanList(List<RoomLuckRankInfoBean> rankInfoBeanList) {
        this.rankInfoBeanList = rankInfoBeanList;
    }

    public static class RoomLuckRankInfoBean {
        public int roomId;
        public int roomType;
        public String roomName;
        public String roomPic;
        public int score;

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public int getRoomType() {
            return roomType;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getRoomPic() {
            return roomPic;
        }

        public void setRoomPic(String roomPic) {
            this.roomPic = roomPic;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
