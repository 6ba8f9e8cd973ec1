/*
 * Declares a membership view told when payment starts and finishes, and a data source that submits
 * an order.
 */
package app.vip2;

import app.base.BaseView;

public interface MembershipContract {
    interface MembershipView extends BaseView {
        void onPayStarted();

        void onPayFinished(int paySource);
    }

    interface MembershipDataSource {
        void submitOrder(String payChannel, int membership_id, int status, int payMethodId, int amount);
    }
}
