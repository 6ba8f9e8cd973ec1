/*
 * Carries one room-level IM command as JSON under the RongCloud tag "YT:ROOM". Its command ids
 * overlap numerically with the chat message type (COMMAND_GIFT is 4 here and 2 there), so an id
 * has meaning only together with its message class. The byte[] constructor keeps the full text in
 * jsonStr and lifts out commandId, roomId and uuid; encode and toString return that text
 * unchanged. With no no-arg or String constructor, an instance comes from received bytes or from a
 * Parcel via CREATOR, and writeToParcel and the Parcel constructor share one field order.
 */
package com.branebex.kuoquan.bussinessModel.api.message.room;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MessageTag.NONE asks the IM library neither to persist nor to count these messages.
 */
@MessageTag(value = "YT:ROOM", flag = MessageTag.NONE)
public class BaseRoomMessage extends MessageContent {
    /**
     * 新游戏,点击广播消息
     */
    public static final int COMMAND_NEW_ROOM_SKY = 60001;
    /**
     * 点击礼包清除
     */
    public static final int COMMAND_NEW_ROOM_PKG_CLEAR = 60002;
    /**
     * 红包通知
     */
    public static final int COMMAND_ROOM_RED_ENVELOPES = 60003;

    /**
     * 进入房间
     */
    public static final int COMMAND_JOIN = 1;
    /**
     * 离开房间
     */
    public static final int COMMAND_OUT = 2;
    /**
     * 弹幕消息
     */
    public static final int COMMAND_MESSAGE = 3;
    /**
     * 礼物
     */
    public static final int COMMAND_GIFT = 4;
    /**
     * 麦位操作
     */
    public static final int COMMAND_MICROPHONE = 5;
    /**
     * 管理员通知
     */
    public static final int COMMAND_ADMIN = 6;
    /**
     * 用户管理
     */
    public static final int COMMAND_USER_OPERATE = 7;
    /**
     * 麦位状态
     */
    public static final int COMMAND_MICROPHONE_STATE = 8;
    /**
     * 管理员驱逐指令
     */
    public static final int COMMAND_MICROPHONE_FIRE = 9;
    /**
     * 管理员设置上麦时长指令
     */
    public static final int COMMAND_MICROPHONE_TIME = 10;

    /**
     * 连击结束指令
     */
    public static final int COMMAND_COMBO_FINISH = 21;

    /**
     * 礼物消息广播
     */
    public static final int COMMAND_GIFTS = 11;
    /**
     * 用户申请上麦
     **/
    public static final int COMMAND_MICROPHONE_APPLY = 12;
    /**
     * 房间资料修改
     **/
    public static final int COMMAND_ROOM_UPDATE_ATTR = 13;
    /**
     * 开启/关闭背景音乐
     **/
    public static final int COMMAND_MUSIC = 14;
    /**
     * 用户申请置顶
     **/
    public static final int COMMAND_TOPIC_APPLY = 15;
    /**
     * 设置置顶用户
     **/
    public static final int COMMAND_TOPIC_SELECT = 16;
    /**
     * 房间关注
     **/
    public static final int COMMAND_ROOM_FOLLOW = 19;
    /**
     * 开关房间背景音乐
     **/
    public static final int COMMAND_MUSIC_STOP = 20;

    /**
     * 麦位邀请
     **/
    public static final int COMMAND_MICROPHONE_INVITATION = 17;
    /**
     * 麦位邀请拒绝
     **/
    public static final int COMMAND_MICROPHONE_INVITATION_REFUSE = 18;


    /**
     * 拥抱动作
     **/
    public static final int COMMAND_MICROPHONE_EMBRACE = 28;
    /**
     * 幸运礼物通知
     */
    public static final int COMMAND_LUCK_BAG = 24;


    /**
     * 涂鸦特效礼物通知
     */
    public static final int COMMAND_GRAFFITI_GIFT = 25;

    /**
     * 新用户进房间通知
     */
    public static final int COMMAND_NEW_USER_LOGIN = 26;

    /**
     * 装扮赠送
     */
    public static final int COMMAND_ROOM_USER_DRESS_GIVE = 34;

    /**
     * 装扮礼物变更群公告
     */
    public static final int COMMAND_ROOM_HIGH_LIGHTS = 35;

    /**
     * 装扮礼物升级
     */
    public static final int COMMAND_ROOM_GIFT_UPGRADE = 36;
    /**
     * 用户声音卡片
     */
    public static final int COMMAND_ROOM_USER_VOICE_CARD = 110001;

