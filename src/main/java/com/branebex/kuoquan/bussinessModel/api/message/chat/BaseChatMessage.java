/*
 * Carries one chat-level IM command as a JSON payload for the RongCloud IM library, registered
 * under the tag "YT:IM". The byte[] and String constructors keep the raw text in jsonStr and copy
 * only commandId, userId, message_extern, messageId and uuid into public fields. encode and
 * toString hand back that same raw text, so editing the fields alone does not change what gets
 * sent. toJsonObject builds a separate object from the fields. writeToParcel, the Parcel
 * constructor and CREATOR move all six fields across a Parcel in one fixed order.
 */
package com.branebex.kuoquan.bussinessModel.api.message.chat;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "YT:IM", flag = 3)
public class BaseChatMessage extends MessageContent {


    /**
     * 普通文本消息
     */
    public static final int COMMAND_MESSAGE = 1;

    /**
     * 单人礼物(黑马礼物)
     */
    public static final int COMMAND_GIFT = 2;

    /**
     * 普通文本消息(日志上传)
     */
    public static final int COMMAND_BACK_MESSAGE = 4;

    /**
     * 敏感词检测
     */
    public static final int COMMAND_SAFE_VERIFY = 5;

    /**
     * 小助手信息
     */
    public static final int COMMAND_HELPER_MESSAGE = 1 << 10;

    /**
     * 合约轮转（合约数据更新）图片变化
     */
    public static final int COMMAND_CONTRACT_PROCESS = 1025;

    /**
     * 邀请上麦
     */
    public static final int COMMAND_INVITE_ROOM = 100;
    /**
     * 幸运礼物
     */
    public static final int COMMAND_GIFT_LUKY = 7;


    /**
     * 赠送礼物
     */
    public static final int COMMAND_GIVE_GIFTS = 1 << 11;


    /**
     * 好友关系变化
     */
    public static final int COMMAND_FRIEND_RELATION_CHANGE = 10001;

    /**
     * 系统推荐好友
     */
    public static final int COMMAND_SYSTEM_RECOMMEND_FRIEND = 10003;

    /**
     * 系统通知
     */
    public static final int COMMAND_SYSTEM_TITLE = 10002;

    /**
     * 贵族等级变化
     */
    public static final int COMMAND_NOBLE_LEVEL_CHANGE = 70002;

    /**
     * 贵族经验变化
     */
    public static final int COMMAND_NOBLE_EXP_CHANGE = 70003;

    /**
     * 与会员绑定的VIP升级赠送
     */
    public static final int COMMAND_LEVEL_ISSUED_PACKAGE = 70006;

    /**
     * 登记奖励
     */
    public static final int COMMAND_UPGRADE_REWARD = 70005;

    /**
     * 上传日志
     */
    public static final int LOG_UPLOAD = 500;


    /**
     * Key names shared by toJsonObject and both parsing constructors, so renaming one changes the
     * JSON that is both written and read.
     */
    private static final String KEY_COMMAND_ID = "commandId";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_MESSAGE_EXTERN = "message_extern";
    private static final String KEY_MESSAGE_ID = "messageId";
    private static final String KEY_UUID = "uuid";
    public int commandId;
    public int userId;
    public String message_extern;
    public String messageId;
    /**
     * Raw payload returned by encode and toString; it stays null after the no-arg constructor
     * until assigned, and encode calls getBytes on it.
     */
    public String jsonStr;
    public String uuid;

    public BaseChatMessage() {

    }

