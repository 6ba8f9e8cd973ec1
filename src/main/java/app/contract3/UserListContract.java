/*
 * Declares the room message-ban list. UserListCall pages the banned users, bans with a type,
 * countdown and reason, and unbans with a reason and an extra string. UserListActions are the
 * screen's triggers. UserListView gets a success or failure for paging, banning, unbanning and the
 * first-user lookup.
 */
package app.contract3;

import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import app.base.BaseView;
import observer.ResultObserver;

public interface UserListContract {
    interface UserListCall {

        void getUserBanList(int roomId, int roomType, int banType, int pageNo, int pageSize,
                            ResultObserver<PageBean<UserInfoRespBean>> callback);

        void unbanMessageWithReason(int roomId, int roomType, String reason, String extra, ResultObserver callback);

        /**
         * The ban countdown is a long, matching the long time that the ban action takes.
         */
        void banMessageWithReason(int roomId, int roomType, int banType, long countdown, String reason,
                                  ResultObserver callback);
    }

    interface UserListActions {

        void loadUserPage(int roomId, int roomType, int pageNo, int pageSize);

        /**
         * Bans the user from messages for the given time.
         */
        void followUser(int roomId, int roomType, int banType, long time, String reason);

        /**
         * Lifts the message ban of the users in msg.
         */
        void sendComment(int roomId, int roomType, String msg);

        /**
         * Looks up a single user by id and reports through onFirstUserLoaded or an error code.
         */
        void loadFirstUser(int roomId, int roomType, int userId);
    }

    interface UserListView extends BaseView {

        void onUserPageLoaded(PageBean<UserInfoRespBean> bean);

        void onUserPageFailed();

        void onFollowSuccess();

        void onFollowFailed();

        void onSubmitSuccess();

        void onSubmitFailed();

        void onFirstUserLoaded(UserInfoRespBean user);

        void onFirstUserFailed(int code);
    }
}
