package app.contract3;

import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for loading a user's detail and applying per-user options in a room.
 */
public interface UserDetailContract {
    /**
     * Every write call uses an untyped callback; only loadUserDetail returns a typed
     * UserDetailBean.
     */
    interface UserDetailCall {

        /**
         * The last parameter is a long, matching applyUserTime's long argument.
         */
        void updateUserTime(int roomId, int userId, UserInfo type, long position, ResultObserver callback);

        void updateUser(int roomId, int userId, UserInfo user, ResultObserver callback);

        void loadUserDetail(int userId, ResultObserver<UserDetailBean> callback);

        void updateState(int reason, int type, ResultObserver callback);

        /**
         * Two user-id-like parameters appear; keep their order as declared.
         */
        void updateUserOption(int status, int userId,  UserInfo userId1, int isAccount, ResultObserver callback);

        void updateUserSetting(int status, int seatIndex, UserInfo userId2, int userId, ResultObserver callback);

    }

    interface UserDetailActions {
        void applyUserOption(int amount, int roomId, UserInfo type, int flag);

        void applyUserTime(int amount, int roomId, UserInfo type, long quantity);

        void refresh();

        void applyUser(int amount, int roomId, UserInfo position);

        void onDestroy();

        void applyUserSetting(int status, int roomId, UserInfo userId1, int isAccount);

        /**
         * Takes only an int, unlike UserDetailCall.loadUserDetail, which also needs a callback.
         */
        void loadUserDetail(int status);
    }

    /**
     * Many one-shot callbacks; an implementation must handle each of them, including the
     * parameterless ones.
     */
    interface UserDetailView extends BaseView {
        void showActionResult(int type);

        void showLoading();

        void hideLoading();

        void showActionError(int loadingState);

        void showLoadError(int loadingState);

        void showActionDone();

        void showPosition(int position);

        void showUser(UserInfo user);

        void showRemoved();



        void showUpdated();

        void showUserUpdated(UserInfo inviteResult);

        void showEmpty();

        void showCancelled();

        void showSaved();
        void showRefresh();
    }
}
