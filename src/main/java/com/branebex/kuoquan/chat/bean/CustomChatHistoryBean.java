/*
 * Holds one chat-history row for the chat list and moves it between three forms. Static factories
 * build rows created on this device, setting a message type, an item type and a send time.
 * getContentByMessageType turns a raw JSON body into a short preview string, chosen first by
 * commandId and then by inner type. The to*Message methods wrap a bean back into a BaseChatMessage
 * with a fixed commandId and the signed-in user's id. Send state, the SDK message id and the JSON
 * message id are private, so comparisons go through isMatchSendState, isMessageIdMatch and
 * isMatchJsonMessageId.
 */
package com.branebex.kuoquan.chat.bean;

import android.text.TextUtils;

import chatlist.ChatListItem;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.bussinessModel.api.bean.ChatSafeTipMessageBean;
import com.branebex.kuoquan.bussinessModel.api.message.chat.BaseChatMessage;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.AtUser;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.mapping.ConversationData;
import app.net.MessageStatus;
import app.session.SessionManager;
import app.util.AppUtils;

import app.chat.message.AddTitlePayload;
import app.chat.message.ChatMessageContent;
import app.chat.message.ChatMessageJson;
import app.chat.message.InviteRoomPayload;
import app.chat.message.MailMessage;

import user.model.ExternUserInfoParser;

import jsonutil.UserInfoJson;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements ChatListItem so the list can read content, bubble id and bubble flag from it. Because
 * it is Serializable, every field added here must itself be serializable or marked transient.
 */
public class CustomChatHistoryBean implements ChatListItem, Serializable {
    /**
     * 文本
     */
    public static final int MESSAGE_TYPE_TEXT = 1;
    /**
     * 图片
     */
    public static final int MESSAGE_TYPE_IMG = 3;
    /**
     * 语音
     */
    public static final int MESSAGE_TYPE_VOICE = 4;
    /**
     * 礼物
     */
    public static final int MESSAGE_TYPE_GIFT = 5;
    /**
     * 邀请语音房
     */
    public static final int MESSAGE_TYPE_INVITE_ROOM = 6;
    /**
     * 邀请深交
     */
    public static final int MESSAGE_TYPE_INVITE_DEPTH_FRIEND = 7;
    /**
     * 新人福利
     */
    public static final int MESSAGE_TYPE_SYSTEM_NEW_USER_GIFT = 8;
    /**
     * 系统下面 图片
     */
    public static final int MESSAGE_TYPE_SYSTEM_IMG = 9;
    /**
     * 系统下面 礼物
     */
    public static final int MESSAGE_TYPE_SYSTEM_SEND_GIFT = 10;
    /**
     * 系统下面 邮件
     */
    public static final int MESSAGE_TYPE_SYSTEM_MAIL = 11;
    /**
     * 系统下面 纯链接消息
     */
    public static final int MESSAGE_TYPE_SYSTEM_CONTENT_LINK = 12;
    /**
     * 系统下面 纯文本消息
     */
    public static final int MESSAGE_TYPE_SYSTEM_TEXT = 13;
    /**
     * 系统下面 安全提示消息
     */
    public static final int MESSAGE_TYPE_SYSTEM_SAFE_TIP = 14;


    /**
     * 分享好友
     */
    public static final int MESSAGE_TYPE_SHARE_RING_WALL = 15;
    /**
     * getChatMessageContent previews this type exactly like plain text, returning the message body
     * unchanged.
     */
    public static final int MESSAGE_TYPE_ADD_DEPTH_FRIEND = 16;
    /**
     * 撤回自己的消息
     */
    public static final int WITHDRAW_SELF = 111;
    /**
     * 被撤回了
     */
    public static final int WITHDRAW_OTHER = 222;

    public static final int ITEM_USED = 333;
    public static final int ITEM_YELLOW = 444;

    /**
     * 自定义消息自身唯一ID
     */
    private String jsonMessageId;

