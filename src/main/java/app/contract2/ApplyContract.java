/*
 * Groups the apply-list contract: ApplyLoadCallback reports an ApplyListBean through a typed
 * ResultObserver, and the view shows a count, an empty state or a refresh.
 */
package app.contract2;

import com.branebex.kuoquan.friend.bean.ApplyListBean;

import app.base.BaseView;
import observer.ResultObserver;

public interface ApplyContract {

    interface ApplyListener {
        void clearApplyList();
    }

    interface ApplyView extends BaseView {
        void showApplyCount(int count);
        void showEmptyApply();
        void refreshApplyList();
    }

    interface ApplyLoadCallback {
        void loadApplyList(ResultObserver<ApplyListBean> callback);
    }
}