    /**
     * 更换麦上用户
     */
    public static final int COMMAND_USER_UP_WALL = 30;
    public static final int COMMAND_USER_MIC_OPEN_CHANGE = 29;


    /**
     * 邀请下麦
     */
    public static final int COMMAND_USER_DOWN_WALL = 31;
    /**
     * 提交拉麦所需的礼物信息
     */
    public static final int COMMAND_USER_WALL_APPLY = 32;

    /**
     * 规则信息变化
     */
    public static final int COMMAND_USER_UPDATE_RECOMMEND_CONTENT = 33;

    /**
     * 麦位隐藏状态变更
     */
    public static final int COMMAND_MIC_HIDE_STATE_CHANGE = 23;

    /**
     * 麦位名称或图片变更
     */
    public static final int COMMAND_MIC_NAMEORIMGCHANGE = 22;

    /**
     * 房间商城购买成功通知
     */
    public static final int COMMAND_WEAR_DRESS = 30007;



    /**
     * 合约邀请
     */
    public static final int COMMAND_CONTRACT = 50005;

    /**
     * 合约拒绝
     */
    public static final int COMMAND_CONTRACT_REJECT = 50002;
    /**
     * 合约删除
     */
    public static final int COMMAND_CONTRACT_DELETE = 50003;
    /**
     * 合约状态变更
     */
    public static final int COMMAND_CONTRACT_CHANGE = 50004;

    /**
     * JSON keys read by the byte[] constructor; any other key in the payload is reachable only by
     * reparsing jsonStr.
     */
    private static final String KEY_COMMAND_ID = "commandId";
    private static final String KEY_ROOM_ID = "roomId";
    private static final String KEY_UUID = "uuid";
    public int commandId;
    /**
     * Set only when the payload has a roomId key; otherwise 0.
     */
    public int roomId;
    public String jsonStr;
    public String uuid;


    /**
     * Decodes bytes as UTF-8 and copies the three known keys when present; a missing key keeps 0
     * or null, and malformed JSON is caught, so the object is still built with jsonStr set.
     * Example: {"commandId":11,"roomId":88} gives commandId 11 (COMMAND_GIFTS), roomId 88 and a
     * null uuid.
     */
    public BaseRoomMessage(byte[] data) {
        jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // The has() guards keep defaults for absent keys, and optInt also yields 0 when the
            // value cannot be read as a number.
            if (jsonObject.has(KEY_COMMAND_ID)) {
                this.commandId = jsonObject.optInt(KEY_COMMAND_ID);
            }
            if (jsonObject.has(KEY_ROOM_ID)) {
                this.roomId = jsonObject.optInt(KEY_ROOM_ID);
            }
            if (jsonObject.has(KEY_UUID)) {
                this.uuid = jsonObject.optString(KEY_UUID);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes commandId, roomId, jsonStr, uuid, and the Parcel constructor must read in this same
     * order; Integer.valueOf boxes the ints for the ParcelUtils overload that takes an Integer.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, Integer.valueOf(commandId));
        ParcelUtils.writeToParcel(dest, Integer.valueOf(roomId));
        ParcelUtils.writeToParcel(dest, jsonStr);
        ParcelUtils.writeToParcel(dest, uuid);
    }

    /**
     * Reads two ints then two strings, matching writeToParcel; CREATOR calls this when the message
     * is unparcelled.
     */
    public BaseRoomMessage(Parcel in) {
        commandId = ParcelUtils.readIntFromParcel(in);
        roomId = ParcelUtils.readIntFromParcel(in);
        jsonStr = ParcelUtils.readFromParcel(in);
        uuid = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<BaseRoomMessage> CREATOR = new Parcelable.Creator<BaseRoomMessage>() {

        @Override
        public BaseRoomMessage[] newArray(int size) {
            return new BaseRoomMessage[size];
        }

        @Override
        public BaseRoomMessage createFromParcel(Parcel source) {
            return new BaseRoomMessage(source);
        }
    };

    /**
     * Returns the originally received text, not a serialization of the fields, so changing
     * commandId or roomId does not alter the bytes produced.
     */
    @Override
    public byte[] encode() {
        return jsonStr.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Returns the raw payload text, the same string encode turns into bytes.
     */
    @Override
    public String toString() {
        return jsonStr;
    }
}
