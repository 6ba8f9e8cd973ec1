/*
 * Gets a random button value and sends invitations for a seat position and a String room id
 * through LantaRenApi.
 */
package app.bridge;

import app.api.LantaRenApi;
import app.contract3.TopicContract;
import com.branebex.kuoquan.login.bean.UserInfo;

import observer.ResultObserver;

/**
 * Room Settings Bridge
 */
public class RoomSettingBridge implements TopicContract.TopicCall {

    @Override
    public void getRandomButton(int position, String roomId,
                                ResultObserver<Integer> callback) {
        LantaRenApi.getRandomButton(position, roomId, callback);
    }

    @Override
    public void sendInvitation(int position, String roomId, String content,
                               ResultObserver callback) {
        // Only this call attaches the current user from UserInfo.buildSelf(); sendRandomInvitation
        // below sends just position and roomId.
        LantaRenApi.sendInvitation(position, roomId, content, UserInfo.buildSelf(), callback);
    }

    @Override
    public void sendRandomInvitation(int position, String roomId,
                                     ResultObserver callback) {
        LantaRenApi.sendRandomInvitation(position, roomId, callback);
    }
}
