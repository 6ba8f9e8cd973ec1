package vipdata;

import com.branebex.kuoquan.userCenter.bean.PayOrderBean;
import com.branebex.kuoquan.vip.bean.MembershipBean;
import com.branebex.kuoquan.vip.bean.VipUserBean;

import java.util.List;

import app.vip.VipApi;
import app.vip2.VipContract;
import observer.ResultObserver;

/**
 * The membership screen's data source: every call goes to the server through VipApi.
 */
public class VipDataSourceImpl implements VipContract.VipDataSource {

    @Override
    public void loadVipUsers(ResultObserver<List<VipUserBean>> observer) {
        VipApi.getVipSubscribes(observer);
    }

    @Override
    public void loadMembership(String source, ResultObserver<List<MembershipBean>> observer) {
        VipApi.getMembershipList(source, observer);
    }

    /**
     * An auto-renewing product (checked) opens a pay agreement; any other product is an order for
     * count units through the given pay channel, tagged with the source.
     */
    @Override
    public void createPayOrder(int payChannel, String productId, boolean checked, String source,
                               int count, int orderWay, ResultObserver<PayOrderBean> observer) {
        if (checked) {
            VipApi.createAgreement(productId, observer);
        } else {
            VipApi.createProductOrder(productId, source, count, payChannel, observer);
        }
    }

    /**
     * Tells the server the order is over, with the pay app's result for it.
     */
    @Override
    public void queryPayResult(String orderId, String type, ResultObserver observer) {
        VipApi.finishProductOrder(orderId, type, observer);
    }
}
