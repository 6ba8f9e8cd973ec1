/*
 * Runs a paged user list through a UserInfoPageBridge model and can also remove a user. It also
 * has followUser, whose success records the server-returned user as a mic user in LantaRenManager.
 * Page responses are converted from response beans to UserInfo before they reach the view. On a
 * successful follow, the mic update and a MicModeEvent come before the view is told. Each callback
 * reaches the view through a static post helper and runAction.
 */
package app.presenter2;

import app.base.presenter.BasePresenter2;

import app.gift.LantaRenManager;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoPageRespBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import java.util.ArrayList;
import java.util.List;

import app.contract3.UserInfoPageContract.UserListActions;
import app.contract3.UserInfoPageContract.UserInfoPageCall;
import app.contract3.UserInfoPageContract.UserListView;

import app.bridge.UserInfoPageBridge;

import app.event2.MicModeEvent;

import org.greenrobot.eventbus.EventBus;

import observer.ResultObserver;
import app.presenter5.ViewAction;

public class UserListPresenter2 extends BasePresenter2<UserListView> implements UserListActions {

    public UserInfoPageCall model;

    public UserListPresenter2(UserListView view) {
        super(view);
        model = new UserInfoPageBridge();
    }

    @Override
    public void loadUserPage(int modelType, int pageNum, int pageSize) {
        model.loadPage(modelType, pageNum, pageSize, new ResultObserver<UserInfoPageRespBean>() {

            @Override
            public void onSuccess(UserInfoPageRespBean pageRespBean) {
                // A null response yields an empty list, so the view gets showPage with nothing
                // rather than an error.
                List<UserInfo> list = new ArrayList<>();
                if (pageRespBean != null) {
                    // Items keep the server's order; each one is converted with toUserInfo.
                    for (UserInfoRespBean resBean : pageRespBean.getList()) {
                        list.add(resBean.toUserInfo());
                    }
                }
                postPageSuccess(UserListPresenter2.this, view -> applyPage(list, view));
            }

            @Override
            public void onApiError(ApiException e) {
                // Page errors carry no error code to the view.
                postPageError(UserListPresenter2.this, view -> applyPageError(view));
            }
        });
    }

    @Override
    public void followUser(final int modelType, final int roomId, final UserInfo info) {
        model.followUser(modelType, roomId, info, new ResultObserver<Integer>() {
            @Override
            public void onSuccess(Integer userId) {
                // The id returned by the server, not info.getUserId(), keys both the mic user
                // update and the mic lookup.
                LantaRenManager.getInstance().setMicUser(userId, info);
                // The event carries the mic found for that user after setMicUser has run, so
                // listeners get the updated seat; the second argument is always 0 here.
                EventBus.getDefault().post(new MicModeEvent(
                        LantaRenManager.getInstance().findMic(userId.intValue()), 0));
                // The view receives info.getUserId() from the captured argument.
                postFollowSuccess(UserListPresenter2.this, view -> applyFollowed(info, view));
            }

            @Override
            public void onApiError(ApiException e) {
                // Follow failures pass the API error code on to the view.
                postFollowError(UserListPresenter2.this, view -> applyFollowError(e, view));
            }
        });
    }

    @Override
    public void removeUser(int roomId) {
        // Only the room id is sent; success and failure reach the view without any data.
        model.removeUser(roomId, new ResultObserver() {
            @Override
            public void onSuccess(Object o) {
                postRemoveSuccess(UserListPresenter2.this, view -> applyRemoved(view));
            }

            @Override
            public void onApiError(ApiException e) {
                postRemoveError(UserListPresenter2.this, view -> applyRemoveError(view));
            }
        });
    }

    private static void postPageSuccess(UserListPresenter2 presenter, ViewAction<UserListView> action) {
        presenter.runAction(action);
    }

    private static void postPageError(UserListPresenter2 presenter, ViewAction<UserListView> action) {
        presenter.runAction(action);
    }

    private static void postRemoveSuccess(UserListPresenter2 presenter, ViewAction<UserListView> action) {
        presenter.runAction(action);
    }

    private static void postRemoveError(UserListPresenter2 presenter, ViewAction<UserListView> action) {
        presenter.runAction(action);
    }

    private static void postFollowSuccess(UserListPresenter2 presenter, ViewAction<UserListView> action) {
        presenter.runAction(action);
    }

    private static void postFollowError(UserListPresenter2 presenter, ViewAction<UserListView> action) {
        presenter.runAction(action);
    }

    private static void applyPage(List<UserInfo> list, UserListView view) {
        view.showPage(list);
    }

    private static void applyPageError(UserListView view) {
        view.showPageError();
    }

    private static void applyFollowed(UserInfo info, UserListView view) {
        view.showFollowed(info.getUserId());
    }

    private static void applyFollowError(ApiException e, UserListView view) {
        view.showFollowError(e.getCode());
    }

    private static void applyRemoved(UserListView view) {
        view.showRemoved();
    }

    private static void applyRemoveError(UserListView view) {
        view.showRemoveError();
    }

}