    /**
     * 自定义消息条目类型
     */
    public int messageItemType = -1;

    /**
     * 消息的类型
     */
    public int messageType;
    /**
     * Headline for system rows. getContent falls back to it when message is null or empty.
     */
    public String title;
    /**
     * 文本消息的内容
     */
    public String message;
    /**
     * 消息体的扩展字段
     */
    public String message_extern;
    /**
     * 发送人的id
     */
    public String sendUserId;
    /**
     * 发送消息的时间
     */
    public long sendTime;
    /**
     * 对方的id
     */
    public int toUserId;
    /**
     * 礼物id
     */
    public int giftId;

    /**
     * 礼物数量
     */
    public int giftNum;

    /**
     * 动图类型
     */
    public int gifType;

    /**
     * 语音时长
     */
    public int duration;
    /**
     * 接收方状态
     */
    public int receiveState;
    public int messageState;
    /**
     * 是否显示时间
     */
    public boolean isShowTime = false;
    /**
     * 礼物信息
     */
    public GoodsItemBean giftInfo;
    /**
     * 消息是否为文件
     */
    public boolean isFile;
    /**
     * 是否是新消息
     */
    public boolean isNewMessage;
    public int luckGoodsId;

    /**
     * Defaults to -1, which matches neither 0 nor 1, the two values that select VIP previews in
     * getContentByMessageType.
     */
    public int vipMessageType = -1;
    public String vipMessageDes;
    public int vipMessageProductType;
    public int vipMessageNum;

    /**
     * 邀请的房间信息
     */
    public RoomInfo roomInfo;

    //安全提示信息集合
    public List<ChatSafeTipMessageBean> safeMessageList;
    public int goodsTotalWorth;
    public String newUserGiftKey;

    /**
     * 链接相关字段
     */
    public String linkUrl;
    /**
     * For link rows this holds the link's label, and for mail rows the secondary heading.
     * toSystemMessage copies it into the MailMessage either way.
     */
    public String secondTitle;

    /**
     * 分享的用户id
     */
    public String share_user_id;

    //邮件信息说明
    public String secondDesc;
    public String secondUrl;
    /**
     * 背景图片
     */
    public String mailBackground;
    /**
     * 接收消息的时间
     */
    public long receiveTime;
    /**
     * 聊天气泡ID
     */
    public int chatBubbleId;
    /**
     * sdk 消息
     */
    private ConversationData sdkMessage;
    /**
     * sdk 消息id 用来判断 消息是否相同的
     */
    private String sdkMessageId;
    /**
     * sdk消息发送状态
     */
    private MessageStatus sdkMsgSendState;
    /**
     * 消息目标方
     */
    private String targetUid;

    /**
     * Own rows use item type 1. Text starts in SENT, while the image, voice, GIF and ring-wall
     * factories start in SENDING.
     */
    public static CustomChatHistoryBean createSelfTextMessage(String value) {//MESSAGE_TYPE_TEXT
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 1;
        bean.sendTime = System.currentTimeMillis();
        bean.message = value;
        bean.messageType = MESSAGE_TYPE_TEXT;
        bean.changeSendState(MessageStatus.SENT);
        return bean;
    }

    /**
     * Incoming rows use item type 2 and get no send state, so isMatchSendState returns true here
     * only when it is passed null.
     */
    public static CustomChatHistoryBean createOtherTextMessage(String value) { //MESSAGE_TYPE_TEXT
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 2;
        bean.sendTime = System.currentTimeMillis();
        bean.message = value;
        bean.messageType = MESSAGE_TYPE_TEXT;
        return bean;
    }


    /**
     * message carries the image reference and isFile is set. The state stays SENDING until
     * changeSendState moves it on.
     */
    public static CustomChatHistoryBean createSelfImgMessage(String value) { //MESSAGE_TYPE_IMG
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 1;
        bean.sendTime = System.currentTimeMillis();
        bean.message = value;
        bean.isFile = true;
        bean.messageType = MESSAGE_TYPE_IMG;
        bean.changeSendState(MessageStatus.SENDING);
        return bean;
    }

