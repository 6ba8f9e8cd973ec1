package app.presenter;

import android.app.Activity;

import app.contract.GiftPackPayContract;
import app.gift.GiftPackManager;
import app.presenter5.RechargePresenter;
import app.userpanel.PayContract;

/**
 * Buys a gift pack through the recharge flow: the pack's recharge tier is ordered with its bag id
 * (RechargePresenter.showPaymentDialog), paid in WeChat or Alipay, and the credit event that ends
 * a recharge ends the purchase.
 */
public class GiftPackPayPresenter implements GiftPackPayContract.Presenter, PayContract.PayView {

    public final GiftPackPayContract.Callback callback;
    public final RechargePresenter payPresenter;

    public GiftPackPayPresenter(Activity activity, GiftPackPayContract.Callback callback) {
        this.callback = callback;
        this.payPresenter = new RechargePresenter(activity, this);
    }

    @Override
    public void buyGiftPack(GiftPackManager.GiftPackItem item, int payType) {
        payPresenter.showPaymentDialog(item, payType);
    }

    /** The recharge was credited. */
    @Override
    public void onPayStarted() {
        callback.onBuySuccess();
    }

    @Override
    public void onPayResult(int result) {
        callback.onBuyFailed(result);
    }

    @Override
    public void onDestroy() {
        payPresenter.onDestroy();
        payPresenter.release();
    }
}
