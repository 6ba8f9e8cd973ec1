/*
 * Declares room creation. RoomInfoActions.enterRoom takes the same name, type and tag that
 * RoomInfoCall.addLantaRenAttr sends. RoomInfoView gets either a failure code or the new RoomInfo
 * together with the name.
 */
package app.contract3;

import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.base.BaseView;
import observer.ResultObserver;

public interface RoomInfoContract {
    interface RoomInfoCall {

        /**
         * Creates a room: its name, type and tag.
         */
        void addLantaRenAttr(String roomName, int roomType, String tagId, ResultObserver<Object> callback);
    }

    interface RoomInfoActions {

        void enterRoom(String roomName, int roomType, String tagId);
    }

    interface RoomInfoView extends BaseView {

        void onCreateRoomFailed(int code);

        void onCreateRoomSuccess(RoomInfo response, String roomName);
    }
}
