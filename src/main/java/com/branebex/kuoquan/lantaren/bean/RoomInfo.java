/*
 * Serializable state of one room: ids, names, pictures, counters, welcome texts, display flags,
 * mic layout, tags, owner info and a game id, nearly all behind plain getters and setters.
 * Identity rests on roomId alone: hashCode returns it and equals compares hash codes, so copies of
 * a room with different settings still match in sets and maps. The game id is kept as a string,
 * with gameIdEnable testing for text and getRoomGameId parsing it to a long.
 */
package com.branebex.kuoquan.lantaren.bean;

import android.text.TextUtils;

import com.branebex.kuoquan.login.bean.UserInfo;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization succeeds only when the runtime objects held in currentUser, tagIds and the
 * microphone list are serializable as well.
 */
public class RoomInfo implements Serializable {


    /**
     * Fixed so serialized RoomInfo data stays readable while the class keeps this value; changing
     * it makes previously serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7060210544600464481L;

    /**
     * ROOM_LOCK equals 1, the locked value the passwordState notes give; passwordState itself is a
     * plain int and nothing in this class compares the two.
     */
    public static final int ROOM_LOCK = 1;

    public static final int ROOM_DEFAULT_NOT_SHOW = 0;  //不显示
    public static final int ROOM_DEFAULT_SHOW_TALK = 1; //显示聊天
    public static final int ROOM_DEFAULT_SHOW_WALL = 2; //显示墙

    /**
     * Room type codes are not in size order: text is 1, 1v1 is 2, codes 3 to 6 hold 6, 10, 15 and
     * 9 mics, and the 4-mic room is 8, so compare by exact value, not by range.
     */
    public static final int ROOM_TYPE_1V1 = 2; //1v1
    public static final int ROOM_TYPE_TEXT = 1; //纯语聊
    public static final int ROOM_TYPE_6MICS = 3; //6麦
    public static final int ROOM_TYPE_10MICS = 4; //10麦
    public static final int ROOM_TYPE_15MICS = 5; //15麦
    public static final int ROOM_TYPE_9MICS = 6; //9麦
    public static final int ROOM_TYPE_WAN = 7;
    public static final int ROOM_TYPE_4MICS = 8; //4麦

    /**
     * 网易云信聊天室id
     */
    private String chatRoomId;

    /**
     * 歌曲 ID
     */
    private String musicExtern;

    /**
     * 语聊 ID
     */
    private String talkExtern;
    /**
     * 房间在线人数
     */
    private int onlineNum;
    /**
     * 房间关注人数
     */
    private int roomFollowNum;
    /**
     * 0 已开放 1 已上锁
     */
    private int passwordState;
    /**
     * 当前人气数
     */
    private int surfing;

    /**
     * 当前在线用户
     */
    private int currentSurfing;
    /**
     * 房间背景图
     */
    private String roomBackground;
    /**
     * 房间描述
     */
    private String roomDesc;
    /**
     * 房间名称
     */
    private String roomName;
    /**
     * 房间 ID
     */
    private int roomId;
    /**
     * 房间密码
     */
    private String roomPassword;

    /**
     * 房间封面
     */
    private String roomPic;
    /**
     * 房间玩法简介
     */
    private String roomPlayDesc;
    /**
     * 房间类型1：纯语聊类型 2：1v1房间 3：6麦房间 4：10麦房间 5：15麦房间
     */
    private int roomType;
    /**
     * 语聊ID
     */
    private int talkId;
    /**
     * 语聊名称
     */
    private String talkName;

    /**
     * 管理员数量
     */
    private int adminCount;
    /**
     * 房间最大管理员数量
     */
    private int maxAdminNum;

    /**
     * 靓头像门牌靓号
     */
    private int doorId;

    /**
     * 房间是否显示互动
     */
    private boolean showInUser;

