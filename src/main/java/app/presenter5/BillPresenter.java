/*
 * Loads a bill for a type and a start/end range through a BillApiImpl model and forwards the
 * result to the view. Success passes the response bean to showBill, and any API error calls
 * showBillEmpty without using its code. Each view call goes through dispatch as a ViewAction.
 */
package app.presenter5;

import app.bridge2.BillApiImpl;
import app.userpanel.BillContract;
import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.BillRespBean;

import observer.ResultObserver;

/**
 * 账单的数据逻辑
 */
public class BillPresenter extends BasePresenter2<BillContract.BillView>
        implements BillContract.BillPresenter {
    public BillContract.BillModel model;

    public BillPresenter(BillContract.BillView view) {
        super(view);
        model = new BillApiImpl();
    }

    @Override
    public void onBillChanged(int type, int start, int end) {
        // type, start and end are passed to the model unchanged; no range check is made here, so a
        // start greater than end reaches the request as given.
        model.requestBill(type, start, end, new ResultObserver<BillRespBean>() {
            @Override
            public void onSuccess(final BillRespBean data) {
                dispatch(new ViewAction<BillContract.BillView>() {
                    @Override
                    public void run(BillContract.BillView view) {
                        view.showBill(data);
                    }
                });
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(new ViewAction<BillContract.BillView>() {
                    @Override
                    public void run(BillContract.BillView view) {
                        view.showBillEmpty();
                    }
                });
            }

        });
    }


}
