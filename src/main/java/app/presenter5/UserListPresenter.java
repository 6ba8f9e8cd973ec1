/*
 * Refreshes the user list view from a UserListApiImpl. onUserListRefresh takes no arguments, and
 * the observer forwards the returned List of User on success. On failure it passes both the API
 * error code and the exception's data info to showUserListState, all through runOnView.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.User;

import java.util.List;

import observer.ResultObserver;

import app.bridge2.UserListApiImpl;

import app.userpanel.UserListContract;

public class UserListPresenter extends BasePresenter2<UserListContract.UserListView> implements UserListContract.UserListPresenter {


    public UserListContract.UserListModel model;

    public UserListPresenter(UserListContract.UserListView view) {
        super(view);
        model = new UserListApiImpl();
    }

    @Override
    public void onUserListRefresh() {
        model.requestUserList(new ResultObserver<List<User>>() {
            @Override
            public void onSuccess(List<User> data) {
                runOnView(view -> view.showUserList(data));
            }

            @Override
            public void onApiError(ApiException apiEx) {
                // Unlike the other presenters here, the error path also passes getDataInfo, so
                // whatever data came with the error reaches the view.
                runOnView(view -> view.showUserListState(apiEx.getCode(), apiEx.getDataInfo()));
            }
        });
    }
}