    /**
     * Builds a new object from the current fields rather than from jsonStr, so any keys in the raw
     * payload beyond these five are absent and jsonStr is left unchanged; a null string field is
     * omitted because JSONObject.put with a null value removes the key.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_COMMAND_ID, commandId);
            jsonObject.put(KEY_USER_ID, userId);
            jsonObject.put(KEY_MESSAGE_EXTERN, message_extern);
            jsonObject.put(KEY_MESSAGE_ID, messageId);
            jsonObject.put(KEY_UUID, uuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // UTF-8 matches the decoding in the byte[] constructor, so bytes produced here parse back
        // to the same text.
        return jsonStr.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order commandId, userId, message_extern, jsonStr, messageId, uuid must match the
        // reads in the Parcel constructor exactly; swapping two writes would load values into the
        // wrong fields.
        ParcelUtils.writeToParcel(dest, Integer.valueOf(commandId));
        ParcelUtils.writeToParcel(dest, Integer.valueOf(userId));
        ParcelUtils.writeToParcel(dest, message_extern);
        ParcelUtils.writeToParcel(dest, jsonStr);
        ParcelUtils.writeToParcel(dest, messageId);
        ParcelUtils.writeToParcel(dest, uuid);
    }

    /**
     * Decodes received bytes as UTF-8 and parses them; an absent key leaves its field at 0 or
     * null, and malformed JSON is caught, leaving every field at its default while jsonStr still
     * holds the text. Example: {"commandId":2,"userId":7} yields commandId 2 (COMMAND_GIFT),
     * userId 7 and null strings.
     */
    public BaseChatMessage(byte[] data) {
        jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(KEY_COMMAND_ID)) {
                this.commandId = jsonObject.optInt(KEY_COMMAND_ID);
            }
            if (jsonObject.has(KEY_USER_ID)) {
                this.userId = jsonObject.optInt(KEY_USER_ID);
            }
            if (jsonObject.has(KEY_MESSAGE_EXTERN)) {
                this.message_extern = jsonObject.optString(KEY_MESSAGE_EXTERN);
            }
            if (jsonObject.has(KEY_MESSAGE_ID)) {
                this.messageId = jsonObject.optString(KEY_MESSAGE_ID);
            }
            if (jsonObject.has(KEY_UUID)) {
                this.uuid = jsonObject.optString(KEY_UUID);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing as the byte[] constructor, starting from text the caller already has instead of
     * encoded bytes.
     */
    public BaseChatMessage(String jsonStr) {
        this.jsonStr = jsonStr;
        try {
            JSONObject jsonObject = new JSONObject(this.jsonStr);
            if (jsonObject.has(KEY_COMMAND_ID)) {
                this.commandId = jsonObject.optInt(KEY_COMMAND_ID);
            }
            if (jsonObject.has(KEY_USER_ID)) {
                this.userId = jsonObject.optInt(KEY_USER_ID);
            }
            if (jsonObject.has(KEY_MESSAGE_EXTERN)) {
                this.message_extern = jsonObject.optString(KEY_MESSAGE_EXTERN);
            }
            if (jsonObject.has(KEY_MESSAGE_ID)) {
                this.messageId = jsonObject.optString(KEY_MESSAGE_ID);
            }
            if (jsonObject.has(KEY_UUID)) {
                this.uuid = jsonObject.optString(KEY_UUID);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads back in the order writeToParcel wrote, two ints followed by four strings.
     */
    public BaseChatMessage(Parcel in) {
        commandId = ParcelUtils.readIntFromParcel(in);
        userId = ParcelUtils.readIntFromParcel(in);
        message_extern = ParcelUtils.readFromParcel(in);
        jsonStr = ParcelUtils.readFromParcel(in);
        messageId = ParcelUtils.readFromParcel(in);
        uuid = ParcelUtils.readFromParcel(in);
    }

    @Override
    public String toString() {
        return jsonStr;
    }

    public static final Parcelable.Creator<BaseChatMessage> CREATOR = new Parcelable.Creator<BaseChatMessage>() {
        @Override
        public BaseChatMessage createFromParcel(Parcel source) {
            return new BaseChatMessage(source);
        }

        @Override
        public BaseChatMessage[] newArray(int size) {
            return new BaseChatMessage[size];
        }
    };
}
