package app.presenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import observer.ResultObserver;

/**
 * Owner or member path: after updateTopicFlag with true succeeds, the topic is set with
 * selectVoiceTalk.
 */
public class TalkCreateCallback extends ResultObserver {
    public final TalkTopicPresenter presenter;
    public final int roomId;
    public final int roomType;
    public final int talkId;

    public TalkCreateCallback(TalkTopicPresenter presenter, int roomId, int roomType, int talkId) {
        this.presenter = presenter;
        this.roomId = roomId;
        this.roomType = roomType;
        this.talkId = talkId;
    }

    @Override
    public void onApiError(ApiException e) {
        // A failure of updateTopicFlag is reported as a select failure.
        presenter.runOnView(v -> v.onSelectTalkFailed(talkId));
    }

    @Override
    public void onSuccess(Object data) {
        presenter.model.selectVoiceTalk(roomId, roomType, talkId, new TalkCreateSuccessCallback(this));
    }
}
