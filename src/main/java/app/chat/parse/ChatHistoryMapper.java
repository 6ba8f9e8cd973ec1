/*
 * Converts one ConversationData record into a CustomChatHistoryBean for chat history. The record's
 * unread count can first select one of two fixed system-message results. Otherwise the base fields
 * are copied, and the JSON text from getTargetUid is checked for a commandId 30001 goods message.
 * Failing that, the text is parsed as a BaseChatMessage whose commandId selects which payload
 * class fills the bean. Last, an unset item type is defaulted from whether the sender is the
 * session's own user.
 */
package app.chat.parse;

import android.text.TextUtils;

import app.chat.message.AddTitlePayload;
import app.chat.message.ChatMessageContent;
import app.chat.message.ChatMessageJson;
import app.chat.message.GiftToUserMessage;
import app.chat.message.InviteRoomPayload;
import app.chat.message.MailMessage;
import app.chat.message.NewUserGiftMessage;
import app.chat.message.SafeMessage;
import app.gift.GoodsManager;
import app.im.GoodsMessage;
import app.mapping.ConversationData;
import app.session.SessionManager;
import app.util.AppUtils;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.bussinessModel.api.message.chat.BaseChatMessage;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;

import user.model.ExternUserInfoParser;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatHistoryMapper {
    /**
     * The conversation getters are used as they stand: getUnreadCount gives receiveState,
     * getLastMessage gives sendUserId, getContent gives the target uid, getAvatar gives the SDK
     * message id, and getTargetUid gives the JSON body parsed below.
     */
    public static CustomChatHistoryBean toChatHistoryBean(ConversationData conversation) {
        int receiveState = conversation.getUnreadCount();
        // A value of 111 or 222 returns a bean built only by createSystemMessage from a string
        // resource, skipping every other field and all parsing.
        if (receiveState == 111) {
            return CustomChatHistoryBean.createSystemMessage(AppUtils.getStringRes(R.string.self_withdraw_message));
        } else if (receiveState == 222) {
            return CustomChatHistoryBean.createSystemMessage(AppUtils.getStringRes(R.string.other_withdraw_message));
        }
        CustomChatHistoryBean historyBean = new CustomChatHistoryBean();
        historyBean.receiveState = receiveState;
        historyBean.changeSendState(conversation.getExtra());
        historyBean.sendTime = conversation.getSortTime();
        historyBean.receiveTime = conversation.getLastMessageTime();
        historyBean.sendUserId = conversation.getLastMessage();
        historyBean.setTargetUid(conversation.getContent());
        historyBean.setSdkMessage(conversation);
        historyBean.setSdkMessageId(conversation.getAvatar());

        // 判断是否是背包商品信息
        try {
            // Any failure here is caught below, and parsing goes on along the BaseChatMessage
            // path, keeping the fields already set. Failures include text that is not a JSON
            // object, a missing commandId, or an exception from the goods lookup.
            JSONObject jsonObject = new JSONObject(conversation.getTargetUid());
            int commadId = jsonObject.getInt("commandId");
            if (commadId == 30001) {// 这是发送了背包商品的推送信息
                GoodsMessage message = new GoodsMessage(conversation.getTargetUid());
                // The early return needs both a user and a known goods entry. If userInfo is null,
                // or GoodsManager has no item for the goodsType and goodsId pair, control falls
                // through and the same text is parsed again as a BaseChatMessage.
                if (message.userInfo != null) {
                    GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(message.goodsType, message.goodsId);
                    if (goodsItemBean != null) {
                        historyBean.messageItemType = 2;
                        historyBean.message = message.userInfo.getNickName();
                        historyBean.giftInfo = goodsItemBean;
                        historyBean.giftNum = message.goodsNum;
                        // Replaces the sendUserId copied from the conversation with the goods
                        // message's user id. In this result, message holds that user's nickname
                        // rather than chat text.
                        historyBean.sendUserId = "" + message.userInfo.getUserId();
                        historyBean.messageType = 10;
                        return historyBean;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        BaseChatMessage baseChatMessage = new BaseChatMessage(conversation.getTargetUid());
        historyBean.setSdkMessageId(conversation.getAvatar());
        String jsonStr = baseChatMessage.jsonStr;
        String extern = baseChatMessage.message_extern;
        historyBean.setJsonMessageId(baseChatMessage.messageId);
        // commandId 4, 1024 and 10001 return at once, leaving message_extern unset and skipping
        // the item-type default at the end. An unlisted value keeps only the base fields and then
        // falls through to that default.
        switch (baseChatMessage.commandId) {
            case 1:
                ChatMessageContent chatMessageContent = new ChatMessageContent(jsonStr);
                historyBean.messageType = chatMessageContent.messageType;
                historyBean.messageItemType = chatMessageContent.messageItemType;
                historyBean.messageState = chatMessageContent.messageState;
                historyBean.message = chatMessageContent.content;
                try {
                    // For messageType 5 the content is itself JSON. Content that is not JSON is
                    // caught by the inner handler, so the extern parsing below still runs.
                    if (historyBean.messageType == 5) {
                        try {
                            JSONObject jsonObject = new JSONObject(chatMessageContent.content);
                            if (jsonObject.has("goodsTotalWorth")) {
                                historyBean.goodsTotalWorth = jsonObject.optInt("goodsTotalWorth");
                            }
                            if (jsonObject.has("sendGoodsInfo")) {
                                JSONObject newJsonObject= jsonObject.getJSONObject("sendGoodsInfo");
                                if (newJsonObject.has("goodsId")) {
                                    historyBean.giftId = newJsonObject.optInt("goodsId");
                                }
                                if (newJsonObject.has("goodsNum")) {
                                    historyBean.giftNum = newJsonObject.optInt("goodsNum");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // extern is parsed only when it is non-empty. Extern text that is not JSON
                    // throws into the outer catch, which leaves every extern field unset.
                    if (!TextUtils.isEmpty(extern)) {
                        JSONObject jsonObject = new JSONObject(extern);
                        if (jsonObject.has("duration")) { // 是否有音频消息
                            historyBean.duration = jsonObject.optInt("duration");
                            // A positive duration makes the content be opened as a local file
                            // path. isFile records whether that file exists at mapping time; for
                            // example, duration 3 with no file at that path gives isFile false.
                            if (historyBean.duration > 0) {
                                File audioFile = new File(chatMessageContent.content);
                                historyBean.isFile = audioFile.exists();
                            }
                        }
                        if (jsonObject.has("gifType")) {
                            historyBean.gifType = jsonObject.optInt("gifType");
                        }
                        if (jsonObject.has("chatBubbleId")) {
                            historyBean.chatBubbleId = jsonObject.optInt("chatBubbleId");
                        }
                        if (jsonObject.has("vipMessage_type")) {
                            historyBean.vipMessageType = jsonObject.optInt("vipMessage_type");
                        }
                        if (jsonObject.has("vipMessage_des")) {
                            historyBean.vipMessageDes = jsonObject.optString("vipMessage_des");
                        }
                        if (jsonObject.has("vipMessage_productType")) {
                            historyBean.vipMessageProductType = jsonObject.optInt("vipMessage_productType");
                        }
                        if (jsonObject.has("vipMessage_num")) {
                            historyBean.vipMessageNum = jsonObject.optInt("vipMessage_num");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2: // 送礼消息
                ChatMessageJson giftHistoryBean = new ChatMessageJson(jsonStr);
                // Gift messages get messageType 5, as in case 7, but messageItemType is left to
                // the default applied at the end.
                historyBean.messageType = 5;
                historyBean.giftId = giftHistoryBean.giftId;
                historyBean.giftNum = giftHistoryBean.giftNum;
                historyBean.luckGoodsId = giftHistoryBean.luckGoodsId;
                historyBean.goodsTotalWorth = giftHistoryBean.goodsTotalWorth;
                break;
            case 4:
                return historyBean;
            case 5:
                SafeMessage safeMessage = new SafeMessage(jsonStr);
                historyBean.messageItemType = 3;
                historyBean.messageType = 14;
                historyBean.safeMessageList = safeMessage.safeMessageList;
                break;
            case 7:
                GiftToUserMessage giftToUserMessage = new GiftToUserMessage(jsonStr);
                historyBean.messageType = 5;
                historyBean.messageItemType = 1;
                historyBean.giftId = giftToUserMessage.giftId;
                historyBean.giftNum = giftToUserMessage.giftNum;
                historyBean.luckGoodsId = giftToUserMessage.luckGoodsId;
                historyBean.toUserId = giftToUserMessage.toUserId;
                // For case 7 the sender is set to the session's own user id, replacing the value
                // copied from the conversation.
                historyBean.sendUserId = "" + SessionManager.getInstance().getSelfUser().userId;
                break;
            case 100:
                InviteRoomPayload inviteRoomPayload = new InviteRoomPayload(jsonStr);
                historyBean.messageType = 6;
                historyBean.roomInfo = inviteRoomPayload.roomInfo;
                break;
            case 512:
                MailMessage mailMessage = new MailMessage(jsonStr);
                historyBean.messageItemType = mailMessage.messageItemType;
                historyBean.messageType = mailMessage.messageType;
                historyBean.title = mailMessage.title;
                historyBean.message = mailMessage.message;
                historyBean.linkUrl = mailMessage.linkUrl;
                historyBean.secondTitle = mailMessage.secondTitle;
                historyBean.secondDesc = mailMessage.secondDesc;
                historyBean.secondUrl = mailMessage.secondUrl;
                historyBean.mailBackground = mailMessage.mailBackground;
                break;
            case 1024:
                return historyBean;
            case 10001:
                return historyBean;
            case 10002:
                AddTitlePayload payload = new AddTitlePayload(jsonStr);
                historyBean.messageItemType = 3;
                ExternUserInfoParser infoParser = new ExternUserInfoParser(jsonStr);
                if (null == infoParser.userInfo) {
                    // Without parsed user info, the nickname slot of the format string is filled
                    // with the literal "TA". payload.title fills the second slot in both branches.
                    historyBean.message = String.format(AppUtils.getStringRes(R.string.add_title_message), "TA", payload.title);
                } else {
                    historyBean.message = String.format(AppUtils.getStringRes(R.string.add_title_message), infoParser.userInfo.getNickName(), payload.title);
                }
                break;
            case 10003:
                NewUserGiftMessage userGiftMessage = new NewUserGiftMessage(jsonStr);
                historyBean.messageType = 8;
                historyBean.messageItemType = 2;
                // The goods item is built from the message's own id, name and icon, rather than
                // looked up in GoodsManager as the 30001 path does.
                GoodsItemBean goodsItemBean = new GoodsItemBean();
                goodsItemBean.setGoodsId(userGiftMessage.goodsId);
                goodsItemBean.setGoodsName(userGiftMessage.goodsName);
                goodsItemBean.setGoodsIoc(userGiftMessage.goodsIcon);
                historyBean.giftInfo = goodsItemBean;
                historyBean.giftNum = userGiftMessage.goodsNum;
                historyBean.newUserGiftKey = userGiftMessage.newUserGiftKey;
                break;
            default:
                break;
        }
        // Reached by every case that ends in break, including default.
        historyBean.message_extern = extern;
        int userId = baseChatMessage.userId;
        // Item type defaults to 1 for the own user's messages and 2 for everyone else's
        if (SessionManager.getInstance().getSelfUser() != null && SessionManager.getInstance().isSelf(userId)) {
            if (historyBean.messageItemType <= 0) {
                historyBean.messageItemType = 1;
            }
        } else {
            if (historyBean.messageItemType <= 0) {
                historyBean.messageItemType = 2;
            }
        }
        return historyBean;
    }

}
