package com.branebex.kuoquan.userCenter.bean.resp;

import java.util.List;

public class MyFollowRespBean {
    private List<RoomShowInfoBean> follow;

    public List<RoomShowInfoBean> getFollow() {
        return follow;
    }

    public void setFollow(List<RoomShowInfoBean> follow) {
        this.follow = follow;
    }

    public static class RoomShowInfoBean {
        private int roomId;
        private int roomType;
        private String roomName;
        private String roomPic;
        private int userId;
        private int onlineNum;
        private int passwordState;
        private long createTime;
        private long stayTime;
        private List<Integer> tagIds;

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

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getOnlineNum() {
            return onlineNum;
        }

        public void setOnlineNum(int onlineNum) {
            this.onlineNum = onlineNum;
        }

        public int getPasswordState() {
            return passwordState;
        }

        public void setPasswordState(int passwordState) {
            this.passwordState = passwordState;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getStayTime() {
            return stayTime;
        }

        public void setStayTime(long stayTime) {
            this.stayTime = stayTime;
        }

        public List<Integer> getTagIds() {
            return tagIds;
        }

        public void setTagIds(List<Integer> tagIds) {
            this.tagIds = tagIds;
        }
    }
}
