/*
 * Saves and checks a nickname through a SingleStringAdapter model. onNicknameInvalid logs a
 * deep-request event to FriendEvents and saves the nickname. It then logs the result as "0" or the
 * error code and shows the empty state or the code. onNicknameSaved checks the nickname and
 * dismisses the dialog on success or shows the code on failure. View updates go through static
 * notify helpers that forward to applyToView.
 */
package app.presenter;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import app.contract2.NicknameContract;

import app.friend.adapter.SingleStringAdapter;

import app.stats.FriendEvents;

import observer.ResultObserver;

public class ReportPresenter extends BasePresenter2<NicknameContract.NicknameView>
        implements NicknameContract.NicknameListener {
    public NicknameContract.NicknameModel model;

    public ReportPresenter(NicknameContract.NicknameView view) {
        super(view);
        model = new SingleStringAdapter();
    }

    @Override
    public void onNicknameInvalid(String nickName) {
        // Logged before the save starts, so the attempt is recorded even before any response
        // arrives.
        FriendEvents.INSTANCE.reportFriendDeepRequest(nickName);

        model.saveNickname(nickName, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                FriendEvents.INSTANCE.reportFriendDeepRequestResult(nickName, "0");

                // The response data is not read, so success always ends in showNicknameEmpty.
                notifyReportDone(ReportPresenter.this, view -> showEmpty(view));
            }

            private void showEmpty(NicknameContract.NicknameView view) {
                view.showNicknameEmpty();
            }

            @Override
            public void onApiError(ApiException e) {
                // The code is logged as a string, in the same field where success logs "0".
                FriendEvents.INSTANCE.reportFriendDeepRequestResult(nickName, String.valueOf(e.getCode()));

                notifyReportFailed(ReportPresenter.this,
                        view -> showError(e, view));
            }

            private void showError(ApiException e, NicknameContract.NicknameView view) {
                view.showNicknameCount(e.getCode());
            }
        });
    }

    /**
     * The Report helpers serve onNicknameInvalid and the Unblock helpers serve onNicknameSaved;
     * each one only forwards the action to applyToView.
     */
    public static void notifyReportDone(ReportPresenter presenter,
                                        BasePresenter2.ViewAction<NicknameContract.NicknameView> action) {
        presenter.applyToView(action);
    }

    public static void notifyReportFailed(ReportPresenter presenter,
                                          BasePresenter2.ViewAction<NicknameContract.NicknameView> action) {
        presenter.applyToView(action);
    }

    public static void notifyUnblockDone(ReportPresenter presenter,
                                         BasePresenter2.ViewAction<NicknameContract.NicknameView> action) {
        presenter.applyToView(action);
    }

    public static void notifyUnblockFailed(ReportPresenter presenter,
                                           BasePresenter2.ViewAction<NicknameContract.NicknameView> action) {
        presenter.applyToView(action);
    }

    @Override
    public void onNicknameSaved(String nickName) {
        // No FriendEvents calls are made for the check, unlike the save above.
        model.checkNickname(nickName, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                notifyUnblockDone(ReportPresenter.this,
                        view -> dismissDialog(view));
            }

            private void dismissDialog(NicknameContract.NicknameView view) {
                view.dismissNicknameDialog();
            }

            @Override
            public void onApiError(ApiException e) {
                notifyUnblockFailed(ReportPresenter.this,
                        view -> showStatus(e, view));
            }

            private void showStatus(ApiException e, NicknameContract.NicknameView view) {
                view.showNicknameStatus(e.getCode());
            }
        });
    }
}
