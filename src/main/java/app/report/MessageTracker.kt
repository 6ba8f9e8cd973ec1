/*
 * Reports taps in the message area, such as the friend tab, the system tab, the temporary room
 * list, room joins and the bottom tab bar. Each call creates one PageEvent with "result" and
 * "time" pairs and dispatches it through AppMonitor. No method keeps state or depends on another.
 */
package app.report

import analytics.PageEvent
import app.chat.model.AppMonitor

object MessageTracker {
    /**
     * Called with only a result code, time falls back to 0L. For example, reportFriend("ok")
     * dispatches result "ok" and time "0".
     */
    fun reportFriend(resultCode: String,  time:Long?=0L) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-1-0-1&MESSAGE_CLICK_FRIEND", false,"result", resultCode,
            "time",time.toString()))
    }

    /**
     * Same shape as reportFriend; only the event id literal differs.
     */
    fun reportSystem(resultCode: String, time:Long?=0L) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-1-0-2&MESSAGE_CLICK_SYSTEM", false,"result", resultCode,
            "time",time.toString()))
    }

    //3-1-0-3&MESSAGE_CLICK_ONEROOM_LIST 临时聊天室列表进入次数
    fun reportOneRoomList(resultCode: String, time:Long?=0L) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-1-0-3&MESSAGE_CLICK_ONEROOM_LIST", false,"result", resultCode,
            "time",time.toString()))
    }

    /**
     * An explicit null for time is sent as the text "null", not "0".
     */
    fun reportOneRoomJoin(resultCode: String, time:Long?=0L) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-1-0-4&MESSAGE_CLICK_ONEROOM_JOIN", false,"result", resultCode,
            "time",time.toString()))
    }

    //3-1-0-5&MESSAGE_CLICK_BOTTOM_TABBAR 底部导航栏点击次数
    fun reportBottomTabbar(resultCode: String, time:Long?=0L) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-1-0-5&MESSAGE_CLICK_BOTTOM_TABBAR", false,"result", resultCode,
            "time",time.toString()))
    }

}
