package app.contract3;

import com.branebex.kuoquan.login.bean.UserInfo;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for toggling room control.
 */
public interface RoomControlContract {
    interface RoomControlCall {

        /**
         * The boolean flag is passed along with two ints; the callback is untyped.
         */
        void setControl(int count, int limit, boolean context, ResultObserver callback);
    }

    interface RoomControlActions {
        void clearControl();

        /**
         * Synchronous query; no request is involved.
         */
        boolean isControlOn();

        void resetControl();
    }

    interface RoomControlView extends BaseView {

        void showLoading();


        void showError();


        void showHidden();


        void showAllDone();


        void showControl(int remaining, int nameError);


        void showControlUser(UserInfo index, boolean adding);

    }
}