    /**
     * duration is stored exactly as passed, with no unit conversion.
     */
    public static CustomChatHistoryBean createSelfVoiceMessage(String value, int duration) { //MESSAGE_TYPE_VOICE
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 1;
        bean.sendTime = System.currentTimeMillis();
        bean.message = value;
        bean.isFile = true;
        bean.duration = duration;
        bean.messageType = MESSAGE_TYPE_VOICE;
        bean.changeSendState(MessageStatus.SENDING);
        return bean;
    }

    /**
     * Total worth is computed in int as giftNum times goodsPrice. For example, 3 gifts at 20 give
     * 60, and a very large product wraps around.
     */
    public static CustomChatHistoryBean createSelfGiftMessage(int giftId, int gifType, int giftNum, int goodsPrice) { //MESSAGE_TYPE_GIFT
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 1;
        bean.sendTime = System.currentTimeMillis();
        bean.giftId = giftId;
        bean.giftNum = giftNum;
        bean.gifType = gifType;
        bean.messageType = MESSAGE_TYPE_GIFT;
        bean.goodsTotalWorth = giftNum * goodsPrice;
        bean.changeSendState(MessageStatus.SENT);
        return bean;
    }

    /**
     * The room is kept by reference, and toInviteRoomMessage later reads this same object.
     */
    public static CustomChatHistoryBean createSelfInviteRoomMessage(RoomInfo room) { //MESSAGE_TYPE_INVITE_ROOM
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 1;
        bean.sendTime = System.currentTimeMillis();
        bean.roomInfo = room;
        bean.messageType = MESSAGE_TYPE_INVITE_ROOM;
        bean.changeSendState(MessageStatus.SENT);
        return bean;
    }

    /**
     * Gets no send state. The text is resolved from resources at creation time, so a later locale
     * change does not alter it.
     */
    public static CustomChatHistoryBean createSelfInviteDepthFriend() { //MESSAGE_TYPE_INVITE_DEPTH_FRIEND
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 1;
        bean.sendTime = System.currentTimeMillis();
        bean.message = AppUtils.getStringRes(R.string.depth_friend_invite);
        bean.messageType = MESSAGE_TYPE_INVITE_DEPTH_FRIEND;
        return bean;
    }

    /**
     * Incoming counterpart of the invite above, with item type 2 and the same resource text.
     */
    public static CustomChatHistoryBean createOtherInviteDepthFriend() {//MESSAGE_TYPE_INVITE_DEPTH_FRIEND
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 2;
        bean.sendTime = System.currentTimeMillis();
        bean.message = AppUtils.getStringRes(R.string.depth_friend_invite);
        bean.messageType = MESSAGE_TYPE_INVITE_DEPTH_FRIEND;
        return bean;
    }

    /**
     * Typed as plain text. Only a non-zero gifType tells it apart from createSelfTextMessage.
     */
    public static CustomChatHistoryBean createSelfGifMessage(String value, int gifType) {
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 1;
        bean.sendTime = System.currentTimeMillis();
        bean.message = value;
        bean.gifType = gifType;
        bean.messageType = MESSAGE_TYPE_TEXT;
        bean.changeSendState(MessageStatus.SENDING);
        return bean;
    }

