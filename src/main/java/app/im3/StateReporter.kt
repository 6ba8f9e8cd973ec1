/*
 * Logs numeric state, level, count and status values to AppMonitor2 as SimpleEvents that share one
 * event name, with each value converted to text.
 */
package app.im3

import analytics.SimpleEvent
import app.chat.model.AppMonitor2

object StateReporter {

    /**
     * Null arguments are logged as the text null, since toString is called on the nullable Int.
     */
    fun report(state: Int? = 0, code: Int? = 0) {
        AppMonitor2.logEvent(SimpleEvent("", false, state.toString(), code.toString()))
    }

    fun reportValue(level: Int) {
        AppMonitor2.logEvent(SimpleEvent("", false, level.toString()))
    }

    fun reportCount(value: Int) {
        AppMonitor2.logEvent(SimpleEvent("", false, value.toString()))
    }

    fun reportStatus(hide: Int) {
        AppMonitor2.logEvent(SimpleEvent("", false, hide.toString()))
    }

    /**
     * The code field is a var, so changing it at run time changes it for every user of that enum
     * constant.
     */
    enum class StateCode(var code: Int) {
        Success(1),
        error(2);
    }
}
