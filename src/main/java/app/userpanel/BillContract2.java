/*
 * Wires a paged bill query: the presenter takes page, start and size, and the model delivers a
 * BillDealingsBean through its typed observer.
 */
package app.userpanel;

import com.branebex.kuoquan.userCenter.bean.BillDealingsBean;

import app.base.BaseView;
import observer.ResultObserver;

public interface BillContract2 {
    interface BillView extends BaseView {
        void showBillDealings(BillDealingsBean dealings);

        /**
         * Failures reach the view as an int request code, not as a message.
         */
        void showBillError(int requestCode);
    }

    interface BillPresenter {

        void requestBills(int page, int start, int size);
    }

    interface BillModel {
        void loadBillDealings(int page, int userId, int size, ResultObserver<BillDealingsBean> observer);
    }
}
