/*
 * Sends room and game identifiers to AppMonitor2 as the two custom values of a SimpleEvent built
 * with the shared source constant.
 */
package app.im3

import analytics.SimpleEvent
import app.chat.model.AppMonitor2

object GameReporter {
    private const val defaultSource = ""
    private const val defaultTarget = ""
    /**
     * Both ids are converted with safe calls, so a null id reaches the event as null rather than
     * as text, while an omitted gameId is logged as 0.
     */
    fun reportRoom(roomId: Int?, gameId: Long? = 0) {
        AppMonitor2.logEvent(SimpleEvent.create(defaultSource, false, customerVal1 = roomId?.toString(), customerVal2 = gameId?.toString()))
    }

    fun reportGame(roomId: Int?, gameId: Long? = 0) {
        val event = SimpleEvent.create(defaultSource, false, customerVal1 = roomId?.toString(), customerVal2 = gameId?.toString())
        AppMonitor2.logEvent(event)
    }
}
