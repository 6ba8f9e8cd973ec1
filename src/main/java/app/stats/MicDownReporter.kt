/*
 * Sends the three stages of leaving a mic seat to Firebase through AnalyticsManager: the trigger,
 * the request and the result. reportTrigger saves the scene in shared state, and reportRequest and
 * reportResult read it back, so call the trigger first for the later events to carry the right
 * scene.
 */
package app.stats

import app.analytics.AnalyticsManager
import app.analytics.event.AnalyticsEvent

object MicDownReporter {
    const val TRIGGER_EVENT = "下麦触发" // 触发下麦接口前需上报的信息
    const val REQUEST_EVENT = "下麦请求" // 请求下麦接口时需上报的信息
    const val RESULT_EVENT = "下麦结果" // 返回的信息

    /**
     * Set only by reportTrigger and never cleared, so a request or result with no new trigger
     * reuses the previous scene.
     */
    private var currentScene: MicDownScene? = null
    /**
     * Returns UNKNOWN's description when no trigger has run yet.
     */
    private fun getCurrentSceneDesc(): String {
        return currentScene?.description ?: MicDownScene.UNKNOWN.description
    }

    fun reportTrigger(scene: MicDownScene, nick: String?, uid: String?) {
        currentScene = scene
        AnalyticsManager.reportWithFirebase(
            AnalyticsEvent(
                TRIGGER_EVENT,
                content1 = scene.description,
                content2 = nick,
                content3 = uid,
            )
        )
    }

    fun reportRequest(chair: String?) {
        AnalyticsManager.reportWithFirebase(
            AnalyticsEvent(
                REQUEST_EVENT,
                content1 = getCurrentSceneDesc(),
                content3 = chair,
            )
        )
    }

    fun reportResult(code: String, message: String?) {
        AnalyticsManager.reportWithFirebase(
            AnalyticsEvent(
                RESULT_EVENT,
                content1 = getCurrentSceneDesc(),
                content2 = code,
                content3 = message,
            )
        )
    }

    enum class MicDownScene(val description: String) {
        ACTIVE("主动"),  // 主动
        KICK("被踢下麦"),  // 被踢下麦
        KEEP_LIVE("保活40022"),  // 保活40022
        MIC_LOCK("麦位上锁"),  // 麦位上锁
        MIC_HIDE("麦位隐藏"),  // 麦位隐藏
        MIC_INVITE("1v1 自动"),    // 1v1 自动
        ZEGO_ERROR("Zego异常"),    // zego异常
        UNKNOWN("未知");
    }
}
