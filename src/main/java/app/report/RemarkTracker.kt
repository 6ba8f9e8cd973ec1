/*
 * Dispatches one remark event with "result" and "time" pairs through AppMonitor.
 */
package app.report

import analytics.PageEvent
import app.chat.model.AppMonitor

object RemarkTracker {
    fun report(resultCode: String, time:Long?=0L) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-9-0-1&CHAT_REMARK", false,"result", resultCode,
            "time",time.toString()))
    }
}