    /**
     * A null info throws at the share_user_id assignment, which sits outside the try block.
     */
    public static CustomChatHistoryBean createShareRingWallMessage(UserInfo info) { //MESSAGE_TYPE_SHARE_RING_WALL
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 1;
        bean.sendTime = System.currentTimeMillis();
        try {
            // 扩展字段保存自己和被分享用户的信息
            JSONArray array = new JSONArray();
            // Order matters: index 0 is the sender's own user info and index 1 is the shared user.
            array.put(UserInfoJson.toJson(UserInfo.buildSelf()));
            array.put(UserInfoJson.toJson(info));
            bean.message_extern = array.toString();
        } catch (Throwable throwable) {

        }
        // The visible text is the generic unsupported-type string, and the real payload lives in
        // message_extern. If the JSON step threw, message_extern stays null.
        bean.message = AppUtils.getStringRes(R.string.no_support_message_type);
        bean.messageType = MESSAGE_TYPE_SHARE_RING_WALL;
        bean.share_user_id = "" + info.getUserId();
        bean.changeSendState(MessageStatus.SENDING);
        return bean;
    }

    /**
     * Item type 3, with sendTime taken from the caller's timestamp rather than the clock. id
     * becomes the SDK message id, which isMessageIdMatch and toSystemMessage both rely on.
     */
    public static CustomChatHistoryBean createSystemMailMessage(String id, String title, String message, String url, String secondTitle, String secondDesc, String secondUrl, String mailBackground, long timestamp) {
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 3;
        bean.messageType = MESSAGE_TYPE_SYSTEM_MAIL;
        bean.sendTime = timestamp;
        bean.title = title;
        bean.message = message;
        bean.linkUrl = url;
        bean.setSdkMessageId(id);
        bean.secondTitle = secondTitle;
        bean.mailBackground = mailBackground;
        bean.secondDesc = secondDesc;
        bean.secondUrl = secondUrl;
        return bean;
    }

    /**
     * Uses item type 2 even though it is a system row. title holds the headline and secondTitle
     * the link label.
     */
    public static CustomChatHistoryBean createSystemLinkMessage(String id, String title, String linkTitle, String linkUrl, long timestamp) {
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 2;
        bean.messageType = MESSAGE_TYPE_SYSTEM_CONTENT_LINK;
        bean.sendTime = timestamp;
        bean.title = title;
        bean.setSdkMessageId(id);
        bean.secondTitle = linkTitle;
        bean.linkUrl = linkUrl;
        return bean;
    }

    /**
     * System text row with item type 2. The caller's id and timestamp are stored for matching and
     * ordering.
     */
    public static CustomChatHistoryBean createSystemTextMessage(String id, String text, long timestamp) {
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 2;
        bean.messageType = MESSAGE_TYPE_SYSTEM_TEXT;
        bean.setSdkMessageId(id);
        bean.sendTime = timestamp;
        bean.message = text;
        return bean;
    }

    /**
     * Local notice with item type 3 and message type TEXT. It gets no SDK id, so isMessageIdMatch
     * returns false for any argument.
     */
    public static CustomChatHistoryBean createSystemMessage(String message) {
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 3;
        bean.messageType = MESSAGE_TYPE_TEXT;
        bean.sendTime = System.currentTimeMillis();
        bean.message = message;
        return bean;
    }

    /**
     * Despite the shared name, this overload produces a system image row, carrying an id, a title
     * and a link.
     */
    public static CustomChatHistoryBean createSystemMessage(String id, String title, String message, String linkUrl, long timestamp) {
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 3;
        bean.messageType = MESSAGE_TYPE_SYSTEM_IMG;
        bean.sendTime = timestamp;
        bean.title = title;
        bean.setSdkMessageId(id);
        bean.message = message;
        bean.linkUrl = linkUrl;
        return bean;
    }

