/*
 * Declares generic list contracts: progress and empty states, requests that deliver lists or a
 * single object through a ResultObserver, and a view that shows, clears, appends and refreshes
 * items.
 */
package app.callbacks;

import app.base.BasePresenter;
import app.base.BaseView;
import observer.ResultObserver;

import java.util.List;

public interface ObjectListCallbacks {

    interface ObjectViewStates {

        void showProgress();

        void hideProgress();

        void showEmpty();
    }

    interface ObjectListRequests extends BasePresenter {
        void fetchObjectList(ResultObserver<List<Object>> observer);

        /**
         * Takes a raw ResultObserver, so the compiler does not check the type of the delivered
         * result.
         */
        void fetchObject(ResultObserver observer);

        void fetchObjectPage(ResultObserver<List<Object>> observer);
    }

    interface ObjectListView extends BaseView {

        void showObjects(List<Object> list);

        void clearObjects();

        void appendObjects(List<Object> list);

        void refreshObjects();

        void showError();

        void finishRefresh();
    }
}
