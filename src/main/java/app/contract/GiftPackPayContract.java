package app.contract;

import app.base.BaseView;
import app.gift.GiftPackManager;

/**
 * Buying a gift pack (an exclusive pack of goods sold for money) through WeChat or Alipay.
 */
public interface GiftPackPayContract {

    interface Callback extends BaseView {
        /** The payment went through and the pack's goods have been credited. */
        void onBuySuccess();

        /** The user left the pay app without paying. */
        void onPayCanceled(int code);

        /** Creating the order failed, or no result came in time (-10); code is the server's. */
        void onBuyFailed(int code);
    }

    interface Presenter {
        /** payType 2 is WeChat, 3 is Alipay. */
        void buyGiftPack(GiftPackManager.GiftPackItem item, int payType);

        void onDestroy();
    }
}
