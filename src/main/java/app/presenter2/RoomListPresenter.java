/*
 * Loads and edits a room's user list through UserListBridge. loadRoomUsers and loadRoomPage both
 * call getVoiceBlackList but with different argument layouts. The first keeps only the first
 * returned user as a search result, and the second hands the whole page to the view.
 * updateRoomField sends unkickVoice and reports through the view's remove callbacks.
 */
package app.presenter2;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import java.util.List;

import app.bridge.UserListBridge;

import observer.ResultObserver;

import app.contract3.UserInfoContract;

public class RoomListPresenter extends BasePresenter2<UserInfoContract.UserInfoView> implements UserInfoContract.UserInfoActions {
    public UserInfoContract.UserInfoCall model = new UserListBridge();

    public RoomListPresenter(UserInfoContract.UserInfoView view) {
        super(view);
    }

    @Override
    public void loadRoomUsers(int max, String requestId, int limit) {
        // The caller's three values fill the first three slots and 0 and 10 are fixed:
        // loadRoomUsers(5, "r", 2) sends getVoiceBlackList(5, "r", 2, 0, 10).
        model.getVoiceBlackList(max, requestId, limit, 0, 10, new ResultObserver<PageBean<UserInfoRespBean>>() {
            @Override
            public void onSuccess(PageBean<UserInfoRespBean> bean) {
                final List<UserInfoRespBean> list = bean.getList();
                // Only list.get(0) reaches the view. An empty list is reported as
                // onSearchUserFailed with code 0, the same callback an API error uses with its own
                // code.
                if (list.size() > 0) {
                    RoomListPresenter.this.runOnView(view -> roomUsersFound(list, view));
                } else {
                    RoomListPresenter.this.runOnView(view -> roomUsersEmpty(view));
                }
            }

            @Override
            public void onApiError(ApiException e) {
                RoomListPresenter.this.runOnView(view -> roomUsersError(e, view));
            }
        });
    }
    private static void roomUsersFound(List<UserInfoRespBean> list, UserInfoContract.UserInfoView view) {
        view.onSearchUserSuccess(list.get(0));
    }
    private static void roomUsersEmpty(UserInfoContract.UserInfoView view) {
        view.onSearchUserFailed(0);
    }
    private static void roomUsersError(ApiException e, UserInfoContract.UserInfoView view) {
        view.onSearchUserFailed(e.getCode());
    }

    @Override
    public void updateRoomField(int maxId, String value, String arg) {
        // The success payload is ignored, and a failure's API code is not forwarded to
        // onRemoveFailed.
        model.unkickVoice(maxId, value, arg, new ResultObserver() {
            @Override
            public void onSuccess(Object bean) {
                RoomListPresenter.this.runOnView(view -> updateRoomFieldSuccess(view));
            }
            @Override
            public void onApiError(ApiException e) {
                RoomListPresenter.this.runOnView(view -> updateRoomFieldError(view));
            }
        });
    }
    private static void updateRoomFieldSuccess(UserInfoContract.UserInfoView view) {
        view.onRemoveSuccess();
    }
    private static void updateRoomFieldError(UserInfoContract.UserInfoView view) {
        view.onRemoveFailed();
    }

    @Override
    public void loadRoomPage(int index, String max, int value, int type) {
        // Here the fixed 0 sits in the third slot and the caller's values fill the rest:
        // loadRoomPage(1, "r", 20, 3) sends getVoiceBlackList(1, "r", 0, 20, 3).
        model.getVoiceBlackList(index, max, 0, value, type, new ResultObserver<PageBean<UserInfoRespBean>>() {
            @Override
            public void onSuccess(PageBean<UserInfoRespBean> bean) {
                // The whole PageBean goes to the view unfiltered, including an empty page.
                RoomListPresenter.this.runOnView(view -> loadRoomPageSuccess(bean, view));
            }
            @Override
            public void onApiError(ApiException e) {
                RoomListPresenter.this.runOnView(view -> loadRoomPageError(view));
            }
        });
    }
    private static void loadRoomPageSuccess(PageBean bean, UserInfoContract.UserInfoView view) {
        view.onBlackListLoaded(bean);
    }
    private static void loadRoomPageError(UserInfoContract.UserInfoView view) {
        view.onBlackListLoadFailed();
    }
}
