/*
 * Holds one entry of a room's chat list and implements ChatListItem, so the list reads its
 * content, @-mentions, bubble id and bubble flag through it. The TYPE_ constants are integer codes
 * for the kinds of room notice and chat entry. No method in the class reads those codes, so type
 * and messageType accept any int. Sender, receiver, plain or styled text, count, and the extra
 * fields for roll updates, contract info, treasure goods and gift highlighting are each set on
 * their own, and no setter checks how they combine.
 */
package com.branebex.kuoquan.lantaren.bean;

import android.text.SpannableStringBuilder;

import chatlist.ChatListItem;

import com.branebex.kuoquan.common.bean.RoomRollUpdateItem;
import com.branebex.kuoquan.login.bean.UserInfo;

import app.message.GoodsHighLightMessage;
import app.message.GoodsLevelMessage;

import java.util.ArrayList;
import java.util.List;

public class RoomMessage implements ChatListItem {

    /**
     * Codes are distinct ints from 0 to 52, with 25 and 44 not assigned. They are plain ints
     * rather than an enum, so nothing catches a clash and a new code must use a value not already
     * taken.
     */
    public static final int TYPE_WELCOME = 0;
    public static final int TYPE_CHAT = 1;
    public static final int TYPE_EMOJ = 2;
    public static final int TYPE_PIC = 3;
    public static final int TYPE_LOCK_ROOM = 4;
    public static final int TYPE_FOLLOW = 5;
    public static final int TYPE_GIFT = 6;
    public static final int TYPE_FIRST_ENTER_ROOM = 7;
    public static final int TYPE_ROOM_ANNOUNCE = 8;
    public static final int TYPE_ANNOUNCE = 9;
    public static final int TYPE_CLOSE_CHAT = 10;
    public static final int TYPE_OPEN_CHAT = 11;
    public static final int TYPE_OPEN_TOPIC_CARD = 12;
    public static final int TYPE_REFUSE = 13;
    public static final int TYPE_GIFT_ALL_MICS = 14;
    public static final int TYPE_PIC_RES = 15;
    public static final int TYPE_UNLOCK_ROOM = 16;
    public static final int TYPE_ROOM_IS_LOCKED = 17;
    //连线申请提示
    public static final int TYPE_ANNOUNCE_CONTRACT_APPLY = 18;
    //连线接受提示
    public static final int TYPE_ANNOUNCE_CONTRACT_ACCEPT = 19;
    //连线拒绝提示
    public static final int TYPE_CONTRACT_APPLY_REJECT = 20;
    //房间滚动公告
    public static final int TYPE_ROLL_GLOBAL_NOTIFY = 21;
    //房间滚动公告,低版本
    public static final int TYPE_ROOM_ROLL_GLOBAL_NOTIFY_LOWER = 22;
    //房间滚动公告，高版本
    public static final int TYPE_ROOM_ROLL_GLOBAL_NOTIFY_HIGH = 23;
    public static final int TYPE_ROOM_REQUEST_FOLLOW = 24;

    public static final int TYPE_OPEN_CHANGE_VOICE = 26;
    public static final int TYPE_CLOSE_CHANGE_VOICE = 27;
    public static final int TYPE_OPEN_REVERBERATION = 28;
    public static final int TYPE_CLOSE_REVERBERATION = 29;

    //房间红包通知
    public static final int TYPE_ROOM_RED_ENVELOPES = 30;
    public static final int TYPE_LUCK_BAG = 31;
    public static final int TYPE_GLOBAL_NOTIFY_LUCK_BAG = 32;
    //通知消息：用户进房间
    public static final int TYPE_JOIN_ROOM = 33;
    //通知消息：用户贵族升级
    public static final int TYPE_NOBLE_UPGRADE = 34;
    public static final int TYPE_NOBLE_EXP_TIP = 35;

    //通知消息：用户财富等级升级
    public static final int TYPE_WEALTH_UPGRADE = 36;

    //通知消息：用户魅力等级升级
    public static final int TYPE_CHARM_UPGRADE = 37;

    //通知消息：喜刷礼物
    public static final int TYPE_GRAFFITI_GIFT = 38;

    //通知消息：喜刷榜单变化
    public static final int TYPE_GRAFFITI_NOTICE = 39;

    //幻化
    public static final int TYPE_FACE = 40;

