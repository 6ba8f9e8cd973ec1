/*
 * Loads bill dealings for the bill view. requestBills hands type, page and pageSize unchanged to a
 * BillDealingsApiImpl created in the constructor, and the observer forwards either the returned
 * bean or the API error code to the view through runOnView.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.BillDealingsBean;

import observer.ResultObserver;

import app.bridge2.BillDealingsApiImpl;

import app.userpanel.BillContract2;

public class BillDealingsPresenter extends BasePresenter2<BillContract2.BillView> implements BillContract2.BillPresenter {

    /**
     * Typed as the contract's model interface, so another BillModel implementation can be assigned
     * in place of the one the constructor creates.
     */
    public BillContract2.BillModel model;

    public BillDealingsPresenter(BillContract2.BillView view) {
        super(view);
        model = new BillDealingsApiImpl();
    }

    @Override
    public void requestBills(int type, int page, int pageSize) {
        model.loadBillDealings(type, page, pageSize, new ResultObserver<BillDealingsBean>() {
            @Override
            public void onSuccess(BillDealingsBean data) {
                runOnView(view -> view.showBillDealings(data));
            }

            @Override
            public void onApiError(ApiException apiEx) {
                runOnView(view -> view.showBillError(apiEx.getCode()));
            }
        });
    }
}
