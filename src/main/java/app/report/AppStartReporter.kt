/*
 * Builds the app start event and passes it straight to AppMonitor for dispatch.
 */
package app.report

import analytics.PageEvent
import app.chat.model.AppMonitor

object AppStartReporter {

    /**
     * 启动app 埋点
     */
    fun reportAppStart() {
        PageEvent.create("1-1-0-1&APP_START", true)
            .let(AppMonitor::dispatchEvent)
    }
}
