/*
 * Loads the friend-apply list through a FriendApplyAdapter model and reports the outcome to the
 * view. A non-null result first goes to the FriendManager singleton as the shared friend list, and
 * then the view is asked to refresh. A null result and an API error both end in showApplyCount,
 * with -9 or the error code. Every view update is wrapped in a ViewAction and passed through a
 * static notify helper to applyToView from BasePresenter2.
 */
package app.presenter;

import app.base.presenter.BasePresenter2;

import app.gift.FriendManager;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.friend.bean.ApplyListBean;

import app.contract2.ApplyContract;

import app.friend.adapter.FriendApplyAdapter;

import observer.ResultObserver;

public class ApplyListPresenter extends BasePresenter2<ApplyContract.ApplyView> implements ApplyContract.ApplyListener {
    /**
     * Set in the constructor; it is public and not final, so it can be replaced before
     * clearApplyList runs.
     */
    public ApplyContract.ApplyLoadCallback model;

    public ApplyListPresenter(ApplyContract.ApplyView view) {
        super(view);
        model = new FriendApplyAdapter();
    }

    /**
     * The three notify helpers have the same body; only the name differs, marking which outcome of
     * the load the action reports.
     */
    public static void notifyEmpty(ApplyListPresenter presenter,
                                   BasePresenter2.ViewAction<ApplyContract.ApplyView> action) {
        presenter.applyToView(action);
    }

    public static void notifyListDone(ApplyListPresenter presenter,
                                      BasePresenter2.ViewAction<ApplyContract.ApplyView> action) {
        presenter.applyToView(action);
    }

    public static void notifyListFailed(ApplyListPresenter presenter,
                                        BasePresenter2.ViewAction<ApplyContract.ApplyView> action) {
        presenter.applyToView(action);
    }

    @Override
    public void clearApplyList() {
        model.loadApplyList(new ResultObserver<ApplyListBean>() {
            @Override
            public void onSuccess(ApplyListBean data) {
                // Null is the only empty case checked; a non-null bean whose friend list is empty
                // still takes the refresh branch.
                if (data == null) {
                    notifyEmpty(ApplyListPresenter.this,
                            view -> showEmpty(view));
                } else {
                    // The FriendManager list is replaced before the view is told to refresh.
                    FriendManager.getInstance().updateFriendList(data.getFriendList());

                    notifyListDone(ApplyListPresenter.this,
                            view -> refresh(view));
                }

            }

            private void refresh(ApplyContract.ApplyView view) {
                view.refreshApplyList();
            }

            private void showEmpty(ApplyContract.ApplyView view) {
                view.showApplyCount(-9);
            }

            @Override
            public void onApiError(ApiException e) {
                notifyListFailed(ApplyListPresenter.this,
                        view -> showError(e, view));
            }

            private void showError(ApiException e, ApplyContract.ApplyView view) {
                view.showApplyCount(e.getCode());
            }
        });
    }
}
