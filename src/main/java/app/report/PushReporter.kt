/*
 * Reports push notification events: opening or closing a given push, taps on the push settings
 * prompt, background and foreground delivery, and show or click of apply, room invite and system
 * pushes. Each method passes its String arguments through unchanged as the values of a fixed
 * PageEvent and dispatches it at once through AppMonitor. Unlike the friend and setting reporters,
 * none of these events add a time stamp. The only shared values are the read-only constants at the
 * top.
 */
package app.report

import analytics.PageEvent
import app.chat.model.AppMonitor

object PushReporter {

    /**
     * Action codes sent under the action key; open and close share one event id and are told apart
     * only by this value.
     */
    private const val pushOpenAction = "1"
    private const val pushCloseValue = "2"
    private const val pushCloseAction = "3"

    /**
     * Public, unlike the private action codes above, so they can be read from outside this object.
     */
    val notificationOpenState = "1"
    val notificationCloseState = "2"

    /**
     * 点击push
     */
    fun reportPushOpened(pushId: String) {
        PageEvent.create(
            "2-6-0-1&REPORT_PUSH_STATE",
            false,
            "action",
            pushOpenAction,
            "id",
            pushId
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * 关闭push
     */
    fun reportPushClosed(pushId: String) {
        // Same event id as reportPushOpened; only the action value changes, to "3".
        PageEvent.create(
            "2-6-0-1&REPORT_PUSH_STATE",
            false,
            "action",
            pushCloseAction,
            "id",
            pushId
        ).let(AppMonitor::dispatchEvent)
    }

    // 点击去开启推送
    fun reportClickPushSetting(where: String) {
        // A single pair; where is sent exactly as passed.
        PageEvent.create("2-8-0-1&REPORT_CLICK_PUSH_SETTING", false, "where", where)
            .let(AppMonitor::dispatchEvent)
    }

    //Push_Background 后台推送
    fun reportBackgroundPush(uuid: String, type: String, toUserId: String) {
        // Background and foreground delivery share the same three keys, uuid, type and toUserId,
        // and differ only in event id.
        PageEvent.create(
            "2-6-0-2&Push_Background",
            false,
            "uuid", uuid,
            "type", type,
            "toUserId", toUserId
        ).let(AppMonitor::dispatchEvent)
    }

    //前台推送-Push_Foreground
    fun reportForegroundPush(uuid: String, type: String, toUserId: String) {
        PageEvent.create(
            "2-6-0-3&Push_Foreground",
            false,
            "uuid", uuid,
            "type", type,
            "toUserId", toUserId
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * The apply, invite-room and system-show events all send type and clickType as given, with no
     * time pair.
     */
    fun reportPushApply(type: String, clickType: String) {
        PageEvent.create(
            "2-6-0-4&Push_Apply",
            false,
            "type", type,
            "clickType", clickType
        ).let(AppMonitor::dispatchEvent)
    }

    fun reportInviteRoomPush(type: String, clickType: String) {
        PageEvent.create(
            "2-6-0-5&Push_Invite_Room",
            false,
            "type", type,
            "clickType", clickType
        ).let(AppMonitor::dispatchEvent)
    }

    fun reportSystemPushShow(type: String, clickType: String) {
        PageEvent.create(
            "2-6-0-6&Push_System_Show",
            false,
            "type", type,
            "clickType", clickType
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * isLinks is a String rather than a Boolean, so the caller decides its text form.
     */
    fun reportSystemPushClick(isLinks: String, clickType: String) {
        PageEvent.create(
            "2-6-0-7&Push_System_Click",
            false,
            "isLinks", isLinks,
            "clickType", clickType
        ).let(AppMonitor::dispatchEvent)
    }
}
