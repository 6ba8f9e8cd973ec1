package app.contract3;

import app.base.BaseView;

/**
 * Deleting a horn message by its id (UserIdPresenter).
 */
public interface UserIdContract {

    interface Presenter {
        void requestById(String id);
    }

    interface View extends BaseView {
        void showError(int code);

        /**
         * The request for this id succeeded.
         */
        void showUserId(String id);
    }
}
