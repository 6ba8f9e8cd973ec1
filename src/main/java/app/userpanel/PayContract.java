/*
 * Declares payment interfaces: the presenter starts a payment from a RechargeListItemBean with a
 * pay type and count and receives success and error callbacks, while the model creates an order,
 * pays, and requests an order's status by its String id.
 */
package app.userpanel;

import android.content.Context;

import app.gift.GiftPackManager;

import app.base.BaseView;

import com.branebex.kuoquan.common.bean.RechargeListItemBean;
import com.branebex.kuoquan.userCenter.bean.PayOrderBean;

import observer.ResultObserver;

public interface PayContract {
    interface PayView extends BaseView {
        void onPayStarted();

        void onPayResult(int result);
    }

    interface PayPresenter {
        void startPayment(Context context, RechargeListItemBean item, int payType, int count);

        void onItemSelected(RechargeListItemBean item, int position);

        void loadItems();

        void showPaymentDialog(GiftPackManager.GiftPackItem item, int position);

        void onPaySuccess(int goodId, int payType);

        void onPayError(String msg);

        void onDestroy();
    }

    interface PayModel {

        /**
         * This request takes an int goodsId, whereas requestPay takes a String goodsId plus a gift
         * id; both yield a PayOrderBean.
         */
        void requestPayOrder(int payType, int count, int goodsId, ResultObserver<PayOrderBean> observer);

        void requestPay(int payType, int count, String goodsId, int giftId, ResultObserver<PayOrderBean> observer);

        void requestPayStatus(String orderId, ResultObserver observer);
    }
}
