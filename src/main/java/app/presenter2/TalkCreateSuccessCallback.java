/*
 * Final step when the room owner or a member starts a topic, run after selectVoiceTalk succeeds.
 * It marks the shared room info as showing this talk, with its id, name and the current user's
 * JSON, then adds a topic entry to the presenter's list. Next it tells the view and refreshes it,
 * and finally posts events so other subscribers see the new talk and room state. On failure the
 * view gets onSelectTalkFailed with the same talk id.
 */
package app.presenter2;

import app.gift.LantaRenManager;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.TopicItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.resp.RoomSelectTopicBean;

import app.model.payload.TalkCreatedEvent;

import app.goods.StaticResourceManager;

import observer.ResultObserver;

import app.event2.UserRoomEvent;

import org.greenrobot.eventbus.EventBus;

public class TalkCreateSuccessCallback extends ResultObserver {
    private TalkCreateCallback callback;

    public TalkCreateSuccessCallback(TalkCreateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        LantaRenManager.getInstance().getRoomInfo().setRoomShowDataType(1);

        UserInfo userInfo = UserInfo.buildSelf();
        RoomSelectTopicBean t = callback.presenter.createTopic(callback.talkId, System.currentTimeMillis(),
                callback.presenter.userInfoToJson(userInfo));

        LantaRenManager.getInstance().getRoomInfo().setShowTalk(true);
        LantaRenManager.getInstance().getRoomInfo().setTalkId(callback.talkId);
        TopicItemBean.TopicBean b = StaticResourceManager.getInstance().findTopicTalk(callback.talkId);
        // The talk name is set only when the static resources know this id; otherwise the room
        // keeps its previous name.
        if (b != null) {
            LantaRenManager.getInstance().getRoomInfo().setTalkName(b.talk);
        }
        LantaRenManager.getInstance().getRoomInfo().setTalkExtern(callback.presenter.userInfoToJson(userInfo));

        //添加到数据
        callback.presenter.addTopic(t);


        //刷新界面
        callback.presenter.runOnView(v -> v.onSelectTalkSuccess(callback.talkId));
        callback.presenter.refreshTopicView();

        EventBus.getDefault().post(new TalkCreatedEvent(userInfo));
        // The room event is posted after the room info updates above, so it carries the new talk
        // id and extern.
        EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(),
                LantaRenManager.getInstance().getRoomInfo()));

        callback.presenter.runOnView(v -> v.showTalkUser(userInfo));
    }

    @Override
    public void onApiError(ApiException e) {
        callback.presenter.runOnView(v -> v.onSelectTalkFailed(callback.talkId));

    }
}
