/*
 * Declares the three roles of the VIP screen: a presenter that loads data and runs payment, a view
 * that shows VIP users, membership plans and payment or load outcomes, and a data source that
 * fetches those lists and creates and queries pay orders. Data source results arrive through
 * ResultObserver callbacks, not return values.
 */
package app.vip2;

import android.content.Context;

import app.base.BaseView;

import com.branebex.kuoquan.userCenter.bean.PayOrderBean;
import com.branebex.kuoquan.vip.bean.MembershipBean;
import com.branebex.kuoquan.vip.bean.VipUserBean;

import java.util.List;

import observer.ResultObserver;

public interface VipContract {
    interface VipPresenter {
        void loadData();

        void showRechargeDialog(String title, String message);

        void pay(Context context, MembershipBean membership, int paySource, String payChannel,
                 int order_source, int paySourceId);

        /**
         * Takes the same parameters as pay except the Context, so the membership and source values
         * given to pay can be handed on unchanged.
         */
        void onPaySuccess(MembershipBean membership, int paySource, String payChannel,
                          int order_source, int paySourceId);

        void onPayError(int paySource);

        void showMessage(String message);

        void hideLoading();

        void onDestroy();
    }

    interface VipView extends BaseView {
        void showVipUsers(List<VipUserBean> list);

        void showMembershipList(List<MembershipBean> list);

        void showPayResult(int paySource);

        void showLoadError(int source);

        void showVipStatus(int source);

    }

    interface VipDataSource {
        void loadVipUsers(ResultObserver<List<VipUserBean>> observer);

        void loadMembership(String source, ResultObserver<List<MembershipBean>> observer);

        void createPayOrder(int member_id, String source, boolean checked, String payChannel,
                            int member_type, int source_id, ResultObserver<PayOrderBean> observer);

        /**
         * The observer is a raw type, so the result type is not fixed by this declaration.
         */
        void queryPayResult(String orderId, String type, ResultObserver observer);
    }
}
