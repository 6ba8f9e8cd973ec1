package app.analytics.event

import com.google.gson.JsonObject

/**
 * A named tracking event with up to three text contents. uploadNow asks the reporter to send it at
 * once instead of queueing it; isReportTargetAppsFlyer marks events meant for AppsFlyer too.
 * The common fields (channel, app id, time, network, user) are filled in by AnalyticsManager from
 * its reporter before the event is reported.
 */
class AnalyticsEvent(
    val eventName: String,
    val uploadNow: Boolean = false,
    val content1: String? = null,
    val content2: String? = null,
    val content3: String? = null,
    val isReportTargetAppsFlyer: Boolean = false,
) {
    /**
     * The callers that name the three contents code, content and extra.
     */
    constructor(eventName: String, code: String?, content: String? = null, extra: String? = null) :
            this(eventName, false, code, content, extra)

    var appChannel: String? = null
    var appId: String? = null
    var timestamp: String? = null
    var platform: String? = null
    var userId: String? = null

    companion object {
        fun create(
            eventName: String,
            uploadNow: Boolean = false,
            content1: String? = null,
            content2: String? = null,
            content3: String? = null,
        ) = AnalyticsEvent(eventName, uploadNow, content1, content2, content3)

        fun create(eventName: String, code: String?, content: String? = null, extra: String? = null) =
            AnalyticsEvent(eventName, code, content, extra)
    }

    /**
     * The event as JSON text; a content is written only when it is non-null.
     */
    fun toJson(): String = JsonObject().apply {
        addProperty("event_name", eventName)
        addProperty("app_channel", appChannel)
        addProperty("app_id", appId)
        addProperty("timestamp", timestamp)
        addProperty("platform", platform)
        addProperty("user_id", userId)
        if (content1 != null) addProperty("content_1", content1)
        if (content2 != null) addProperty("content_2", content2)
        if (content3 != null) addProperty("content_3", content3)
    }.toString()
}
