/*
 * Carries system-wide IM commands as JSON under the RongCloud tag "YT:SYSTEM", each kind
 * identified by one of the int constants held in commandId. Incoming text, from bytes or a String,
 * is stored whole in jsonStr, and only commandId and uuid are lifted into fields. encode and
 * toString return the stored text, so other keys are reached only by parsing the text again, as
 * SystemMicViolationMessage does with its own input. toJsonObject writes commandId alone, and the
 * Parcel path moves commandId, jsonStr and uuid in one shared order.
 */
package com.branebex.kuoquan.bussinessModel.api.message.system;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统消息的总体分类
 **/
@MessageTag(value = "YT:SYSTEM", flag = 17)
public class BaseSystemMessage extends MessageContent {

    public static final int PUSH = 100;

    //本地接收到用户禁言状态下点击发送消息返回错误码600的消息
    public static final int COMMAND_VERIFY = 600;

    /**
     * 任务引导，标题，维护公告，审核皮肤提醒，小助手，下麦，自动下麦，上麦消息，H5连通，会员中心，版本检测，参数变更
     */
    public static final int COMMAND_H5MESSAGE_CHANGE = 1 << 9;
    /**
     * 用户头像审核结果
     */
    public static final int EXAMINE_AVATAR_PIC = 301;
    /**
     * 认证图
     */
    public static final int VERIFY_IMG_IM = 302;
    /**
     * 房间背景图审核通过（不通过）
     */
    public static final int EXAMINE_ROOM_BG = 304;

    /**
     * 麦位背景图审核结果
     */
    public static final int EXAMINE_ROOM_PIC_MESSAGE = 305;


    /**
     * 用户资料卡背景图审核通过（不通过）
     */
    public static final int EXAMINE_USER_DETAIL_BG = 309;

    /**
     * 麦上用户出现违规，系统通知房间号,麦位号
     */
    public static final int COMMAND_MIC_VIOLATION = 308;


    public static final int ROLL_RESULT_GLOBAL_NOTIFY = 40001; //高等级转盘中奖全局通知

    public static final int USER_DETAIL_RECEIVE_GIFT = 30001;//收到礼物的时候，礼物数量刷新（前台可弹窗礼物发送成功）

    public static final int REFRESH_USER_BALANCE = 30003;// 刷新用户余额

    public static final int GLOBAL_NOTIFICATION = 30002; //购买指定ID的礼物时使用，全局通知


    public static final int FIRST_RECHARGE_FINISH = 30004; // 累充首冲完成

    public static final int FIRST_DAY_RECHARGE_FINISH = 30005; // 累首日充完成

    public static final int FIRST_WEEK_RECHARGE_FINISH = 30006; // 累首周完成

    public static final int SHOPING_QUOTA_GIFT_SHOP = 30008; // 购买限定道具后，推礼物商城给普通用户

    public static final int VOICE_HORN_MESSAGE = 110003;  // 喇叭
    public static final int DEL_HORN_MESSAGE = 110004;  // 删除喇叭

    public static final int CONFESSION_GIFT_VERIFY_RESULT_CHAT = 120001; // 表白礼物审核通知收发方赠送者

    public static final int CONFESSION_GIFT_VERIFY_RESULT_ROOM = 110002; // 表白房间通知

    //会员后台赠送到账户成功信息
    public static final int MEMBERSHIP_SEND_VIP_SUCCESS_MESSAGE = 701;
    public static final int MEMBERSHIP_OPEN_SUCCESS_MESSAGE = 140001;

    /**
     * Same value, 10001, as BaseChatMessage.COMMAND_FRIEND_RELATION_CHANGE; ids are distinct
     * within this class but not across message types.
     */
    public static final int FRIEND_STATE_CHANGE = 10001;//好友在线状态刷新

    public static final int COMMAND_USER_BAN = 10;//针对用户的封禁

    public static final int COMMAND_TASK_RED_DOT_TIPS = 10000; // 任务红点通知

