/*
 * Declares a nickname contract: the model saves or checks a text through an untyped
 * ResultObserver, the listener hears a saved or invalid text, and the view shows count, status or
 * empty state or dismisses its dialog.
 */
package app.contract2;

import app.base.BaseView;
import observer.ResultObserver;

public interface NicknameContract {

    interface NicknameListener {
        void onNicknameSaved(String text);
        void onNicknameInvalid(String text);
    }

    interface NicknameView extends BaseView {
        void showNicknameCount(int count);
        void showNicknameStatus(int code);
        void showNicknameEmpty();
        void dismissNicknameDialog();
    }

    interface NicknameModel {
        void saveNickname(String text, ResultObserver callback);
        void checkNickname(String text, ResultObserver callback);
    }
}
