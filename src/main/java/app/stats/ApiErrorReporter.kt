/*
 * Reports a failed API request as one analytics event built with AnalyticsEvent.create and sent to
 * AnalyticsManager.track.
 */
package app.stats

import app.analytics.AnalyticsManager
import app.analytics.event.AnalyticsEvent

/**
 * 接口异常
 */
object ApiErrorReporter {

    const val apiErrorTag = "接口异常"

    /**
     * 接口异常
     */
    fun reportApiError(reqUrl: String?, stateCode: Int, time: Long? = 0L) {
        // A null URL becomes an empty code, and a null time leaves extra null, so the default 0L
        // sends "0".
        val event = AnalyticsEvent.create(apiErrorTag, code = reqUrl ?: "", content = stateCode.toString(), extra = time?.toString())
        AnalyticsManager.track(event)
    }

}
