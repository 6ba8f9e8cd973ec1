/*
 * Logs a download-compression failure event to AppMonitor2, carrying the failing url and the error
 * message.
 */
package app.im3

import analytics.SimpleEvent
import app.chat.model.AppMonitor2

object CompressReporter {
    private const val target = "下载压缩失败"
    fun reportCompressFailure(url: String, message: String) {
        AppMonitor2.logEvent(SimpleEvent(target, false, url, message))
    }
}
