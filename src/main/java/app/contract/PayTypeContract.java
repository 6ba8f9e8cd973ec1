package app.contract;

/**
 * A chosen pay channel: 2 WeChat, 3 Alipay.
 */
public interface PayTypeContract {

    interface Callback {
        void onPayTypeSelected(int payType);
    }
}
