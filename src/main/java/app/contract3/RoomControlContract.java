/*
 * Declares switching a room's messages on and off. RoomControlCall sends a single setFlag request
 * that carries isOpen, and RoomControlActions offers enable, disable and a closed check.
 * RoomControlView receives success or failure for each direction, plus room-type and user-mute
 * updates.
 */
package app.contract3;

import com.branebex.kuoquan.login.bean.UserInfo;

import app.base.BaseView;
import observer.ResultObserver;

public interface RoomControlContract {
    interface RoomControlCall {

        /**
         * Opens or closes the room's messages; the callback is untyped.
         */
        void setFlag(int roomId, int roomType, boolean isOpen, ResultObserver callback);
    }

    interface RoomControlActions {
        void enableMessages();

        boolean isMessageClosed();

        void disableMessages();
    }

    interface RoomControlView extends BaseView {

        /**
         * Messages were opened.
         */
        void onSwitchSuccess();


        void onSwitchFailed();


        /**
         * Messages were closed.
         */
        void onMuteAllSuccess();


        void onMuteAllFailed();


        void onRoomTypeChanged(int roomId, int roomType);


        void onUserMuteUpdated(UserInfo userInfo, boolean muteRoomAll);

    }
}
