/*
 * Reports two loading-duration events, each as a PageEvent with a "result" code and a "time" value
 * sent straight to AppMonitor.
 */
package app.report

import analytics.PageEvent
import app.chat.model.AppMonitor

object HomeTracker {
    //1-8-0-1&HOME_WELCOME_ROOM_LOADING 未进入房间前主界面加载时长
    fun reportWelcomeLoading(resultCode: String, time:Long?=0L) {
        // The caller must measure the duration itself and pass it in. This method only formats the
        // Long with toString, so for example 830L is sent as "830".
        AppMonitor.dispatchEvent(PageEvent.create(
            "1-8-0-1&HOME_WELCOME_ROOM_LOADING", false,"result", resultCode,
            "time",time.toString()))
    }
    //1-8-0-2&HOME_FIRST_LOAD_VOIC_LODAING 入口点击到语音房加载时长
    fun reportVoiceLoading(resultCode: String, time:Long?=0L) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "1-8-0-2&HOME_FIRST_LOAD_VOIC_LODAING", false,"result", resultCode,
            "time",time.toString()))
    }
}
