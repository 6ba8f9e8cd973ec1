/*
 * Declares a remark contract pairing an int blockUid with a friend remark string: the model saves
 * the pair through a ResultObserver, and the view shows an int status or error code.
 */
package app.contract2;

import app.base.BaseView;
import observer.ResultObserver;

public interface RemarkContract {

    interface RemarkListener {
        void onRemarkChanged(int blockUid, String friendRemark);
    }

    interface RemarkView extends BaseView {
        void showRemarkStatus(int status);
        void showRemarkError(int code);
    }

    interface RemarkModel {
        void saveRemark(int blockUid, String friendRemark, ResultObserver callback);
    }
}
