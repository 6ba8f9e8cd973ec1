/*
 * Sends registration analytics through AnalyticsManager.reportWithFirebase and sets
 * isReportTargetAppsFlyer on every event. The events cover the third-party info fetch,
 * registration and skipped registration. The methods share no state and can be called in any
 * order.
 */
package app.stats

import app.analytics.AnalyticsManager
import app.analytics.event.AnalyticsEvent

/**
 * 注册打点
 *
 */

object RegisterReporter {
    const val FETCH_THIRD_PARTY_INFO_EVENT = "获取三方信息"
    const val REGISTER_EVENT = "注册"
    const val SKIP_REGISTER_EVENT = "跳过注册"

    /**
     * The numeric code is sent as text in content1. deviceId is null unless the caller passes it.
     */
    fun reportFetchThirdPartyInfo(code:Int, account:String?, deviceId:String? = null){
        AnalyticsManager.reportWithFirebase(
            AnalyticsEvent(
                eventName = FETCH_THIRD_PARTY_INFO_EVENT,
                isReportTargetAppsFlyer = true,
                content1 = code.toString(),
                content2 = account,
                content3 = deviceId
            )
        )
    }

    /**
     * This event has no code, so account goes in content1 and deviceId in content2, one slot
     * earlier than in the other two reports.
     */
    fun reportSkipRegister( account:String?, deviceId:String? = null){
        AnalyticsManager.reportWithFirebase(
            AnalyticsEvent(
                eventName = SKIP_REGISTER_EVENT,
                isReportTargetAppsFlyer = true,
                content1 = account,
                content2 = deviceId
            )
        )
    }

    fun reportRegister( code:Int, account:String?, deviceId:String? = null){
        AnalyticsManager.reportWithFirebase(
            AnalyticsEvent(
                eventName =REGISTER_EVENT,
                isReportTargetAppsFlyer = true,
                content1 = code.toString(),
                content2 = account,
                content3 = deviceId
            )
        )
    }




}
