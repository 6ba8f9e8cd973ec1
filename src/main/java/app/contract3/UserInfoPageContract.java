package app.contract3;

import com.branebex.kuoquan.lantaren.bean.resp.UserInfoPageRespBean;
import com.branebex.kuoquan.login.bean.UserInfo;

import app.base.BaseView;
import observer.ResultObserver;

import java.util.List;

/**
 * Requests of the room's user page list (UserListPresenter2): a page of users, putting a user on
 * a mic (the result is the user id the server placed), and removing a user.
 */
public interface UserInfoPageContract {

    interface UserInfoPageCall {

        void loadPage(int modelType, int pageNum, int pageSize, ResultObserver<UserInfoPageRespBean> callback);

        void followUser(int modelType, int roomId, UserInfo info, ResultObserver<Integer> callback);

        void removeUser(int roomId, ResultObserver callback);
    }

    interface UserListActions {

        void loadUserPage(int modelType, int pageNum, int pageSize);

        void followUser(int modelType, int roomId, UserInfo info);

        void removeUser(int roomId);
    }

    interface UserListView extends BaseView {

        void showPage(List<UserInfo> users);

        void showPageError();

        void showFollowed(int userId);

        void showFollowError(int code);

        void showRemoved();

        void showRemoveError();
    }
}
