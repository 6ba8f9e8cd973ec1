/*
 * Sends horn broadcasts, picture messages, user-targeted messages and plain room messages through
 * LantaRenApi. Apart from sendVoiceHorn, which passes everything through, each method adds its own
 * fixed numeric arguments before delegating.
 */
package app.bridge;

import app.api.LantaRenApi;
import app.contract3.MessagePresenterApi;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.AtUser;
import com.branebex.kuoquan.lantaren.bean.resp.VoiceHornResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import observer.BeanObserver;
import observer.ResultObserver;

/**
 * VoiceHorn Bridge — 语音喇叭与房间消息发送
 */
public class VoiceHornBridge implements MessagePresenterApi.MessageCall {

    @Override
    public void sendVoiceHorn(int hornType, int roomId, String content,
                              int level, List<AtUser> atUsers, String extra,
                              ResultObserver<ArrayList<VoiceHornResponse>> callback) {
        LantaRenApi.sendVoiceHorn(hornType, roomId, content, level, atUsers, extra, callback);
    }

    @Override
    public void sendVoiceMessageWithPic(int roomId, int targetUserId, UserInfo sender,
                                         File imageFile, BeanObserver<String> callback) {
        // 0 and 3 are inserted after sender, and the picture result comes back through a
        // BeanObserver of String.
        LantaRenApi.sendVoiceMessageWithPic(roomId, targetUserId, sender, 0, 3, imageFile, callback);
    }

    @Override
    public void sendVoiceMessageWithUser(int roomId, int receiverId, UserInfo sender,
                                          ResultObserver callback) {
        // The sender's own id fills the fourth slot, followed by the literal 4 and an empty
        // String; sender must be non-null because its id is read first.
        LantaRenApi.sendVoiceMessageWithUser(roomId, receiverId, sender, sender.getUserId(), 4, "", callback);
    }

    @Override
    public void sendVoiceMessage(int roomId, int msgType, String subType, String content,
                                  ResultObserver callback) {
        // 0 and 1 are placed between msgType and subType.
        LantaRenApi.sendVoiceMessage(roomId, msgType, 0, 1, subType, content, callback);
    }
}
