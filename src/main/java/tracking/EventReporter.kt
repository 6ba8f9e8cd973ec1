package tracking

import app.analytics.event.AnalyticsEvent

/**
 * Where AnalyticsManager sends its events (AppMonitor2), and the common fields it stamps on them.
 */
interface EventReporter {
    val appChannel: String?
    val appId: String?
    val timestamp: String?
    val platform: String?
    val userId: String?
    fun report(event: AnalyticsEvent)
}
