package app.contract3;

import app.base.BaseView;

/**
 * Banning a user from horn messages (ViewRequestPresenter).
 */
public interface RequestContract {

    interface Presenter {
        void sendRequest(int type, long id);
    }

    interface View extends BaseView {
        void showError(int code);

        void showSuccess();
    }
}
