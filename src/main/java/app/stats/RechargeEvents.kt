/*
 * Reports the recharge flow as analytics events: the recharge page, placing an order, the order
 * result, third-party payment, ending the order and a free-form analysis tag. The methods keep no
 * state, and each calls track once with one event name. All of them pass true as the second
 * argument except the click-to-order event, which passes false.
 */
package app.stats

import android.text.TextUtils
import app.analytics.AnalyticsManager
import app.analytics.event.AnalyticsEvent

/**
 * 充值相关数据埋点上报
 */
object RechargeEvents {

    // 充值页面
    const val rechargePage = "充值页面"
    // 充值点击下单
    const val rechargeClickOrder = "充值点击下单"
    // 充值下单结果
    const val rechargeOrderResult = "充值下单结果"
    // 充值三方支付
    const val rechargeThirdPartyPay = "充值三方支付"
    // 充值结束订单
    const val rechargeEndOrder = "充值结束订单"
    // 充值分析
    const val rechargeAnalysis = "充值分析"

    /**
     * A null tagName becomes empty, while msg is passed as given.
     */
    fun reportRechargeAnalysis(tagName: String?, code: Int, msg: String?) {
        AnalyticsManager.track(
            AnalyticsEvent(
                rechargeAnalysis,
                true,
                tagName ?: "",
                code.toString(),
                msg
            )
        )
    }

    fun reportRechargeClickOrder(orderNo: Int, orderStatus: String?) {
        AnalyticsManager.track(
            AnalyticsEvent(
                rechargeClickOrder,
                false,
                orderNo.toString(),
                orderStatus
            )
        )
    }

    /**
     * order_no and msg are passed through as given, so they may stay null here.
     */
    fun reportRechargeOrderResult(order_id: Int, order_no: String?, msg: String?) {
        AnalyticsManager.track(
            AnalyticsEvent(
                rechargeOrderResult,
                true,
                order_id.toString(),
                order_no,
                msg
            )
        )
    }

    fun reportRechargeEndOrder(code: String?, order_no: String?, msg: String?) {
        // TextUtils.isEmpty maps both null and "" to "", so only a non-empty code is passed on
        // unchanged.
        AnalyticsManager.track(
            AnalyticsEvent(
                rechargeEndOrder,
                true,
                if (TextUtils.isEmpty(code)) "" else code,
                order_no,
                msg
            )
        )
    }

    fun reportRechargeThirdPartyPay(orderNo: Int, payWay: String?, payResult: String?) {
        AnalyticsManager.track(
            AnalyticsEvent(
                rechargeThirdPartyPay,
                true,
                orderNo.toString(),
                if (TextUtils.isEmpty(payWay)) "" else payWay,
                payResult
            )
        )
    }

    /**
     * Maps the flags to codes; for example, isRecharge=true and isLogin=false give code "2" and
     * code1 "1".
     */
    fun reportRechargePage(isRecharge: Boolean, isLogin: Boolean) {
        val code = if (isRecharge) "2" else "1"
        val code1 = if (isLogin) "0" else "1"
        AnalyticsManager.track(
            AnalyticsEvent(
                rechargePage,
                true,
                code,
                code1
            )
        )
    }


}
