/*
 * Splits an account lookup into view, presenter and model roles; the model hands results back
 * through a ResultObserver instead of returning them.
 */
package app.userpanel;

import app.base.BasePresenter;
import app.base.BaseView;
import observer.ResultObserver;

public interface AccountContract2 {
    interface AccountView extends BaseView {
        void showPageEmpty();

        void showPageCount(int secondEntrance);

        void showRefreshComplete();

        void showPageError(int requestCode);


    }

    interface AccountPresenter {
        void onReset();

        void onQuery(String query);

    }

    interface AccountModel extends BasePresenter{
        /**
         * The observer is raw, so the result type it delivers is fixed only by the implementation
         * and is not checked by the compiler.
         */
        void fetchAccount(String query, ResultObserver observer);

        void fetchAccountList(ResultObserver observer);
    }
}
