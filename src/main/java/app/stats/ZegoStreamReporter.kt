/*
 * Reports Zego stream push and pull failures to Firebase through AnalyticsManager. It builds each
 * event with AnalyticsEvent.create instead of the constructor the other reporters use.
 */
package app.stats

import app.analytics.AnalyticsManager
import app.analytics.event.AnalyticsEvent

object ZegoStreamReporter {

    const val PUSH_FAILURE_EVENT = "zego推流失败"
    const val PULL_FAILURE_EVENT = "zego拉流失败"

    fun reportPushFailure(reason: String?) {
        AnalyticsManager.reportWithFirebase(
            AnalyticsEvent.create(
                PUSH_FAILURE_EVENT,
                content1 = reason
            )
        )
    }

    fun reportPullFailure(streamId: String?, reason: String?) {
        AnalyticsManager.reportWithFirebase(
            AnalyticsEvent.create(
                PULL_FAILURE_EVENT,
                content1 = streamId,
                content2 = reason
            )
        )
    }
}
