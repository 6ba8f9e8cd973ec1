/*
 * Unblocks a list of users through a BlackSubsApiImpl model. On success it first removes the same
 * ids from the shared BlacklistManager singleton, then shows them to the view as unblocked. On
 * failure only the error code reaches the view, and the manager is left as it was.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import app.gift.BlacklistManager;

import com.branebex.kuoquan.base.request.exception.ApiException;

import java.util.List;

import app.userpanel.TagContract;

import app.bridge2.BlackSubsApiImpl;

import observer.ResultObserver;

public class TagPresenter extends BasePresenter2<TagContract.TagView> implements TagContract.TagPresenter {

    public TagContract.TagModel model;

    public TagPresenter(TagContract.TagView view) {
        super(view);
        this.model =  new BlackSubsApiImpl();
    }

    @Override
    public void unblockUsers(final List<String> userIds) {
        this.model.requestUnblock(userIds, new ResultObserver() {
            @Override
            public void onSuccess(Object bean) {
                // This runs directly in the observer, not inside runOnView, so the shared list is
                // updated whatever runOnView does with the view.
                BlacklistManager.getInstance().removeBlockedUsers(userIds);
                runOnView(view -> notifyTags(userIds, view));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> notifyError(e, view));
            }
        });
    }

    private void notifyTags(List<String> result, TagContract.TagView view) {
        view.showUsersUnblocked(result);
    }

    private void notifyError(ApiException e, TagContract.TagView view) {
        view.showUnblockError(e.getCode());
    }
}