    /**
     * 房间默认模式1显示聊天信息0 > chatInfo默认模式2显示我说信息1 >wall
     */
    private int roomShowDataType;

    /**
     * 麦位类型1:1v1麦 2:6麦 3:10麦 4:15麦
     */
    private int microphoneType;

    /**
     * 麦位数量类型 每个麦位名称
     */

    private List<RoomMicrophoneInfoBean> roomMicrophoneInfoBeanList;

    /**
     * 靓头像墙图片最大数量
     */
    public int kqWallMaxNumber;

    /**
     * 用户ID
     */
    private int userId;
    /**
     * 当前用户在房间的状态
     */
    private boolean online;

    /**
     * 房主信息
     */
    private UserInfo currentUser;

    /**
     * 参与登录的用户ID
     */
    private int currentUserId;

    /**
     * 是否关注当前房间
     */
    private boolean follow;

    /**
     * 是否显示飞屏
     */
    private boolean showFire;

    /**
     * Read and written through isShowGif and setShowGif, whose names drop the final t.
     */
    private boolean showGift;

    private boolean showTalk;

    /**
     * 是否显示人气墙（true：显示，false：隐藏）
     */
    private boolean showWall;

    /**
     * 是否关闭消息
     */
    private boolean closeMessage;
    /**
     * Set and read only through its getter and setter; the class gives it no unit.
     */
    private long messageBanTime;

    /**
     * The welcome texts and their state codes are package-private with public setters and getters;
     * each text has its own int state beside it.
     */
    String joinWelcome;
    int joinWelcomeState;
    String followWelcome;
    int followWelcomeState;
    String microphoneUpWelcome;
    int microphoneUpWelcomeState;

    /**
     * roomTypeId is a separate field from roomType; setting one does not change the other.
     */
    public int getRoomTypeId() {
        return roomTypeId;
    }

