/*
 * Sends the steps of taking a mic seat to Firebase through AnalyticsManager: start, permission,
 * request and request result, plus whether the jump and invite dialogs were shown. reportStart
 * saves the scene in shared state. The permission, request and result reports read that scene
 * back, so reportStart should come first in each flow. The two dialog reports carry no scene.
 */
package app.stats

import app.analytics.AnalyticsManager
import app.analytics.event.AnalyticsEvent

object MicUpReporter {

    const val START_EVENT = "上麦开始"
    const val PERMISSION_EVENT = "上麦权限"
    const val REQUEST_EVENT = "上麦请求"
    const val REQUEST_RESULT_EVENT = "上麦请求结果"
    const val JUMP_DIALOG_EVENT = "上麦跳麦弹窗"
    const val INVITE_DIALOG_EVENT = "上麦邀请弹窗"

    /**
     * Set only by reportStart and never cleared, so a flow that skips reportStart reports the
     * previous flow's scene, or UNKNOWN if no start has run yet.
     */
    private var currentScene: MicUpScene? = null
    private fun getCurrentSceneDesc(): String {
        return currentScene?.description ?: MicUpScene.UNKNOWN.description
    }

    /**
     * Shown is sent as "0" and not shown as "1". reportJumpDialog uses the same encoding.
     */
    fun reportInviteDialog(isShow: Boolean) {
        val content1 = if (isShow) "0" else "1"
        AnalyticsManager.reportWithFirebase(
            AnalyticsEvent(
                INVITE_DIALOG_EVENT,
                content1 = content1
            )
        )
    }

    fun reportJumpDialog(isShow: Boolean) {
        val content1 = if (isShow) "0" else "1"
        AnalyticsManager.reportWithFirebase(
            AnalyticsEvent(
                JUMP_DIALOG_EVENT,
                content1 = content1
            )
        )
    }

    /**
     * content1 holds the current scene and content2 the outcome, with "0" for success and "1" for
     * failure. Calling with no argument records a success.
     */
    fun reportPermission(isSuccess: Boolean = true) {
        val content1 = if (isSuccess) "0" else "1"
        AnalyticsManager.reportWithFirebase(
            AnalyticsEvent(
                PERMISSION_EVENT,
                content1 = getCurrentSceneDesc(),
                content2 = content1
            )
        )
    }

    fun reportStart(scene: MicUpScene) {
        currentScene = scene
        AnalyticsManager.reportWithFirebase(
            AnalyticsEvent(
                START_EVENT,
                content1 = scene.description,
            )
        )
    }

    fun reportRequest(chair: String?) {
        AnalyticsManager.reportWithFirebase(
            AnalyticsEvent(
                REQUEST_EVENT,
                content1 = getCurrentSceneDesc(),
                content2 = chair,
            )
        )
    }

    /**
     * The code and message go into content2 and content3 after the scene, so a failed request
     * under MIC_CLICK is sent with that scene's description in content1.
     */
    fun reportRequestResult(code: String, message: String?) {
        AnalyticsManager.reportWithFirebase(
            AnalyticsEvent(
                REQUEST_RESULT_EVENT,
                content1 = getCurrentSceneDesc(),
                content2 = code,
                content3 = message,
            )
        )
    }

    enum class MicUpScene(val description: String) {
        AUTO_OWNER("房主自动"),   //打开房间麦自动上麦
        MIC_CLICK("点击麦位"), //点击麦位上麦
        MIC_JUMP("跳麦"),      //跳麦上麦
        AUTO_1V1("1v1 自动"),      //1v1 房间自动上麦
        MIC_CARD("用户卡片"),      //用户卡片邀请上麦
        MIC_INVITE("被邀请"),    // 被邀请
        AUTO_WAN("万人房 自动"),    // 万人房 自动上麦
        UNKNOWN("未知");
    }
}
