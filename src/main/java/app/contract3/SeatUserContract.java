package app.contract3;

import com.branebex.kuoquan.login.bean.UserInfo;

import java.util.List;

import app.base.BaseView;

public interface SeatUserContract {
    interface SeatUserCall {
        /**
         * Synchronous: returns the list directly, with no callback.
         */
        List<UserInfo> getSeatUsers();
    }

    interface SeatUserView extends BaseView {

        void showCount(int count);


        void showUsers(List<UserInfo> list);


        void showUser(UserInfo user);
    }

    /**
     * A separate source interface with the same return type as getSeatUsers.
     */
    interface SeatUserSource{
        List<UserInfo> getUsers();
    }
}
