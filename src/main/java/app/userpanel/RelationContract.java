/*
 * Declares a relation query in which the model looks up a string id together with an int.
 */
package app.userpanel;

import app.base.BaseView;
import observer.ResultObserver;

public interface RelationContract {
    interface RelationPresenter {
        void updateRelation(String id, int curX);
    }

    interface RelationModel {
        /**
         * The raw observer leaves the result type unchecked at compile time.
         */
        void queryRelation(String id, int num, ResultObserver observer);
    }

    interface RelationView extends BaseView {
        void showRelation(String msg);

        void showRelationError(int requestCode);

    }
}
