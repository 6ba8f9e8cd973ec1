/*
 * Declares verification interfaces: the model reports through an untyped observer, and the view
 * shows a countdown given as an int or an int state code.
 */
package app.userpanel;

import app.base.BaseView;

import observer.ResultObserver;

public interface VerifyContract {
    interface VerifyView extends BaseView {
        void showVerifyCountdown(int second);

        void showVerifyState(int code);
    }

    interface VerifyPresenter {
        void onVerifyDone();
    }

    interface VerifyModel {
        void requestVerify(ResultObserver observer);
    }
}
