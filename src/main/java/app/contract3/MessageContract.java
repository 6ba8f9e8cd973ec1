package app.contract3;

import org.json.JSONObject;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for saving room settings (name, password, tag, welcome words, heat, effects ...): the
 * changed attributes go out as one JSON object keyed by attribute number.
 */
public interface MessageContract {
    interface MessageCall {
        /**
         * Sends the tag id (may be empty) and the changed attributes; the callback is untyped.
         */
        void updateRoomAdmin(String field, JSONObject data, ResultObserver callback);
    }

    interface MessageActions {
        void onRoomSettingsSaved(String tagId, JSONObject postData);
    }

    interface MessageView extends BaseView {
        void onSettingsSaved();

        /**
         * Failures arrive as an int code.
         */
        void showSaveError(int errorCode);
    }
}
