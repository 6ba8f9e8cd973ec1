/*
 * Declares bill interfaces where presenter and model take the same type, page and count arguments,
 * and the model's typed observer delivers the BillRespBean that showBill displays.
 */
package app.userpanel;

import app.base.BaseView;

import com.branebex.kuoquan.userCenter.bean.BillRespBean;

import observer.ResultObserver;

public interface BillContract {
    interface BillView extends BaseView {
        void showBill(BillRespBean billRespBean);

        void showBillEmpty();
    }

    interface BillPresenter {
        void onBillChanged(int type, int page, int count);
    }

    interface BillModel {
        void requestBill(int type, int page, int count, ResultObserver<BillRespBean> observer);
    }
}
