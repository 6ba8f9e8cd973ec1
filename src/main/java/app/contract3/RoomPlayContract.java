package app.contract3;

import com.branebex.kuoquan.lantaren.bean.resp.RoomPlayInfo;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

public interface RoomPlayContract {
    interface RoomPlayCall {

        /**
         * Room play list of one room; the room type goes as a String.
         */
        void getPlayList(int roomId, String type, ResultObserver<List<RoomPlayInfo>> callback);
    }

    interface RoomPlayActions {

        void loadRoomPlayList(int roomId, String type);
    }

    interface RoomPlayView extends BaseView {

        void onPlayListLoaded(List<RoomPlayInfo> list);


        /**
         * Told when the list could not be loaded.
         */
        void onPlayListEmpty();
    }
}
