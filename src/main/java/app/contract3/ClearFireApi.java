package app.contract3;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Clearing the seats' heat (fire) or received-gift counts of a room.
 */
public interface ClearFireApi {
    interface ClearFireCall {

        /**
         * action 1 clears the heat, action 2 the gift counts.
         */
        void submitAction(int action, int roomId, int value, int type, ResultObserver<Object> callback);
    }

    interface ClearFireRequester {

        /**
         * Clears the heat of the room's seats.
         */
        void applyMic(int roomId, int value, int type);


        /**
         * Clears the received-gift counts of the room's seats.
         */
        void applyMute(int roomId, int value, int type);
    }

    interface ClearFireListener extends BaseView {

        /**
         * Told the type the request was made with.
         */
        void onSuccessCode(int type);


        void onErrorCode(int errorCode);
    }
}
