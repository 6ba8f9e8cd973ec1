/*
 * Reports push notification steps as analytics events: getting and reporting the token, the
 * status, message arrival before and after, interception, click and result. Every method turns
 * null strings into empty ones and numbers into strings, so every slot it fills is non-null, and
 * each passes false as the second argument. Nothing is stored between calls, so any order works.
 */
package app.stats

import app.analytics.AnalyticsManager
import app.analytics.event.AnalyticsEvent

object PushEvents {

    // 获取Token
    const val pushGetToken = "Push获取token"
    // 上报Token
    const val pushReportToken = "Push上报token"
    // 消息到达前
    const val pushArrivedBefore = "Push消息到达前"
    // 消息到达后
    const val pushArrivedAfter = "Push消息到达后"
    // 消息点击
    const val pushClick = "Push消息点击"
    // 消息结果
    const val pushResult = "Push消息结果"
    // 消息拦截
    const val pushIntercept = "Push消息拦截"
    // 状态
    const val pushStatus = "Push状态"


    /**
     * The id always comes first, and the push-specific values follow it in order.
     */
    fun reportPushGetToken(id: String?, code: String?) {
        AnalyticsManager.track(
            AnalyticsEvent(
                pushGetToken,
                false,
                id ?: "",
                code ?: ""
            )
        )
    }

    /**
     * code is a Long and is sent as its decimal text; for example, 5L becomes "5".
     */
    fun reportPushStatus(id: String?, name: String?, code: Long) {
        AnalyticsManager.track(
            AnalyticsEvent(
                pushStatus,
                false,
                id ?: "",
                name ?: "",
                code.toString()
            )
        )
    }

    /**
     * Here the numeric code sits in the second slot, ahead of method, unlike the status event,
     * where the number comes last.
     */
    fun reportPushReportToken(id: String?, code: Int, method: String?) {
        AnalyticsManager.track(
            AnalyticsEvent(
                pushReportToken,
                false,
                id ?: "",
                code.toString(),
                method ?: ""
            )
        )
    }


    fun reportPushArrivedBefore(id: String?, content: String?, ext: String?) {
        AnalyticsManager.track(
            AnalyticsEvent(
                pushArrivedBefore,
                false,
                id ?: "",
                content ?: "",
                ext ?: ""
            )
        )
    }

    fun reportPushArrivedAfter(id: String?, content: String?, ext: String?) {
        AnalyticsManager.track(
            AnalyticsEvent(
                pushArrivedAfter,
                false,
                id ?: "",
                content ?: "",
                ext ?: ""
            )
        )
    }


    /**
     * This event fills only two string slots and has no ext.
     */
    fun reportPushIntercept(id: String?, content: String?) {
        AnalyticsManager.track(
            AnalyticsEvent(
                pushIntercept,
                false,
                id ?: "",
                content ?: ""
            )
        )
    }

    fun reportPushResult(id: String?, content: String?, ext: String?) {
        AnalyticsManager.track(
            AnalyticsEvent(
                pushResult,
                false,
                id ?: "",
                content ?: "",
                ext ?: ""
            )
        )
    }

    /**
     * This has the same shape as arrival and result: id, content and ext, with each null mapped to
     * empty.
     */
    fun reportPushClick(id: String?, content: String?, ext: String?) {
        AnalyticsManager.track(
            AnalyticsEvent(
                pushClick,
                false,
                id ?: "",
                content ?: "",
                ext ?: ""
            )
        )
    }

}
