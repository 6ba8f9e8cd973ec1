package app.presenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import observer.ResultObserver;

/**
 * Second step of the shown-topic path, run after updateTopicFlag with true succeeds. A failure of
 * updateTopicFlag is reported as a select failure.
 */
public class TalkSelectCallback extends ResultObserver {


    public final TalkTopicPresenter presenter;
    public final int roomId;
    public final int roomType;
    public final int talkId;

    public TalkSelectCallback(TalkTopicPresenter presenter, int roomId, int roomType, int talkId) {
        this.presenter = presenter;
        this.roomId = roomId;
        this.roomType = roomType;
        this.talkId = talkId;
    }

    @Override
    public void onSuccess(Object data) {
        // The same room and talk ids go on to applyTalk.
        presenter.model.applyTalk(roomId, roomType, talkId, new TalkSelectSuccessCallback(this));
    }

    @Override
    public void onApiError(ApiException e) {
        presenter.runOnView(v -> v.onSelectTalkFailed(talkId));
    }
}
