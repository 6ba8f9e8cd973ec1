/*
 * Loads the friend list, filters it and shows it on a FriendListContract view. fetchFriendList
 * asks FriendListModel for the list. Failures, empty answers and filtered lists each use a
 * separate dispatch helper, and every helper hands its ViewAction to runOnView. The filter depends
 * on whether the push channel from PushChannelManager allows password rooms at the moment the
 * result arrives.
 */
package app.presenter4;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;

import app.contract.FriendListContract;

import app.base.presenter.BasePresenter2;

import java.util.ArrayList;
import java.util.List;

import observer.ResultObserver;

import model.FriendListModel;

import push.PushChannelManager;
import app.presenter5.ViewAction;

public class FriendListPresenter extends BasePresenter2<FriendListContract.View2> implements FriendListContract.Presenter {

    public FriendListContract.Model model;

    public FriendListPresenter(FriendListContract.View2 view) {
        super(view);

        this.model = new FriendListModel();
    }

    @Override
    public void fetchFriendList() {
        model.queryFriendList(new ResultObserver<List<FriendInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // The exception is dropped, so every API error shows the same empty state.
                dispatchFriendsError(view -> showEmpty(view));
            }

            @Override
            public void onSuccess(List<FriendInfoBean> result) {
                if (null != result && result.size() > 0) {
                    // Entries are removed from this copy while the loop walks the original, so the
                    // list being iterated never changes.
                    List<FriendInfoBean> items = new ArrayList<>(result);
                    // drop entries without a user and password rooms unless allowed
                    for (FriendInfoBean user : result) {
                        if (user.getUser() == null) {
                            items.remove(user);
                        }
                        // A friend in room 5 with passwordState 1 is removed when the channel
                        // disables room passwords. With passwordState 0, or roomId 0, the friend
                        // stays.
                        if (user.getRoomId() > 0 && user.getPasswordState() == 1
                                && !PushChannelManager.getInstance().getChannel().isRoomPasswordEnabled()) {
                            items.remove(user);
                        }
                    }
                    // If every entry was filtered out, the view gets an empty list here, not the
                    // null that is sent for an empty answer.
                    dispatchFriendsSuccess(view -> showList(items, view));
                } else {
                    dispatchFriendsEmpty(view -> showNoFriends(view));
                }
            }

            private static void showEmpty(final FriendListContract.View2 view) {
                view.showFriendEmpty();
            }

            private static void showNoFriends(final FriendListContract.View2 view) {
                view.showFriendList(null);
            }

            private static void showList(final List<FriendInfoBean> items, final FriendListContract.View2 view) {
                view.showFriendList(items);
            }
        });
    }

    private void dispatchFriendsSuccess(ViewAction<FriendListContract.View2> viewAction) {
        runOnView(viewAction);
    }

    private void dispatchFriendsEmpty(ViewAction<FriendListContract.View2> viewAction) {
        runOnView(viewAction);
    }

    private void dispatchFriendsError(ViewAction<FriendListContract.View2> viewAction) {
        runOnView(viewAction);
    }
}