    public void setRoomTypeId(int roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    //房间类型ID
    private int roomTypeId;


    private int hot;

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getVoiceLuckDrawSwitch() {
        return voiceLuckDrawSwitch;
    }

    public void setVoiceLuckDrawSwitch(int voiceLuckDrawSwitch) {
        this.voiceLuckDrawSwitch = voiceLuckDrawSwitch;
    }

    /**
     * Starts at 1 for a new object, unlike the other int fields, which start at 0.
     */
    private int voiceLuckDrawSwitch = 1;

    /**
     * Parses gameId as a base-10 long: "123" gives 123, while null, "" or "12a" raise an exception
     * that is printed and turned into 0, so a result of 0 cannot tell a missing id from a literal
     * "0".
     */
    public long getRoomGameId() {
        try {
            return Long.parseLong(gameId);
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * True for any non-null, non-empty gameId, including text getRoomGameId cannot parse: "abc"
     * counts as enabled here but yields 0 there.
     */
    public boolean gameIdEnable(){
        return !TextUtils.isEmpty(gameId);
    }

    /**
     * Replaces gameId, the value the two methods above read.
     */
    public void updateRoomGameId(String gameId,String from){
        this.gameId = gameId;
    }

    private String gameId;


    public int getRoomReverberationStatus() {
        return roomReverberationStatus;
    }

    public void setRoomReverberationStatus(int roomReverberationStatus) {
        this.roomReverberationStatus = roomReverberationStatus;
    }

    public int getRoomVoiceChangeStatus() {
        return roomVoiceChangeStatus;
    }

    public void setRoomVoiceChangeStatus(int roomVoiceChangeStatus) {
        this.roomVoiceChangeStatus = roomVoiceChangeStatus;
    }

    //房间混响状态 0：开启  1：关闭
    private int roomReverberationStatus;

    //房间变声特效状态 0：开启  1：关闭
    private int roomVoiceChangeStatus;

    //房间标签
    private List<Integer> tagIds;

    //房间性别
    private int sex;

    /**
     * No setter exists for chatRoomId; being private, it can be assigned only inside this class or
     * by mechanisms that write fields directly.
     */
    public String getChatRoomId() {
        return chatRoomId;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public int getRoomFollowNum() {
        return roomFollowNum;
    }

    public void setRoomFollowNum(int roomFollowNum) {
        this.roomFollowNum = roomFollowNum;
    }

    public int getPasswordState() {
        return passwordState;
    }

    public void setPasswordState(int passwordState) {
        this.passwordState = passwordState;
    }

    public int getSurfing() {
        return surfing;
    }

    public void setSurfing(int surfing) {
        this.surfing = surfing;
    }

    /**
     * surfing, currentSurfing and onlineNum are three independent counters; updating one leaves
     * the others untouched.
     */
    public int getCurrentSurfing() {
        return currentSurfing;
    }

    public void setCurrentSurfing(int currentSurfing) {
        this.currentSurfing = currentSurfing;
    }

    public String getRoomBackground() {
        return roomBackground;
    }

    public void setRoomBackground(String roomBackground) {
        this.roomBackground = roomBackground;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomPassword() {
        return roomPassword;
    }

    public void setRoomPassword(String roomPassword) {
        this.roomPassword = roomPassword;
    }

    public String getRoomPic() {
        return roomPic;
    }

    public void setRoomPic(String roomPic) {
        this.roomPic = roomPic;
    }

    public String getRoomPlayDesc() {
        return roomPlayDesc;
    }

    public void setRoomPlayDesc(String roomPlayDesc) {
        this.roomPlayDesc = roomPlayDesc;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getTalkId() {
        return talkId;
    }

    public void setTalkId(int talkId) {
        this.talkId = talkId;
    }

    public String getTalkName() {
        return talkName;
    }

    public void setTalkName(String talkName) {
        this.talkName = talkName;
    }

    public int getAdminCount() {
        return adminCount;
    }

    public void setAdminCount(int adminCount) {
        this.adminCount = adminCount;
    }

    public int getMaxAdminNum() {
        return maxAdminNum;
    }

    public void setMaxAdminNum(int maxAdminNum) {
        this.maxAdminNum = maxAdminNum;
    }

    public int getDoorId() {
        return doorId;
    }

    public void setDoorId(int doorId) {
        this.doorId = doorId;
    }

    public boolean isShowInUser() {
        return showInUser;
    }


    public void setShowInUser(boolean showInUser) {
        this.showInUser = showInUser;
    }

    public int getRoomShowDataType() {
        return roomShowDataType;
    }

    public void setRoomShowDataType(int roomShowDataType) {
        this.roomShowDataType = roomShowDataType;
    }

    public int getMicrophoneType() {
        return microphoneType;
    }

    public void setMicrophoneType(int microphoneType) {
        this.microphoneType = microphoneType;
    }

    /**
     * Returns the stored list itself and there is no setter, so callers that add or remove entries
     * change this room's list; the result is null when nothing assigned it.
     */
    public List<RoomMicrophoneInfoBean> getRoomMicrophoneInfoBeanList() {
        return roomMicrophoneInfoBeanList;
    }

    /**
     * kqWallMaxNumber is public, so it can be written directly even though no setter exists.
     */
    public int getKqWallMaxNumber() {
        return kqWallMaxNumber;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Owner accessors read and write the currentUser field; the int currentUserId is stored
     * separately and is not kept in step with currentUser.
     */
    public UserInfo getOwner() {
        return currentUser;
    }

    public void setOwner(UserInfo currentUser) {
        this.currentUser = currentUser;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isShowFire() {
        return showFire;
    }

    public void setShowFire(boolean showFire) {
        this.showFire = showFire;
    }

    public boolean isShowGif() {
        return showGift;
    }

    public void setShowGif(boolean showGift) {
        this.showGift = showGift;
    }

    public boolean isShowTalk() {
        return showTalk;
    }

    public void setShowTalk(boolean showTalk) {
        this.showTalk = showTalk;
    }

    public boolean isShowWall() {
        return showWall;
    }

    public void setShowWall(boolean showWall) {
        this.showWall = showWall;
    }

    public int getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }

    public boolean isCloseMessage() {
        return closeMessage;
    }

    public void setCloseMessage(boolean closeMessage) {
        this.closeMessage = closeMessage;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public String getNickName() {
        return nickName;
    }


    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * 房主名称
     */
    private String nickName;


    /**
     * nickName and headPic are stored on the room itself, apart from the currentUser object, so
     * they can differ from its values.
     */
    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    /**
     * 房主头像
     */
    private String headPic;

    public void setJoinWelcome(String joinWelcome) {
        this.joinWelcome = joinWelcome;
    }

    public void setJoinWelcomeState(int joinWelcomeState) {
        this.joinWelcomeState = joinWelcomeState;
    }

    public void setFollowWelcome(String followWelcome) {
        this.followWelcome = followWelcome;
    }

    public void setFollowWelcomeState(int followWelcomeState) {
        this.followWelcomeState = followWelcomeState;
    }

    public void setMicrophoneUpWelcome(String microphoneUpWelcome) {
        this.microphoneUpWelcome = microphoneUpWelcome;
    }

    public void setMicrophoneUpWelcomeState(int microphoneUpWelcomeState) {
        this.microphoneUpWelcomeState = microphoneUpWelcomeState;
    }

    public String getJoinWelcome() {
        return joinWelcome;
    }

    public int getJoinWelcomeState() {
        return joinWelcomeState;
    }

    public String getFollowWelcome() {
        return followWelcome;
    }

    public int getFollowWelcomeState() {
        return followWelcomeState;
    }

    public String getMicrophoneUpWelcome() {
        return microphoneUpWelcome;
    }

    public int getMicrophoneUpWelcomeState() {
        return microphoneUpWelcomeState;
    }

    public int getMicrophoneNum() {
        return microphoneNum;
    }

    public void setMicrophoneNum(int microphoneNum) {
        this.microphoneNum = microphoneNum;
    }

    /**
     * Separate from microphoneType and from the size of the microphone list; none of the three is
     * derived from another here.
     */
    private int microphoneNum;

    public String getMusicExtern() {
        return musicExtern;
    }

    public void setMusicExtern(String musicExtern) {
        this.musicExtern = musicExtern;
    }

    public String getTalkExtern() {
        return talkExtern;
    }

    public void setTalkExtern(String talkExtern) {
        this.talkExtern = talkExtern;
    }

    /**
     * Returns and stores the list reference itself, so edits made through either side are shared.
     */
    public List<Integer> getTagIds() {
        return tagIds;
    }

    public void setTagIds(List<Integer> tagIds) {
        this.tagIds = tagIds;
    }

    /**
     * This inner class is not static, so each instance holds a hidden reference to its enclosing
     * RoomInfo, and serializing an entry also serializes that room.
     */
    public class RoomMicrophoneInfoBean implements Serializable {
        public int microphoneIndex;
        public String microphoneName;
        public String microphonePic;
    }


    /**
     * Uses roomId as the hash, so rooms with the same id fall in the same bucket and, with equals
     * below, count as one key.
     */
    @Override
    public int hashCode() {
        return roomId;
    }

    /**
     * Compares hash codes, that is roomId: two rooms with id 101 are equal even if their names
     * differ, while 101 and 102 are not. A null argument fails the instanceof test and returns
     * false despite the annotation.
     */
    @Override
    public boolean equals(@NonNull Object obj) {
        if (obj instanceof RoomInfo) {
            return this.hashCode() == obj.hashCode();
        }
        return false;
    }

    public long getMessageBanTime() {
        return messageBanTime;
    }

    public void setMessageBanTime(long messageBanTime) {
        this.messageBanTime = messageBanTime;
    }
}
