package app.presenter;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import app.service.ImConversationBridge;

import app.model.IntValueE;

import app.contract2.RemarkContract;

import app.friend.adapter.PairedStringAdapter;

import observer.ResultObserver;
import org.greenrobot.eventbus.EventBus;

/**
 * Deletes a friend: the model sends FriendApi.subFriendById, and the delete-friend dialogs pass an
 * empty remark. On success it marks the friend's conversation read and takes it off the list, posts an
 * IntValueE event and then notifies the view.
 */
public class OperationPresenter extends BasePresenter2<RemarkContract.RemarkView> implements RemarkContract.RemarkListener {
    public RemarkContract.RemarkModel model;

    public OperationPresenter(RemarkContract.RemarkView view) {
        super(view);
        model = new PairedStringAdapter();
    }

    public static void notifyOperationDone(OperationPresenter presenter,
                                           BasePresenter2.ViewAction<RemarkContract.RemarkView> action) {
        presenter.applyToView(action);
    }

    public static void notifyOperationFailed(OperationPresenter presenter,
                                             BasePresenter2.ViewAction<RemarkContract.RemarkView> action) {
        presenter.applyToView(action);
    }

    @Override
    public void onRemarkChanged(final int userId, String remark) {
        model.saveRemark(userId, remark, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                ImConversationBridge bridge = ImConversationBridge.INSTANCE;
                // The cache key is the user id as a decimal string, for example 1024 becomes
                // "1024".
                String key = String.valueOf(userId);
                // Update runs before notify, so anything reacting to removeDraft sees the
                // updated entry.
                bridge.deleteDraft(key);
                bridge.removeDraft(key);

                EventBus.getDefault().post(new IntValueE(userId));

                // The success path calls showRemarkError with the user id.
                notifyOperationDone(OperationPresenter.this,
                        view -> showError(userId, view));
            }

            private void showError(int userid, RemarkContract.RemarkView view) {
                view.showRemarkError(userid);
            }

            @Override
            public void onApiError(ApiException e) {
                // On failure, neither the cache nor the event is touched; only the error code
                // reaches the view.
                notifyOperationFailed(OperationPresenter.this,
                        view -> showStatus(e, view));
            }

            private void showStatus(ApiException e, RemarkContract.RemarkView view) {
                view.showRemarkStatus(e.getCode());
            }
        });
    }


}
