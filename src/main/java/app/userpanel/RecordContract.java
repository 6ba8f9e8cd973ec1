/*
 * Declares a record submission contract: three ints go to the model, and the view shows an int
 * result or count.
 */
package app.userpanel;

import app.base.BaseView;
import observer.ResultObserver;

public interface RecordContract {
    interface RecordPresenter {
        void requestRecord(int mLastPeriodValue, int id, int id1);
    }

    interface RecordModel {
        /**
         * The Object-typed observer leaves the success payload unspecified.
         */
        void submitRecord(int start, int type, int second, ResultObserver<Object> observer);
    }

    interface RecordView extends BaseView {
        void showRecordResult(int i);

        void showRecordCount(int width);
    }
}
