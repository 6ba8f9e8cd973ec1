/*
 * Reports voice room events: creation, room list and join results, mic and voice-server results,
 * usage time and leaving, plus taps inside the room such as chat messages, light-up, sharing, the
 * wish wall and user-card friend requests. Every method builds one PageEvent with the false flag
 * and dispatches it through AppMonitor at once, holding no state. Unlike the other reporters, the
 * time value here always comes from the caller instead of the clock, so whether it is a duration
 * or a moment is decided at each call site. Result and type codes are passed through unchecked.
 */
package app.report

import analytics.PageEvent
import app.chat.model.AppMonitor

object RoomReporter {

    /**
     * 创建房间
     */
    fun reportRoomCreate(resultCode: String, time: Long? = 0) {
        // time defaults to 0, giving "0"; an explicit null is also accepted and, through Kotlin's
        // nullable toString, is sent as the text "null". The result-style methods below share this
        // rule.
        PageEvent.create(
            "3-6-0-8&ROOM_CREATE",
            false,
            "result",
            resultCode,
            "time",
            time.toString()
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * 房间 请求房间列表结果
     */
    fun reportRoomListRequest(resultCode: String, time: Long? = 0) {
        // Same result/time layout as room create; only the event id differs, and the result code
        // is sent in whatever form the caller passes.
        PageEvent.create(
            "1-3-0-1&ROOM_LIST_REQUEST_RESULT",
            false,
            "result",
            resultCode,
            "time",
            time.toString()
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * 房间 加入房间结果
     */
    fun reportRoomJoinServer(resultCode: String, time: Long? = 0) {
        // Join, mic and voice-info results all reuse the result/time pair, so a caller can report
        // a failure code with its time the same way as a success.
        PageEvent.create(
            "1-4-1-1&ROOM_JOIN_SERVER_RESULT",
            false,
            "result",
            resultCode,
            "time",
            time.toString()
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * 用户上麦结果
     */
    fun reportRoomUpMicResult(resultCode: String, time: Long? = 0) {
        PageEvent.create(
            "1-4-0-1&ROOM_UP_MIC_RESULT",
            false,
            "result",
            resultCode,
            "time",
            time.toString()
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * 房间语音服务器信息结果
     */
    fun reportRoomVoiceInfoServerResult(resultCode: String, time: Long? = 0) {
        PageEvent.create(
            "1-4-1-0&ROOM_VOICEINFO_SERVER_RESULT",
            false,
            "result",
            resultCode,
            "time",
            time.toString()
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * 房间使用时长
     */
    fun reportRoomUseTime(resultCode: String, time: Long? = 0) {
        // Usage time also goes through the generic result/time pair; the caller supplies the time
        // value.
        PageEvent.create(
            "3-6-0-12&ROOM_USE_TIME",
            false,
            "result",
            resultCode,
            "time",
            time.toString()
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * 离开房间
     */
    fun reportRoomLeave(resultCode: String, time: Long? = 0, isBackground: Boolean, roomId: Int) {
        // The third pair folds the background flag and room id into one text value, so
        // isBackground true and roomId 42 give "true--roomId:42". time has no default position
        // issue here since isBackground and roomId follow it, so callers naming arguments can
        // still skip it.
        PageEvent.create(
            "1-4-2-2&ROOM_LEAVE_ROOM",
            false,
            "result",
            resultCode,
            "time", time.toString(),
            "", "$isBackground--roomId:$roomId"
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * 1. 在公屏点击我
     * 2. 在公屏点击别人
     * 3. 在公屏点击房间号
     * 4. 在麦位点击我
     */
    fun reportRoomClickMessage(type: String, time: Long) {
        // type is one of the codes listed above but is not checked against that list, and time is
        // non-null here, unlike the result methods.
        PageEvent.create(
            "3-3-0-1&ROOM_CLICK_MESSAGE",
            false,
            "type",
            type,
            "time", time.toString()
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * 1. 点亮小电视
     * 2. 点亮了特效
     * 3. 小电视点亮成功
     * 4. 小电视点亮了特效
     */
    fun reportRoomLightUp(type: String, time: Long) {
        // Light-up codes go out under the type key with the caller's time as text.
        PageEvent.create(
            "3-3-0-5&ROOM_LightUp",
            false,
            "type",
            type,
            "time", time.toString()
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * 1. 点击聊天框点亮按钮
     * 2. 点击关闭成功
     */
    fun reportRoomClickKqk(type: String, time: Long) {
        // Same type/time layout as the other chat taps, under its own id.
        PageEvent.create(
            "3-3-0-3&ROOM_CLICK_KQK",
            false,
            "type",
            type,
            "time", time.toString()
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * Close event with the same type/time pair as the click event above, under a separate id.
     */
    fun reportRoomClickCloseKqk(type: String, time: Long) {
        PageEvent.create(
            "3-3-0-2&ROOM_CLICK_CLOSE_KQK",
            false,
            "type",
            type,
            "time", time.toString()
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * 聊天点亮分享
     */
    fun reportRoomShareKqkClick(type: String, time: Long) {
        // The three share events, click, room click and success, all use the type/time layout and
        // differ only in event id.
        PageEvent.create(
            "3-5-0-1&ROOM_SHARE_KQK_CLICK",
            false,
            "type",
            type,
            "time",time.toString()
        ).let(AppMonitor::dispatchEvent)
    }


    fun reportRoomShareKqkRoomClick(type: String, time: Long) {
        PageEvent.create(
            "3-5-0-3&ROOM_SHARE_KQK_ROOM_CLICK",
            false,
            "type",
            type,
            "time",
            time.toString()
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * 点亮分享成功
     */
    fun reportRoomShareKqkSuccess(type: String, time: Long) {
        PageEvent.create(
            "3-5-0-2&ROOM_SHARE_KQK_SUCCESS",
            false,
            "type",
            type,
            "time",
            time.toString()
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * 打开心愿墙
     */
    fun reportRoomWallOpen(type: String, time: Long) {
        // Opening and posting to the wall share the type/time layout with separate ids.
        PageEvent.create(
            "3-4-0-1&ROOM_WALL_OPEN",
            false,
            "type",
            type,
            "time",
            time.toString()
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * 上墙
     */
    fun reportRoomWallUp(type: String, time: Long) {
        PageEvent.create(
            "3-4-0-2&ROOM_WALL_UP",
            false,
            "type",
            type,
            "time",
            time.toString()
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * 上墙隐藏标识
     * 1. 匿名
     * 2. 非匿名
     * 3. 恢复非匿名
     */

    fun reportRoomWallHidden(open: String, time: Long) {
        // The key here is open rather than type; its value is one of the codes above, passed
        // through unchanged.
        PageEvent.create(
            "3-4-0-3&ROOM_WALL_HIDDEN",
            false,
            "open",
            open,
            "time",
            time.toString()
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * 1. 点击头像添加好友
     * 2. 点击申请好友
     * 3. 点击取消
     * 4. 点击同意
     * 5. 点击申请好友
     * 6. 点击取消
     * 7. 点击同意
     */
    fun reportRoomUserCardAddFriend(source: String, result: String) {
        // No time pair; source and result are both caller strings, sent as given.
        PageEvent.create(
            "3-3-0-4&ROOM_CLICK_UserCard_ADD_Friend",
            false,
            "source",
            source,
            "result",
            result
        ).let(AppMonitor::dispatchEvent)
    }
}
