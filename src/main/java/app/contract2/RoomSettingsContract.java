/*
 * Declares a room settings contract: the model loads settings, saves a room name with a remark and
 * checks a name, each through an untyped ResultObserver, while the view shows int values for
 * count, level, capacity, status and type.
 */
package app.contract2;

import app.base.BaseView;
import observer.ResultObserver;

public interface RoomSettingsContract {

    interface RoomSettingsListener {
        void onRoomLoaded();
        void onRoomSaved(String roomName, int code);
        /**
         * The error callback carries the room name, an int code and a remark, one value more than
         * onRoomSaved.
         */
        void onRoomError(String roomName, int code, String remark);
    }

    interface RoomSettingsView extends BaseView {
        void showRoomCount(int count);
        void showRoomLevel(int level);
        void showRoomCapacity(int capacity);
        void showRoomStatus(int code);
        void showRoomType(int code);
        void showRoomEmpty();
    }

    interface RoomSettingsModel {
        void loadRoomSettings(ResultObserver callback);
        void saveRoomSettings(String roomName, String remark, ResultObserver callback);
        void checkRoomName(String roomName, ResultObserver callback);
    }
}
