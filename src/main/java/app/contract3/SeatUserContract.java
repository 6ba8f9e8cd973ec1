package app.contract3;

import com.branebex.kuoquan.login.bean.UserInfo;

import java.util.List;

import app.base.BaseView;

public interface SeatUserContract {
    interface SeatUserCall {
        /**
         * Synchronous: returns the list directly, with no callback.
         */
        List<UserInfo> getUsers();
    }

    /**
     * Each screen overrides the callbacks it shows; the others do nothing.
     */
    interface SeatUserView extends BaseView {

        /**
         * The whole user list, after it was loaded or changed.
         */
        default void onUsersLoaded(List<UserInfo> list) {
        }


        default void onUserUpdated(UserInfo user) {
        }


        /** A user left the room: the view drops them. */
        default void removeUser(int userId) {
        }


        /**
         * The users on the mics.
         */
        default void onSeatUsers(List<UserInfo> users) {
        }


        /** A request for the users failed with this code. */
        default void onError(int errCode) {
        }
    }

    /**
     * The presenter a screen reads the users from.
     */
    interface SeatUserSource {
        List<UserInfo> getUserList();
    }
}
