/*
 * Logs the three steps of a membership payment, which are order creation, third-party payment and
 * order end, to AppMonitor2, each with the pay type, order id and result code.
 */
package app.im3

import analytics.SimpleEvent
import app.chat.model.AppMonitor2

object MembershipPayReporter {

    private const val createOrderEvent = "会员创建订单"
    private const val thirdPartyPayEvent = "会员三方支付"
    private const val endOrderEvent = "会员结束订单"

    /**
     * These are pay type values callers can pass as payType, but the reporters accept any Int.
     */
    const val payTypeNone = 0
    const val payTypeThird = 2
    // 创建订单， 结束订单， 拉起支付
    fun reportEndOrder(payType: Int, orderId: String?, code: Int?) {// 结束订单
        // A null orderId is replaced by an empty string, while a null code stays null through the
        // safe call; the two methods below use the same field layout.
        AppMonitor2.logEvent(SimpleEvent(endOrderEvent, true, payType.toString(), if (orderId == null) "" else orderId, code?.toString()))
    }

    fun reportCreateOrder(payType: Int, orderId: String?, code: Int?) {// 创建订单
        AppMonitor2.logEvent(SimpleEvent(createOrderEvent, true, payType.toString(), if (orderId == null) "" else orderId, code?.toString()))
    }

    fun reportThirdPartyPay(payType: Int, orderId: String?, code: Int?) {// 三方支付
        AppMonitor2.logEvent(SimpleEvent(thirdPartyPayEvent, true, payType.toString(), if (orderId == null) "" else orderId, code?.toString()))
    }
}
