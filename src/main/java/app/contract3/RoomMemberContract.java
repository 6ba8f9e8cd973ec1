package app.contract3;

import com.branebex.kuoquan.login.bean.UserInfo;

import app.base.BasePresenter;
import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for adding and removing room members.
 */
public interface RoomMemberContract {


    /**
     * Both requests use untyped callbacks.
     */
    interface RoomMemberCall extends BasePresenter {


        void addAdmin(int roomId, int roomType, UserInfo target, ResultObserver callback);


        void subAdmin(int roomId, int roomType, UserInfo target, ResultObserver callback);
    }

    interface RoomMemberActions {

        /**
         * Removes the admin; position is the row to drop once the server accepts.
         */
        void changeMicPosition(int roomId, int roomType, UserInfo user, int position);


        void updateUserInfo(int roomId, int roomType, UserInfo user);
    }

    interface RoomMemberView extends BaseView {

        /**
         * onRemoveFailed is called with the removed row's position once the removal succeeds.
         */
        void onAddManagerFailed(int errno);


        void onRequestError(int errno);


        void onManagerAdded(UserInfo userInfo);


        void onRemoveFailed(int indexInList);
    }
}
