/*
 * Declares user list interfaces: the model yields a List of User, the type showUserList takes, and
 * the view also shows an int state with an untyped content Object.
 */
package app.userpanel;

import app.base.BaseView;

import com.branebex.kuoquan.login.bean.User;

import java.util.List;

import observer.ResultObserver;

public interface UserListContract {

    interface UserListView extends BaseView {
        void showUserListState(int state, Object content);

        void showUserList(List<User> users);
    }

    interface UserListPresenter {
        void onUserListRefresh();
    }

    interface UserListModel {
        void requestUserList(ResultObserver<List<User>> observer);
    }
}
