/*
 * Sends one analytics event for each friend request, deep request, accept and deep accept step,
 * and one for the result of each, through AnalyticsManager.track. Each method builds its event
 * straight from one of the name constants and keeps no state, so the calls may come in any order.
 */
package app.stats

import app.analytics.AnalyticsManager
import app.analytics.event.AnalyticsEvent

/**
 * 好友相关数据埋点上报
 */
object FriendEvents {

    /**
     * These are the names of the eight tracked events, and each report method below uses exactly
     * one of them.
     */
    const val friendRequest = "好友申请"
    const val friendRequestResult = "好友申请结果"
    const val friendDeepRequest = "好友深度申请"
    const val friendDeepRequestResult = "好友深度申请结果"
    const val friendAccept = "好友同意"
    const val friendAcceptResult = "好友同意结果"
    const val friendDeepAccept = "好友深度同意"
    const val friendDeepAcceptResult = "好友深度同意结果"

    fun reportFriendAccept(content: String?) {
        AnalyticsManager.track(AnalyticsEvent(friendAccept, code = content))
    }

    fun reportFriendDeepAccept(content: String?) {
        AnalyticsManager.track(AnalyticsEvent(friendDeepAccept, code = content))
    }

    /**
     * The result methods put the result code in code and the message in content.
     */
    fun reportFriendDeepAcceptResult(code: String?, msg: String?) {
        AnalyticsManager.track(AnalyticsEvent(friendDeepAcceptResult, code = code, content = msg))
    }

    fun reportFriendAcceptResult(code: String?, msg: String?) {
        AnalyticsManager.track(AnalyticsEvent(friendAcceptResult, code = code, content = msg))
    }

    /**
     * Unlike the other step methods, this one also fills content, with ext.
     */
    fun reportFriendRequest(content: String?, ext: String?) {
        AnalyticsManager.track(AnalyticsEvent(friendRequest, code = content, content = ext))
    }

    fun reportFriendRequestResult(code: String?, msg: String?) {
        AnalyticsManager.track(AnalyticsEvent(friendRequestResult, code = code, content = msg))
    }

    fun reportFriendDeepRequest(content: String?) {
        AnalyticsManager.track(AnalyticsEvent(friendDeepRequest, code = content))
    }

    fun reportFriendDeepRequestResult(code: String?, msg: String?) {
        AnalyticsManager.track(AnalyticsEvent(friendDeepRequestResult, code = code, content = msg))
    }
}
