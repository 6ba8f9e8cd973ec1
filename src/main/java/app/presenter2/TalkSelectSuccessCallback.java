/*
 * Last step when a topic is already shown, run after applyTalk succeeds. It sets the room's show
 * data type to 1 only if it differs, and posts a UserRoomEvent only in that case. It then adds a
 * topic for the current user and this talk id, and refreshes the view. Unlike the create path, it
 * leaves the room info's talk id and name unchanged.
 */
package app.presenter2;

import app.gift.LantaRenManager;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.resp.RoomSelectTopicBean;

import observer.ResultObserver;

import app.event2.UserRoomEvent;

import org.greenrobot.eventbus.EventBus;

public class TalkSelectSuccessCallback extends ResultObserver {
    private TalkSelectCallback callback;

    public TalkSelectSuccessCallback(TalkSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        if (LantaRenManager.getInstance().getRoomInfo().getRoomShowDataType() != 1) {
            LantaRenManager.getInstance().getRoomInfo().setRoomShowDataType(1);
            EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(),
                    LantaRenManager.getInstance().getRoomInfo()));
        }

        //添加到数据
        RoomSelectTopicBean t = callback.presenter.createTopic(callback.talkId, System.currentTimeMillis(),
                callback.presenter.userInfoToJson(UserInfo.buildSelf()));
        // addTopic skips the entry when a topic with this id is already listed, so the list may
        // stay the same.
        callback.presenter.addTopic(t);


        //刷新界面
        callback.presenter.runOnView(v -> v.onSelectTalkSuccess(callback.talkId));
        callback.presenter.refreshTopicView();
    }

    @Override
    public void onApiError(ApiException e) {
        callback.presenter.runOnView(v -> v.onSelectTalkFailed(callback.talkId));
    }
}
