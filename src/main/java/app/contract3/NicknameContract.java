package app.contract3;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for opening a room red packet (its implementers: ValueQueryBridge, RoomCodePresenter,
 * RedPacketOpenDialog): the server answers with the gold won, or an error code.
 */
public interface NicknameContract {
    interface NicknameCall {

        /**
         * The gold won comes back as an Integer through callback.
         */
        void openRed(String redId, ResultObserver<Integer> callback);
    }

    interface NicknameActions {
        void openRedPacket(String redId);
    }

    interface NicknameView extends BaseView {

        void onOpenResult(int errorCode);


        void onRedPacketOpened(int gold);
    }
}
