package app.contract3;

import org.json.JSONObject;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for sending a message.
 */
public interface MessageContract {
    interface MessageCall {
        /**
         * Sends a string along with a JSONObject; the callback is untyped.
         */
        void sendMessage(String data, JSONObject eventData, ResultObserver callback);
    }

    interface MessageActions {
        void sendMessage(String errorCode, JSONObject inviteResult);
    }

    interface MessageView extends BaseView {
        void showSent();

        /**
         * Failures arrive as an int code.
         */
        void showSendError(int errorCode);
    }
}