    public static final int COMMAND_USER_ACCEPT = 10005;  // 添加好友
    public static final int COMMAND_CANCEL_INVITATION = 10006;  // 取消邀请
    public static final int COMMAND_BE_OVERDUE = 10007;  // 角色过期
    public static final int COMMAND_ROOM_RANDOM_INVITE = 101;  // 随机匹配房间
    public static final int COMMAND_FRIEND_MIC = 103; // 好友在麦
    public static final int COMMAND_ACTIVE_STATE_CHANGE = 10008;  // 好友密友状态变更
    public static final int COMMAND_CONNECT_INVITE_NEW_USER = 10009;  // 连麦状态变更
    public static final int COMMAND_CONNECT_INVITE = 10004;  // 连麦邀请
    public static final int COMMAND_CONNECT_EVEN_WHEAT = 10010;  // 连麦成功
    public static final int COMMAND_FRIEND_ONLINE = 10011;  // 好友上下线通知
    /**
     * 60001 also appears as BaseRoomMessage.COMMAND_NEW_ROOM_SKY.
     */
    public static final int COMMAND_NEW_ROOM_SKY = 60001; // 新游戏,点击广播消息
    public static final int MATCH_ROOM_SUCCESS = 20001; // 随机匹配房间成功
    public static final int MATCH_ROOM_TIME_OUT = 20002; // 随机匹配房间超时
    public static final int RELOAD_DEVICE_FINGER_160001 = 160001;  // 重新上报设备指纹（网关上报异常服务端下发参数）
    public static final int COMMAND_SWITCH_IM_SDK = 150001;  // 动态切换IM SDK
    public static final int COMMAND_CONTRACT_ACCEPT   = 50001;  // 接受合约通知
    /**
     * 50003 and 50004 match BaseRoomMessage.COMMAND_CONTRACT_DELETE and COMMAND_CONTRACT_CHANGE.
     */
    public static final int COMMAND_CONTRACT_DELETE = 50003;  // 删除合约通知
    public static final int COMMAND_CONTRACT_CHANGE = 50004;  // 合约关系变更


    /**
     * Only these two keys are read by the parsing constructors; toJsonObject writes just the
     * first.
     */
    private static final String KEY_COMMAND_ID = "commandId";
    private static final String KEY_UUID = "uuid";
    public int commandId;
    /**
     * Raw payload text; null after the no-arg constructor until assigned, and encode calls
     * getBytes on it.
     */
    public String jsonStr;
    public String uuid;

    public BaseSystemMessage() {

    }

    /**
     * Builds a new object holding only commandId, so uuid and every other key in jsonStr are left
     * out; jsonStr itself is not updated.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_COMMAND_ID, commandId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored text rather than a serialization of the fields, so changing commandId
     * alone does not change the bytes sent.
     */
    @Override
    public byte[] encode() {
        return jsonStr.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The order commandId, jsonStr, uuid must match the reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, Integer.valueOf(commandId));
        ParcelUtils.writeToParcel(dest, jsonStr);
        ParcelUtils.writeToParcel(dest, uuid);

    }

    /**
     * Parses the given text; a missing key leaves commandId at 0 or uuid null, and malformed JSON
     * is caught, so the object still exists with jsonStr holding the text. Example:
     * {"commandId":301} sets commandId to EXAMINE_AVATAR_PIC.
     */
    public BaseSystemMessage(String jsonStr) {
        this.jsonStr = jsonStr;
        try {
            JSONObject jsonObject = new JSONObject(this.jsonStr);
            if (jsonObject.has(KEY_COMMAND_ID)) {
                this.commandId = jsonObject.optInt(KEY_COMMAND_ID);
            }
            if (jsonObject.has(KEY_UUID)) {
                this.uuid = jsonObject.optString(KEY_UUID);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing as the String constructor, after decoding the bytes as UTF-8, the charset
     * encode uses.
     */
    public BaseSystemMessage(byte[] data) {
        jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(KEY_COMMAND_ID)) {
                this.commandId = jsonObject.optInt(KEY_COMMAND_ID);
            }
            if (jsonObject.has(KEY_UUID)) {
                this.uuid = jsonObject.optString(KEY_UUID);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads one int then two strings, the order in which writeToParcel wrote them.
     */
    public BaseSystemMessage(Parcel in) {
        commandId = ParcelUtils.readIntFromParcel(in);
        jsonStr = ParcelUtils.readFromParcel(in);
        uuid = ParcelUtils.readFromParcel(in);

    }

    @Override
    public String toString() {
        return jsonStr;
    }

    /**
     * Android uses this to rebuild the message from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<BaseSystemMessage> CREATOR = new Parcelable.Creator<BaseSystemMessage>() {

        @Override
        public BaseSystemMessage[] newArray(int size) {
            return new BaseSystemMessage[size];
        }

        @Override
        public BaseSystemMessage createFromParcel(Parcel source) {
            return new BaseSystemMessage(source);
        }
    };
}
