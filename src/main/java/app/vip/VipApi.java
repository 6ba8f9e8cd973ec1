/*
 * Static request helpers for membership features: creating and finishing product orders, creating
 * an agreement, listing products and VIP subscribers, and reading a total visit count. No call
 * returns a value, so results and errors reach the caller only through the observer it passes.
 */
package app.vip;

import com.branebex.kuoquan.userCenter.bean.PayOrderBean;
import com.branebex.kuoquan.vip.bean.AccessNumBean;
import com.branebex.kuoquan.vip.bean.MembershipBean;
import com.branebex.kuoquan.vip.bean.VipUserBean;

import java.util.List;

import app.config2.ConfigUtils;
import app.config2.HttpManager;
import app.rx.IoMainSchedulers;

import observer.ResultObserver;

/**
 * Each call looks up its endpoint by config key through ConfigUtils, passes a new DataUnwrapper and
 * the IoMainSchedulers transformer along the chain, then hands the observer to subscribe. Renaming
 * a key changes which configured value is sent.
 */
public class VipApi {
    /**
     * Takes a raw ResultObserver, so the type of the unwrapped result is not checked at compile
     * time.
     */
    public static void finishProductOrder(String orderNo, String outTradeNo, ResultObserver observer) {
        HttpManager.getInstance().getApiService().productOrderFinish(ConfigUtils.getConfigValue("product_order_finish"), orderNo, outTradeNo).map(new HttpManager.DataUnwrapper<>()).compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    public static void getTotalVisitedNum(ResultObserver<AccessNumBean> observer) {
        HttpManager.getInstance().getApiService().getTotalUserVisitedNum(ConfigUtils.getConfigValue("get_total_user_visited_num")).map(new HttpManager.DataUnwrapper<>()).compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    /**
     * query goes to the product list call after the configured endpoint value.
     */
    public static void getMembershipList(String query, ResultObserver<List<MembershipBean>> observer) {
        HttpManager.getInstance().getApiService().productList(ConfigUtils.getConfigValue("product_list"), query).map(new HttpManager.DataUnwrapper<>()).compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    public static void getVipSubscribes(ResultObserver<List<VipUserBean>> observer) {
        HttpManager.getInstance().getApiService().vipSubscribes(ConfigUtils.getConfigValue("vip_subscribes")).map(new HttpManager.DataUnwrapper<>()).compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    /**
     * Creates an agreement for productId and delivers the unwrapped PayOrderBean to the observer.
     */
    public static void createAgreement(String productId, ResultObserver<PayOrderBean> observer) {
        HttpManager.getInstance().getApiService().productAgreementCreate(ConfigUtils.getConfigValue("product_agreement_create"), productId).map(new HttpManager.DataUnwrapper<>()).compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    /**
     * Arguments reach productOrderCreate in the order given, after the configured endpoint value;
     * amount and payChannel are sent as plain ints with no range check here.
     */
    public static void createProductOrder(String productId, String vipGroup, int amount, int payChannel, ResultObserver<PayOrderBean> observer) {
        HttpManager.getInstance().getApiService().productOrderCreate(ConfigUtils.getConfigValue("product_order_create"), productId, vipGroup, amount, payChannel).map(new HttpManager.DataUnwrapper<>()).compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }
}
