/*
 * Loads the friend count through a FriendCountAdapter model and forwards the result to the view.
 * On success the FriendNumBean goes to the view as it is; on failure only the ApiException code
 * does. Each update is wrapped in a ViewAction and passed through a static notify helper to
 * applyToView from BasePresenter2.
 */
package app.presenter;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.friend.bean.FriendNumBean;

import app.contract2.FriendCountContract;

import app.friend.adapter.FriendCountAdapter;

import observer.ResultObserver;

public class FriendNumPresenter extends BasePresenter2<FriendCountContract.FriendCountView>
        implements FriendCountContract.FriendCountListener {
    public FriendCountContract.FriendCountModel model;

    public FriendNumPresenter(FriendCountContract.FriendCountView view) {
        super(view);
        model = new FriendCountAdapter();
    }

    /**
     * Both helpers only forward to applyToView; the name records whether the count load succeeded
     * or failed.
     */
    public static void notifyCountDone(FriendNumPresenter presenter,
                                       BasePresenter2.ViewAction<FriendCountContract.FriendCountView> action) {
        presenter.applyToView(action);
    }

    public static void notifyCountFailed(FriendNumPresenter presenter,
                                         BasePresenter2.ViewAction<FriendCountContract.FriendCountView> action) {
        presenter.applyToView(action);
    }

    @Override
    public void onFriendNumLoaded() {
        model.loadFriendNum(new ResultObserver<FriendNumBean>() {
            @Override
            public void onSuccess(FriendNumBean data) {
                // There is no null check here, so the bean reaches showFriendNum unchanged, null
                // included.
                notifyCountDone(FriendNumPresenter.this,
                        view -> showNum(data, view));
            }

            private void showNum(FriendNumBean data, FriendCountContract.FriendCountView view) {
                view.showFriendNum(data);
            }

            @Override
            public void onApiError(ApiException e) {
                notifyCountFailed(FriendNumPresenter.this,
                        view -> showStatus(e, view));
            }

            private void showStatus(ApiException e, FriendCountContract.FriendCountView view) {
                // Only the numeric code from the exception reaches the view, not the exception
                // itself.
                view.showFriendNumStatus(e.getCode());
            }
        });
    }
}
