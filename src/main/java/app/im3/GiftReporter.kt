/*
 * Reports taps and refreshes on the timed gift and the online gift pack to AppMonitor2, one
 * SimpleEvent per call with a fixed event name.
 */
package app.im3

import analytics.SimpleEvent
import app.chat.model.AppMonitor2

object GiftReporter {

    // 点击正在计时的礼物
    fun reportGiftClick() {
        AppMonitor2.logEvent(SimpleEvent("点击正在计时的礼物", false))
    }

    // 点击正在计时的礼物-花费
    fun reportGiftCost(cost: Int? = 0) {
        // Calling toString on a nullable Int yields the text null when cost is null, so a null
        // cost is still logged as a value.
        AppMonitor2.logEvent(SimpleEvent("点击正在计时的礼物-花费", false, cost.toString()))
    }

    fun reportEmptyEvent() {
        AppMonitor2.logEvent(SimpleEvent("", false))
    }

    // 点击在线礼包
    fun reportOnlineGiftClick(state: Int? = 0) {
        // The state value is paired with the literal key state, and an omitted state is logged as
        // 0.
        AppMonitor2.logEvent(SimpleEvent("点击在线礼包", false, "state", state.toString()))
    }

    // 在线礼包在线礼包下滑刷新
    fun reportOnlineGiftRefresh() {
        AppMonitor2.logEvent(SimpleEvent("在线礼包在线礼包下滑刷新", false))
    }

    // 在线礼包下滑刷新花费
    fun reportOnlineGiftCost() {
        AppMonitor2.logEvent(SimpleEvent("在线礼包下滑刷新花费", false))
    }
}