    /**
     * Parses bodyJson once to read commandId and message_extern, then switches on commandId. Some
     * cases re-parse the same body with payload classes. Any unknown or unparsable command ends at
     * the generic unsupported-type text. isSelf swaps several previews for fixed first-person
     * Chinese strings.
     */
    public static String getContentByMessageType(String bodyJson, boolean isSelf) {

        // A null or empty body gives an empty string, not the unsupported text.
        if (TextUtils.isEmpty(bodyJson)) {
            return "";
        }

        // getInt throws when commandId is missing, which also skips reading message_extern.
        // commandID then stays 0, which matches no case.
        int commandID = 0;
        String msgExtern = "";
        try {
            JSONObject json = new JSONObject(bodyJson);
            commandID = json.getInt("commandId");
            if (json.has("message_extern")) {
                msgExtern = json.getString("message_extern");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        switch (commandID) {
            // Assistant messages are previewed by their inner messageType, not by commandId.
            case 512: { // 小助手消息
                MailMessage mailMessage = new MailMessage(bodyJson);
                String nouUserStr = "";
                switch (mailMessage.messageType) {
                    case CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_IMG:
                        // Uses the title, or the generic picture text when the title is empty.
                        nouUserStr = TextUtils.isEmpty(mailMessage.title) ? AppUtils.getStringRes(R.string.chat_desc_pic) : mailMessage.title;
                        break;
                    case CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_TEXT:
                        // Text containing an HTML anchor end tag is replaced by the generic
                        // assistant text, so markup never reaches the preview.
                        nouUserStr = mailMessage.message.contains("</a>") ? AppUtils.getStringRes(R.string.helper_come_message) : mailMessage.message;
                        break;
                    case CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_MAIL:
                        nouUserStr = AppUtils.getStringRes(R.string.helper_come_mail);
                        break;
                    case CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_CONTENT_LINK:
                        nouUserStr = mailMessage.title;
                        break;
                    default:
                        nouUserStr = AppUtils.getStringRes(R.string.no_support_message_type);
                        break;

                }
                return nouUserStr;
            }
            case 5: { // 安全提示
                return AppUtils.getStringRes(R.string.safe_tip);
            }

            case 4: { // 撤回
                return AppUtils.getStringRes(R.string.other_withdraw_message);
            }
            // The checks run in a fixed order: no extern user, then VIP type, then gifType. For
            // example, vipMessageType 1 with gifType 3 still yields the VIP-send text.
            case 1: { // 聊天消息
                ChatMessageContent self = new ChatMessageContent(bodyJson);
                ExternUserInfoParser extern = new ExternUserInfoParser(bodyJson);
                UserInfo friendInfo = extern.userInfo;

                // Without extern user info, sex is passed as 0, which makes the new-user-gift
                // preview use the female label.
                if (null == friendInfo) {
                    return getChatMessageContent(msgExtern, self.messageType, 0, self.message, isSelf);
                }
                if (extern.vipMessageType == 0) {
                    return AppUtils.getStringRes(R.string.chat_desc_vip_pay);
                }
                if (extern.vipMessageType == 1) {
                    return AppUtils.getStringRes(R.string.chat_desc_vip_send);
                }
                // gifType 1, 2 and 4 give the face text and 3 gives the topic text. Only 0 reaches
                // normal content; any other value breaks out to the unsupported text.
                if (extern.userInfo.getGifType() == 1 || extern.userInfo.getGifType() == 2 || extern.userInfo.getGifType() == 4) {
                    return AppUtils.getStringRes(R.string.chat_desc_face);
                }
                if (extern.userInfo.getGifType() == 3) {
                    return AppUtils.getStringRes(R.string.chat_desc_topic);
                }

                if (extern.userInfo.getGifType() == 0) {
                    return getChatMessageContent(msgExtern, self.messageType, extern.userInfo.getSex(), self.message, isSelf);
                }


                // Reached only when gifType matched none of 0 to 4.
                break;
            }

            // Command ids 2 and 30001 share one gift preview.
            case 2:
            case 30001: { // 送礼消息
                String msgIntro = "";
                int goodsType = 0;

                try {
                    JSONObject json = new JSONObject(bodyJson);
                    // The top-level goodsType is read first, and sendGoodsInfo.goodsType overrides
                    // it when present. For example, 2 at the top and 5 inside gives 5.
                    if (json.has("goodsType")) {
                        goodsType = json.optInt("goodsType");
                    }
                    if (json.has("sendGoodsInfo")) {
                        JSONObject jobb = json.optJSONObject("sendGoodsInfo");
                        if (jobb.has("goodsType")) {
                            goodsType = jobb.optInt("goodsType");
                        }
                    }
                    // A positive goodsType with a matching key takes the dress path. Others fall
                    // through to the plain gift text below.
                    if (goodsType > 0 && AppUtils.hasMatchingGoodsTypeKey(goodsType)) {
                        if (isSelf) {
                            return "赠送了装扮";
                        }
                        // An empty message_extern means "赠送", otherwise "收到". The word is inserted
                        // after the first character of the resource text.
                        if (TextUtils.isEmpty(msgExtern)) {
                            msgIntro = "赠送";
                        } else {
                            msgIntro = "收到";
                        }
                        return new StringBuffer(AppUtils.getStringRes(R.string.chat_desc_dress)).insert(1, msgIntro).toString();
                    }
                } catch (Throwable throwable) {

                }

                // Fallback gift preview, also reached when the body fails to parse.
                if (TextUtils.isEmpty(msgExtern)) {
                    msgIntro = "赠送";
                } else {
                    msgIntro = "收到";
                }
                // The builder is created before the self check, but own messages return the fixed
                // string instead.
                StringBuilder builder = new StringBuilder(AppUtils.getStringRes(R.string.chat_desc_gift));
                if (isSelf) {
                    return "赠送了礼物";
                }
                return builder.insert(1, msgIntro).toString();
            }
            case 100: { // 邀请进入语音房
                return AppUtils.getStringRes(R.string.room_invite);
            }
            case 10003: { // 新人福利
                return AppUtils.getStringRes(R.string.new_user_gift);
            }
            // Formats the title notice with the sender's nickname, or "TA" when the body has no
            // extern user.
            case 10002: { // 添加头衔
                AddTitlePayload titlePayLoad = new AddTitlePayload(bodyJson);
                ExternUserInfoParser extern = new ExternUserInfoParser(bodyJson);
                if (null == extern.userInfo) {
                    return String.format(AppUtils.getStringRes(R.string.add_title_message), "TA", titlePayLoad.title);
                } else {
                    return String.format(AppUtils.getStringRes(R.string.add_title_message), extern.userInfo.getNickName(), titlePayLoad.title);
                }
            }
        }
        // Every command id without its own case ends here.
        return AppUtils.getStringRes(R.string.no_support_message_type);
    }

    /**
     * Maps a chat messageType to preview text. For gifts, message is re-parsed as JSON, and
     * non-JSON content falls back to the plain gift text. Unknown types return the unsupported
     * text.
     */
    private static String getChatMessageContent(String msgExtern, int messageType, int sex, String message, boolean isSelf) {
        switch (messageType) {
            case MESSAGE_TYPE_TEXT:
            case MESSAGE_TYPE_ADD_DEPTH_FRIEND: {
                return message;
            }
            case MESSAGE_TYPE_SHARE_RING_WALL: {
                if (isSelf) {
                    return "分享了一个好友";
                }
                // Formatted with no arguments, so the resource text is returned after only escape
                // processing such as %% becoming %.
                return String.format(AppUtils.getStringRes(R.string.chat_desc_ring_wall));
            }
            case MESSAGE_TYPE_IMG: {
                if (isSelf) {
                    return "给你发送了一张图片";
                } else {
                    return AppUtils.getStringRes(R.string.chat_desc_pic);
                }
            }
            case MESSAGE_TYPE_VOICE: {
                if (isSelf) {
                    return "给你发送了一条语音";
                } else {
                    return AppUtils.getStringRes(R.string.chat_desc_voice);
                }
            }
            // Same goodsType lookup as the gift command: the nested sendGoodsInfo value overrides
            // the top-level one.
            case MESSAGE_TYPE_GIFT: {
                int goodsType = 0;
                String msgIntro = "";
                try {
                    JSONObject json = new JSONObject(message);
                    if (json.has("goodsType")) {
                        goodsType = json.optInt("goodsType");
                    }
                    if (json.has("sendGoodsInfo")) {
                        JSONObject jobb = json.optJSONObject("sendGoodsInfo");
                        if (jobb.has("goodsType")) {
                            goodsType = jobb.optInt("goodsType");
                        }
                    }
                    if (goodsType > 0 && AppUtils.hasMatchingGoodsTypeKey(goodsType)) {
                        if (isSelf) {
                            return "赠送了装扮";
                        }
                        if (TextUtils.isEmpty(msgExtern)) {
                            msgIntro = "赠送";
                        } else {
                            msgIntro = "收到";
                        }
                        return new StringBuffer(AppUtils.getStringRes(R.string.chat_desc_dress)).insert(1, msgIntro).toString();
                    } else if (goodsType > 0 && AppUtils.hasMatchingGoodsTypeKey(goodsType)) {
                        if (isSelf) {
                            return "赠送了装扮";
                        }
                        return AppUtils.getStringRes(R.string.chat_desc_dress);
                    }
                } catch (Throwable throwable) {

                }
                if (isSelf) {
                    return "赠送了礼物";
                }
                return AppUtils.getStringRes(R.string.chat_desc_gift);
            }
            case MESSAGE_TYPE_INVITE_ROOM: {
                return AppUtils.getStringRes(R.string.invite_join_voice_room_desc);
            }
            case MESSAGE_TYPE_INVITE_DEPTH_FRIEND: {
                return AppUtils.getStringRes(R.string.i_want_add_depth_friend_tip);
            }
            case MESSAGE_TYPE_SYSTEM_NEW_USER_GIFT: {
                // sex 1 selects the male label. Any other value, including 0 for a missing user,
                // selects the female label.
                int resId = R.string.text_screening_female;
                if (sex == 1) {
                    resId = R.string.text_screening_male;
                }
                String gender = AppUtils.getStringRes(resId);
                return String.format(AppUtils.getStringRes(R.string.new_user_gift_tip), gender);
            }
            default:
                break;
        }
        return AppUtils.getStringRes(R.string.no_support_message_type);
    }

    /**
     * Empty message falls back to title. For example, a system link row with only a title shows
     * that title.
     */
    @Override
    public String getContent() {
        if (TextUtils.isEmpty(message)) {
            return title;
        }
        return message;
    }

    @Override
    public List<AtUser> getAtUserList() {
        // Always null: these rows carry no mention list, so callers must handle a null return.
        return null;
    }

    public void changeSendState(MessageStatus state) {
        this.sdkMsgSendState = state;
    }

    /**
     * Compares by identity with the stored state. A bean that never had a state set matches only
     * null.
     */
    public boolean isMatchSendState(MessageStatus state) {
        return state == sdkMsgSendState;
    }

    /**
     * Both ids must be non-empty, so two empty ids never count as equal.
     */
    public boolean isMatchJsonMessageId(String messageId) {
        if (TextUtils.isEmpty(messageId)) {
            return false;
        }
        if (TextUtils.isEmpty(jsonMessageId)) {
            return false;
        }
        return jsonMessageId.equals(messageId);
    }

    /**
     * Only the argument is checked for emptiness. A bean with no stored SDK id returns false.
     */
    public boolean isMessageIdMatch(String messageId) {
        if (TextUtils.isEmpty(messageId)) {
            return false;
        }
        return messageId.equals(sdkMessageId);
    }

    /**
     * Uses commandId 1, the same id getContentByMessageType previews as a chat message. jsonStr is
     * built last, so toJson sees the header fields already filled in.
     */
    public BaseChatMessage toChatMessage() {
        BaseChatMessage baseMessage = new BaseChatMessage();
        ChatMessageContent chatMessage = new ChatMessageContent();
        baseMessage.commandId = 1;
        // The self user id is read from the session at call time, not from sendUserId.
        baseMessage.userId = SessionManager.getInstance().getSelfUser().userId;
        baseMessage.message_extern = this.message_extern;
        chatMessage.messageType = this.messageType;
        chatMessage.messageItemType = this.messageItemType;
        chatMessage.message = this.message;
        baseMessage.jsonStr = chatMessage.toJson(baseMessage);
        return baseMessage;
    }

    /**
     * Uses commandId 100, which the preview logic maps to the room-invite text. Only roomInfo and
     * message_extern are carried over.
     */
    public BaseChatMessage toInviteRoomMessage() {
        BaseChatMessage baseMessage = new BaseChatMessage();
        InviteRoomPayload chatMessage = new InviteRoomPayload();
        baseMessage.commandId = 100;
        baseMessage.userId = SessionManager.getInstance().getSelfUser().userId;
        baseMessage.message_extern = this.message_extern;
        chatMessage.roomInfo = this.roomInfo;
        baseMessage.jsonStr = chatMessage.toJson(baseMessage);
        return baseMessage;
    }

    /**
     * Uses commandId 512. The messageId comes from the SDK id set by the system factories, and
     * message_extern is not copied.
     */
    public BaseChatMessage toSystemMessage() {
        BaseChatMessage baseMessage = new BaseChatMessage();
        MailMessage mailMessage = new MailMessage();
        baseMessage.commandId = 512;
        baseMessage.userId = SessionManager.getInstance().getSelfUser().userId;
        baseMessage.messageId = getSdkMessageId();
        mailMessage.messageType = this.messageType;
        mailMessage.messageItemType = this.messageItemType;
        mailMessage.title = this.title;
        mailMessage.message = this.message;
        mailMessage.linkUrl = this.linkUrl;

        mailMessage.secondTitle = this.secondTitle;
        mailMessage.secondDesc = this.secondDesc;
        mailMessage.secondUrl = this.secondUrl;
        mailMessage.mailBackground = this.mailBackground;
        baseMessage.jsonStr = mailMessage.toJson(baseMessage);
        return baseMessage;
    }

    /**
     * Uses commandId 2. It carries gift id, type, count and total worth, but not message.
     */
    public BaseChatMessage toGiftMessage() {
        BaseChatMessage baseMessage = new BaseChatMessage();
        ChatMessageJson chatMessage = new ChatMessageJson();
        baseMessage.commandId = 2;
        baseMessage.userId = SessionManager.getInstance().getSelfUser().userId;
        baseMessage.message_extern = this.message_extern;
        chatMessage.giftId = this.giftId;
        chatMessage.gifType = this.gifType;
        chatMessage.giftNum = this.giftNum;
        chatMessage.goodsTotalWorth = this.goodsTotalWorth;
        baseMessage.jsonStr = chatMessage.toJson(baseMessage);
        return baseMessage;
    }

    @Override
    public int getChatBubbleId() {
        return chatBubbleId;
    }

    public String getJsonMessageId() {
        return jsonMessageId;
    }

    public void setJsonMessageId(String jsonMessageId) {
        this.jsonMessageId = jsonMessageId;
    }

    /**
     * The bubble flag is the SDK message id, so rows without one yield null.
     */
    @Override
    public String getBubbleFlag() {
        return getSdkMessageId();
    }

    public String getSdkMessageId() {
        return sdkMessageId;
    }

    /**
     * The system factories set this; isMessageIdMatch and toSystemMessage read it.
     */
    public void setSdkMessageId(String sdkMessageId) {
        this.sdkMessageId = sdkMessageId;
    }

    public String getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    public ConversationData getSdkMessage() {
        return sdkMessage;
    }

    /**
     * Holds the SDK conversation object by reference alongside the parsed fields.
     */
    public void setSdkMessage(ConversationData sdkMessage) {
        this.sdkMessage = sdkMessage;
    }
}
