/*
 * Drives the diamond withdraw screen. It loads the sign list, loads the withdraw options for a
 * type, requests a withdrawal and submits a withdraw number. Each public method makes one model
 * call and turns its success or ApiException code into a single view callback through notifyView.
 * The presenter keeps no state between calls, so the view decides the order in which these steps
 * happen.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.DiamondWithdrawListBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.userCenter.bean.resp.WithdrawSignBean;

import java.util.List;

import app.userpanel.DiamondWithdrawContract;

import observer.ResultObserver;

public class WithdrawPresenter extends BasePresenter2<DiamondWithdrawContract.DiamondWithdrawView> implements DiamondWithdrawContract.DiamondWithdrawPresenter {
    /**
     * The model is built from the fully qualified bridge class when the presenter is created. The
     * field is public and non-final, so it can be replaced before the first request.
     */
    public DiamondWithdrawContract.DiamondWithdrawModel model = new app.bridge2.WithdrawBridge();

    public WithdrawPresenter(DiamondWithdrawContract.DiamondWithdrawView view) {
        super(view);
    }

    @Override
    public void onRefresh() {
        // The list reaches the view exactly as the model delivers it, with no filtering or sorting
        // here.
        model.loadSignList(new ResultObserver<List<WithdrawSignBean>>() {
            @Override
            public void onSuccess(final List<WithdrawSignBean> list) {
                notifyView(new ViewAction<DiamondWithdrawContract.DiamondWithdrawView>() {
                    @Override
                    public void run(DiamondWithdrawContract.DiamondWithdrawView view) {
                        view.showSignList(list);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                notifyView(new ViewAction<DiamondWithdrawContract.DiamondWithdrawView>() {
                    @Override
                    public void run(DiamondWithdrawContract.DiamondWithdrawView view) {
                        view.showWithdrawError(e.getCode());
                    }
                });
            }
        });
    }

    @Override
    public void onWithdrawSelected(int type) {
        // The type is passed straight to the model. Errors from this call go to showWithdrawLimit
        // rather than to the shared error handler used by onRefresh.
        model.loadWithdrawList(type, new ResultObserver<List<DiamondWithdrawListBean>>() {
            @Override
            public void onSuccess(final List<DiamondWithdrawListBean> list) {
                notifyView(new ViewAction<DiamondWithdrawContract.DiamondWithdrawView>() {
                    @Override
                    public void run(DiamondWithdrawContract.DiamondWithdrawView view) {
                        view.showWithdrawList(list);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                notifyView(new ViewAction<DiamondWithdrawContract.DiamondWithdrawView>() {
                    @Override
                    public void run(DiamondWithdrawContract.DiamondWithdrawView view) {
                        view.showWithdrawLimit(e.getCode());
                    }
                });
            }
        });
    }

    @Override
    public void requestWithdraw(String moneyId, int type, int goodsId, String withdrawNo, int count) {
        // All five arguments are passed to the model in the order received. A success delivers the
        // list of goods counts to showWithdrawGoods.
        model.loadWithdrawGoods(moneyId, type, goodsId, withdrawNo, count, new ResultObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onSuccess(final List<GoodsNumInfoBean> withdrawGoods) {
                notifyView(new ViewAction<DiamondWithdrawContract.DiamondWithdrawView>() {
                    @Override
                    public void run(DiamondWithdrawContract.DiamondWithdrawView view) {
                        view.showWithdrawGoods(withdrawGoods);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                notifyView(new ViewAction<DiamondWithdrawContract.DiamondWithdrawView>() {
                    @Override
                    public void run(DiamondWithdrawContract.DiamondWithdrawView view) {
                        view.showWithdrawCount(e.getCode());
                    }
                });
            }
        });
    }

    @Override
    public void onWithdrawFailed(final int status, String withdrawNo) {
        // Only the withdraw number is sent. The status argument never reaches the model; it is
        // kept for the success callback.
        model.submitWithdraw(withdrawNo, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                notifyView(new ViewAction<DiamondWithdrawContract.DiamondWithdrawView>() {
                    @Override
                    public void run(DiamondWithdrawContract.DiamondWithdrawView view) {
                        // The status passed to the view on success is the one captured from this
                        // method's argument, not a value from the response.
                        view.showWithdrawFee(status);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                notifyView(new ViewAction<DiamondWithdrawContract.DiamondWithdrawView>() {
                    @Override
                    public void run(DiamondWithdrawContract.DiamondWithdrawView view) {
                        view.showWithdrawDone(e.getCode());
                    }
                });
            }
        });
    }
}
