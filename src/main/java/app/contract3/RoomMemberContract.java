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


        void addMember(int type, int usersGravity, UserInfo total, ResultObserver callback);


        void removeMember(int now, int index, UserInfo total, ResultObserver callback);
    }

    interface RoomMemberActions {

        /**
         * Takes a UserInfo between three int parameters; keep the declared order.
         */
        void changeMember(int enqueueType, int quantity, UserInfo errorCode, int show);


        void deleteMember(int loadingState, int flag, UserInfo errorCode);
    }

    interface RoomMemberView extends BaseView {

        /**
         * Add, remove and change failures each have their own callback.
         */
        void showAddError(int title);


        void showRemoveError(int loadingState);


        void showMember(UserInfo data);


        void showChangeError(int title);
    }
}
