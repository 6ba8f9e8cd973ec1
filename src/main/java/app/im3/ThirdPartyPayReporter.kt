/*
 * Logs third-party payment outcomes to AppMonitor2 as SimpleEvents built with true as their second
 * argument, covering order results, pay results and gift-pack payments.
 */
package app.im3

import analytics.SimpleEvent
import app.chat.model.AppMonitor2
import android.text.TextUtils

object ThirdPartyPayReporter {

    private const val defaultSource = ""

    private const val giftPaySource = "礼包三方支付"
    private const val defaultTarget = ""
    fun reportOrderResult(orderId: String?, code: Int?, msg: String?) {
        // TextUtils.isEmpty treats both a null and a zero-length orderId as missing and sends an
        // empty string in its place; code keeps null through the safe call, and msg is passed
        // unchanged.
        AppMonitor2.logEvent(SimpleEvent(defaultTarget, true, if (TextUtils.isEmpty(orderId)) "" else orderId, code?.toString(), msg))
    }

    fun reportPayResult(payType: Int, orderid: String?, error: String?) {
        AppMonitor2.logEvent(SimpleEvent(defaultSource, true, payType.toString(), if (TextUtils.isEmpty(orderid)) "" else orderid, error))
    }

    /**
     * This has the same layout as reportPayResult and differs only in the gift-pack event name.
     */
    fun reportGiftPay(payType: Int, orderid: String?, error: String?) {
        AppMonitor2.logEvent(SimpleEvent(giftPaySource, true, payType.toString(), if (TextUtils.isEmpty(orderid)) "" else orderid, error))
    }
}
