package app.analytics

import app.analytics.event.AnalyticsEvent
import app.chat.model.TimerController
import tracking.EventReporter

/**
 * Entry point of the tracking events: App sets the reporter once (init, which starts its upload
 * timer), the stats objects call
 * track / reportWithFirebase. Events tracked before init are dropped.
 */
class AnalyticsManager private constructor() {

    private var reporter: EventReporter? = null

    fun init(reporter: EventReporter) {
        this.reporter = reporter
        // A reporter with a timer (AppMonitor2: "onInitTimer") sends what it stored every minute from now on.
        (reporter as? TimerController)?.startTimer()
    }

    private fun report(event: AnalyticsEvent) {
        val r = reporter ?: return
        event.appChannel = r.appChannel
        event.appId = r.appId
        event.timestamp = r.timestamp
        event.platform = r.platform
        event.userId = r.userId
        r.report(event)
    }

    companion object {
        @JvmField
        val instance = AnalyticsManager()

        @JvmStatic
        fun track(event: AnalyticsEvent) {
            instance.report(event)
        }

        /**
         * Firebase is not part of this build, so these events go to the app's own reporter only.
         */
        @JvmStatic
        fun reportWithFirebase(event: AnalyticsEvent) {
            instance.report(event)
        }
    }
}
