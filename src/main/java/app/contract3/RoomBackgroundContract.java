package app.contract3;

import com.branebex.kuoquan.common.bean.BackgroundItemBean;

import java.io.File;

import app.base.BaseView;
import observer.BeanObserver;
import observer.ResultObserver;

public interface RoomBackgroundContract {
    interface RoomBackgroundCall {

        /**
         * Picks the background with the given id for the room; the room type goes as the screen type.
         */
        void requestSetBackground(int roomId, String backgroundId, int type, ResultObserver<Object> callback);


        /**
         * Uploads a picture of one's own as the room background.
         */
        void requestUpload(File file, BeanObserver<Object> callback);
    }

    interface RoomBackgroundActions {

        void setRoomBackground2(int roomId, BackgroundItemBean.BackgroundContentBean value, int type);

        void uploadBackground(File file);
    }

    interface RoomBackgroundView extends BaseView {

        void onSetBgSuccess();


        void onSetBgFailed(int errorCode);


        void onUploadSuccess();


        void onUploadFailed(int errorCode);
    }
}
