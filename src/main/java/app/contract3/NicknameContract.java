package app.contract3;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for checking and saving a nickname.
 */
public interface NicknameContract {
    interface NicknameCall {

        /**
         * The check result comes back as an Integer through callback.
         */
        void checkNickname(String type, ResultObserver<Integer> callback);
    }

    interface NicknameActions {
        void saveNickname(String offset);
    }

    interface NicknameView extends BaseView {

        void showError(int errorCode);


        void showSaved(int action);
    }
}
