/*
 * Tracks the gift panel funnel: opening the panel, clicking to send, being intercepted, sending
 * the request and getting its result. showScene records the scene in shared state, and every later
 * report puts that scene's number in its event code. showScene should therefore run before the
 * other reports, because until then the code is empty. The scene stays set until the next
 * showScene call.
 */
package app.stats

import app.analytics.AnalyticsManager
import app.analytics.event.AnalyticsEvent

/**
 * 礼物相关数据埋点上报
 */
object GiftEvents {

    /**
     * 礼物对应的场景
     */
    enum class GiftScene(var code: Int) {
        CHAT(1),
        VOICE(2),
        USER_DETAIL(3),
        USER_CARD(4),
        ;
    }

    /**
     * 拦截规则
     */
    enum class GiftInterceptCode(var code: Int) {
        NO_SELECT_GIFT(-1),
        NO_SELECT_USER(-2),
        TREASURE_CHEST(-3),
        NOBLE_INTERCEPT(-4),
        GACHA_INTERCEPT(-5),
        ROOM_LOTTERY_INTERCEPT(-6),
        RELATION_CARD_INTERCEPT(-7),
        PERMISSIONS_INTERCEPT(-8),
        MEMBER_INTERCEPT(-9),
        UNDER_MIC_INTERCEPT(-10),
        HORN_INTERCEPT(-11),
        ;
    }

    /**
     * Holds the last scene passed to showScene; it is null until the first call and is never
     * cleared here.
     */
    private var currentScene: GiftScene? = null
    const val showcasePanel = "礼物展示面板"
    const val clickGift = "礼物点击赠送"
    const val intercept = "礼物拦截"
    const val request = "礼物请求"
    const val requestResult = "礼物请求结果"

    /**
     * [scene] 打开礼物展示面板的场景
     * [success] 是否成功，未成功则code为-1,成功则为0
     */
    fun showScene(scene: GiftScene, success: Boolean) {
        currentScene = scene
        // For example, showScene(VOICE, false) sends code "2" and content "-1".
        var code = if (success) "0" else "-1"
        AnalyticsManager.track(AnalyticsEvent(showcasePanel, code = scene.code.toString(), content = code))
    }

    /**
     * 礼物点击赠送埋点
     */
    fun reportClickGift(content: String?) {
        AnalyticsManager.track(AnalyticsEvent(clickGift, code = getSceneCode(), extra = content))
    }

    /**
     * 礼物拦截埋点
     * [code] [GiftInterceptCode]的code
     */
    fun reportIntercept(code: Int, content: String?) {
        // The intercept number goes in content, after the scene code; for example, TREASURE_CHEST
        // gives "-3".
        AnalyticsManager.track(AnalyticsEvent(intercept, code = getSceneCode(), content = code.toString(), extra = content))
    }

    /**
     * 礼物请求埋点
     */
    fun reportRequest(content: String?) {
        AnalyticsManager.track(AnalyticsEvent(request, code = getSceneCode(), extra = content))
    }

    /**
     * 礼物请求结果埋点
     */
    fun reportRequestResult(code: String, content: String?) {
        AnalyticsManager.track(AnalyticsEvent(requestResult, code = getSceneCode(), content = code, extra = content))
    }

    fun getSceneCode(): String {
        return currentScene?.code?.toString() ?: ""
    }
}