    public static final int TYPE_MX_LOGIN = 41;
    //进场欢迎词
    public static final int TYPE_WELCOME_WORDS = 42;
    //屏蔽通知
    public static final int TYPE_MESSAGE_BAN = 43;
    //宝箱礼物
    public static final int TYPE_TREASURE_MESSAGE = 45;
    //宝箱礼物全服信息
    public static final int TYPE_TREASURE_GLOBAL_MESSAGE = 46;
    //房间滚屏消息
    public static final int TYPE_ROOM_ROLL_UPDATE = 47;
    public static final int TYPE_ROOM_SHARE_RING_WALL = 48;
    //进场高亮次数
    public static final int TYPE_ROOM_HIGH_LIGHTS_TIMES = 49;

    public static final int TYPE_ROOM_RING_WALL_MESSAGE_CHANGE = 50;
    //房间屏幕礼物通知
    public static final int TYPE_ROOM_ON_SCREEN_GIFT_NOTIFY = 51;
    //主题表白通知
    public static final int TYPE_CONFESSION_NOTIFY = 52;



    /**
     * Plain text that getContent returns for ChatListItem. spannableStringBuilder is a separate
     * styled form, and neither is built from the other in this class.
     */
    private String content;

    private SpannableStringBuilder spannableStringBuilder;
    private UserInfo sender;
    private UserInfo receiver;
    private int num;
    private int type;
    private int emojId;
    private int messageType;
    private String luckBagName;

    private List<RoomRollUpdateItem> roomRollUpdateItems;

    /**
     * Stays null until setAtUserList is called, so getAtUserList can return null.
     */
    private List<AtUser> atUserList;

    private int mxIconResource;

    private int boxGoodsId;

    /**
     * These highlight and upgrade fields are public and written directly. whereabouts is public
     * too but also has a getter and setter, and both routes reach the same field.
     */
    public GoodsHighLightMessage messageHighLight;
    public GoodsLevelMessage giftUpgradeMessage;
    public int highLightLevel;
    public int highLightType;
    public int whereabouts;

    /**
     * Returns a new, empty UserInfo when no sender is set, so callers never get null. Values
     * written to that returned object are not kept, because each call makes a new one.
     */
    public UserInfo getSender() {
        return null == sender ? new UserInfo() : sender;
    }

    /**
     * Reads the bubble id through getSender. A message with no sender therefore reports whatever a
     * default UserInfo holds instead of throwing.
     */
    @Override
    public int getChatBubbleId() {
        return getSender().getChatBubbleId();
    }

    /**
     * The bubble flag is the sender's user id as a decimal string; for example, user id 1024 gives
     * "1024".
     */
    @Override
    public String getBubbleFlag() {
        return String.valueOf(getSender().getUserId());
    }

    public List<RoomRollUpdateItem> getRoomRollUpdateItems() {
        return roomRollUpdateItems;
    }

    /**
     * Null until setContractInfo is called.
     */
    private RoomContractInfo contractInfo;

    public void setAtUserList(List<AtUser> atUserList) {
        // Copies the list, so later changes to the caller's list do not reach this message. A null
        // argument makes the ArrayList constructor throw NullPointerException.
        this.atUserList = new ArrayList<>(atUserList) ;
    }

    @Override
    public List<AtUser> getAtUserList() {
        return atUserList;
    }

    public RoomContractInfo getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(RoomContractInfo contractInfo) {
        this.contractInfo = contractInfo;
    }

    /**
     * Stores the caller's list itself rather than a copy, unlike setAtUserList. Changes the caller
     * makes after this call show through getRoomRollUpdateItems.
     */
    public void setRoomRollUpdateItems(List<RoomRollUpdateItem> roomRollUpdateItems) {
        this.roomRollUpdateItems = roomRollUpdateItems;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setSender(UserInfo sender) {
        this.sender = sender;
    }

    public UserInfo getReceiver() {
        return receiver;
    }

    public void setReceiver(UserInfo receiver) {
        this.receiver = receiver;
    }

    public String getLuckBagName() {
        return luckBagName;
    }

    public void setLuckBagName(String luckBagName) {
        this.luckBagName = luckBagName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEmojId() {
        return emojId;
    }

    public void setEmojId(int emojId) {
        this.emojId = emojId;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public SpannableStringBuilder getSpannableStringBuilder() {
        return spannableStringBuilder;
    }

    public void setSpannableStringBuilder(SpannableStringBuilder spannableStringBuilder) {
        this.spannableStringBuilder = spannableStringBuilder;
    }

    public int getBoxGoodsId() {
        return boxGoodsId;
    }

    public void setBoxGoodsId(int boxGoodsId) {
        this.boxGoodsId = boxGoodsId;
    }

    public int getWhereabouts() {
        return whereabouts;
    }

    public void setWhereabouts(int whereabouts) {
        this.whereabouts = whereabouts;
    }

    public void setMxIconResource(int mxIconResource) {
        this.mxIconResource = mxIconResource;
    }

    public int getMxIconResource() {
        return mxIconResource;
    }
}
