/*
 * Covers recharge with two ways to create an order and one follow-up call by request id, each a
 * direct UserApi2 call.
 */
package app.bridge2;

import com.branebex.kuoquan.userCenter.bean.PayOrderBean;

import app.api.UserApi2;
import app.userpanel.PayContract;
import observer.ResultObserver;

public class PayOrderApiImpl
        implements PayContract.PayModel {
    @Override
    public void requestPay(int type, int hongzuan, String iabKey, int amount, ResultObserver<PayOrderBean> resultObserver) {
        // iabKey appears only on this path; requestPayOrder builds its order without it, through
        // createCustomRecharge.
        UserApi2.createRecharge(type, hongzuan, iabKey, amount, resultObserver);
    }

    @Override
    public void requestPayStatus(String requestId, ResultObserver observer) {
        UserApi2.finishRecharge(requestId, observer);
    }

    @Override
    public void requestPayOrder(int type, int hongzuan, int amount, ResultObserver<PayOrderBean> resultObserver) {
        UserApi2.createCustomRecharge(type, hongzuan, amount, resultObserver);
    }
}
