/*
 * Sends list and moderation requests through RoomActionBridge and reports each outcome to the list
 * view. loadUserPage and loadFirstUser both call getUserBanList with different argument layouts.
 * The first passes the whole page on, and the second keeps only the first user. followUser sends
 * banMessageWithReason and sendComment sends unbanMessageWithReason; both drop the API error code
 * and use separate pairs of view callbacks.
 */
package app.presenter2;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import java.util.List;

import app.bridge.RoomActionBridge;

import observer.ResultObserver;

import app.contract3.UserListContract;

public class UserListPresenter extends BasePresenter2<UserListContract.UserListView> implements UserListContract.UserListActions {
    public UserListContract.UserListCall model = new RoomActionBridge();

    public UserListPresenter(UserListContract.UserListView view) {
        super(view);
    }

    @Override
    public void loadUserPage(int no, int pageNo, int type, int pageSize) {
        // The fixed 0 sits in the third slot: loadUserPage(4, 2, 1, 20) sends getUserBanList(4, 2,
        // 0, 1, 20).
        model.getUserBanList(no, pageNo, 0, type, pageSize, new ResultObserver<PageBean<UserInfoRespBean>>() {
            @Override
            public void onSuccess(PageBean<UserInfoRespBean> bean) {
                UserListPresenter.this.runOnView(view -> loadUserPageSuccess(bean, view));
            }
            @Override
            public void onApiError(ApiException e) {
                // The API error code is not forwarded; the view only learns that the page failed.
                UserListPresenter.this.runOnView(view -> loadUserPageError(view));
            }
        });
    }
    private static void loadUserPageSuccess(PageBean bean, UserListContract.UserListView view) {
        view.onUserPageLoaded(bean);
    }
    private static void loadUserPageError(UserListContract.UserListView view) {
        view.onUserPageFailed();
    }

    @Override
    public void followUser(int no, int pageNo, int type, long pageSize, String data) {
        // Arguments go to banMessageWithReason in the order received, and success is reported as
        // onFollowSuccess.
        model.banMessageWithReason(no, pageNo, type, pageSize, data, new ResultObserver() {
            @Override
            public void onSuccess(Object bean) {
                UserListPresenter.this.runOnView(view -> followUserSuccess(view));
            }
            @Override
            public void onApiError(ApiException e) {
                UserListPresenter.this.runOnView(view -> followUserError(view));
            }
        });
    }
    private static void followUserSuccess(UserListContract.UserListView view) {
        view.onFollowSuccess();
    }
    private static void followUserError(UserListContract.UserListView view) {
        view.onFollowFailed();
    }

    @Override
    public void sendComment(int roomId, int type, String msg) {
        // The fourth argument is always an empty string; only room id, type and message come from
        // the caller.
        model.unbanMessageWithReason(roomId, type, msg, "", new ResultObserver() {
            @Override
            public void onSuccess(Object bean) {
                UserListPresenter.this.runOnView(view -> sendCommentSuccess(view));
            }
            @Override
            public void onApiError(ApiException e) {
                UserListPresenter.this.runOnView(view -> sendCommentError(view));
            }
        });
    }
    private static void sendCommentSuccess(UserListContract.UserListView view) {
        view.onSubmitSuccess();
    }
    private static void sendCommentError(UserListContract.UserListView view) {
        view.onSubmitFailed();
    }

    @Override
    public void loadFirstUser(int max, int type, int pageNo) {
        // Here 0 and 10 are fixed in the last two slots: loadFirstUser(4, 1, 2) sends
        // getUserBanList(4, 1, 2, 0, 10).
        model.getUserBanList(max, type, pageNo, 0, 10, new ResultObserver<PageBean<UserInfoRespBean>>() {
            @Override
            public void onSuccess(PageBean<UserInfoRespBean> bean) {
                final List<UserInfoRespBean> list = bean.getList();
                // Only the first user is passed on. An empty page becomes onFirstUserFailed with
                // code 0, the same callback that carries an API code on error.
                if (list.size() > 0) {
                    UserListPresenter.this.runOnView(view -> firstUserFound(list, view));
                } else {
                    UserListPresenter.this.runOnView(view -> firstUserEmpty(view));
                }
            }
            @Override
            public void onApiError(ApiException e) {
                UserListPresenter.this.runOnView(view -> firstUserError(e, view));
            }
        });
    }
    private static void firstUserFound(List<UserInfoRespBean> list, UserListContract.UserListView view) {
        view.onFirstUserLoaded(list.get(0));
    }
    private static void firstUserEmpty(UserListContract.UserListView view) {
        view.onFirstUserFailed(0);
    }
    private static void firstUserError(ApiException e, UserListContract.UserListView view) {
        view.onFirstUserFailed(e.getCode());
    }
}
