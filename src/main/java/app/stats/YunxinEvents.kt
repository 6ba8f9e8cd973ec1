/*
 * Reports connection, status, token and insert-failure events, each built through
 * AnalyticsEvent.create and passed to AnalyticsManager.track. The methods keep no state and can be
 * called in any order.
 */
package app.stats

import app.analytics.AnalyticsManager
import app.analytics.event.AnalyticsEvent

/**
 * 融云相关数据埋点上报
 */
object YunxinEvents {

    const val yunxinStatus = "融云状态"
    const val yunxinToken = "融云令牌"
    const val yunxinTokenResult = "融云令牌结果"
    const val yunxinLink = "融云链接"
    const val yunxinLinkResult = "融云链接结果"
    const val yunxinInsertFailed = "融云插入失败"

    /**
     * 融云链接
     */
    fun reportYunxinLink(msg: String?){
        // The link, link result and insert-failure events each send a single message after the
        // false flag.
        val event = AnalyticsEvent.create(yunxinLink, false, msg)
        AnalyticsManager.track(event)
    }

    /**
     * 融云链接结果
     */
    fun reportYunxinLinkResult(msg: String?){
        val event = AnalyticsEvent.create(yunxinLinkResult, false, msg)
        AnalyticsManager.track(event)
    }

    /**
     * 融云状态
     */
    fun reportYunxinStatus(code: Int, msg: String?){
        // Only the status event sends a numeric code, as text, before msg.
        val event = AnalyticsEvent.create(yunxinStatus, false, code.toString(), msg)
        AnalyticsManager.track(event)
    }

    /**
     * 融云插入失败
     */
    fun reportYunxinInsertFailed(msg: String?){
        val event = AnalyticsEvent.create(yunxinInsertFailed, false, msg)
        AnalyticsManager.track(event)
    }

    /**
     * 融云令牌
     */
    fun reportYunxinToken(){
        // Sends only the name and the flag, with no further values.
        val event = AnalyticsEvent.create(yunxinToken, false)
        AnalyticsManager.track(event)
    }

    /**
     * 融云令牌结果
     */
    fun reportYunxinTokenResult(msg: String?){
        // This is the only event here that passes true as the second argument.
        val event = AnalyticsEvent.create(yunxinTokenResult, true, msg)
        AnalyticsManager.track(event)
    }

}
