/*
 * Loads the emoji catalogue, a list of EmojInfo per String key, through the EmojiManager
 * singleton, and sends an emoji as a voice message through LantaRenApi.
 */
package app.bridge;

import app.api.LantaRenApi;
import app.contract3.EmojiContract;
import app.gift.EmojiManager;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.EmojInfo;

import java.util.List;
import java.util.Map;

import observer.ResultObserver;

/**
 * Emoji Bridge — 表情列表 + 发送
 */
public class EmojiBridge implements EmojiContract.EmojiCall {
    public static final String TYPE_NORMAL = "normal";
    public static final String TYPE_NOBLE = "noble";
    public static Map<String, List<EmojInfo>> emojiMap;

    @Override
    public void loadEmojis(ResultObserver<Map<String, List<EmojInfo>>> callback) {
        EmojiManager.getInstance().loadEmojis(callback);
    }

    @Override
    public void sendEmoji(int selfUserId, int toUserId, int type,
                                         UserInfo userInfo, String emojiId,
                                         ResultObserver<String> callback) {
        // Uses the same LantaRenApi.sendVoiceMessageWithUser call as VoiceHornBridge, with 0 fixed
        // in the fourth slot and the caller's type and emojiId after it; callback is passed on as
        // the String observer.
        LantaRenApi.sendVoiceMessageWithUser(selfUserId, toUserId, userInfo, 0, type, emojiId, callback);
    }
}
