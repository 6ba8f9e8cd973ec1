package app.contract3;

import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for updating room info.
 */
public interface RoomInfoContract {
    interface RoomInfoCall {

        /**
         * roomId and statusCode are strings here; the callback receives a plain Object.
         */
        void updateRoomInfo(String roomId, int method, String statusCode, ResultObserver<Object> callback);
    }

    interface RoomInfoActions {
        void saveRoomInfo(String position, int limit, String direction);
    }

    interface RoomInfoView extends BaseView {

        void showError(int errorCode);


        void showRoomInfo(RoomInfo totalPage, String type);
    }
}
