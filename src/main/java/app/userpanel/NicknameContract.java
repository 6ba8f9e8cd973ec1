/*
 * Declares nickname check interfaces: presenter and model pass the raw content String, the model
 * answers through an untyped observer, and the view shows a String error or an int code.
 */
package app.userpanel;

import app.base.BaseView;

import observer.ResultObserver;

public interface NicknameContract {
    interface NicknameView extends BaseView {
        void showNicknameError(String msg);

        void showNicknameState(int code);
    }

    interface NicknamePresenter {
        void onNicknameChecked(String content);
    }

    interface NicknameModel {
        void requestNicknameCheck(String content, ResultObserver observer);
    }
}
