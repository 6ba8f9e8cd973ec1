/*
 * Sends the stages of entering a room to Firebase through AnalyticsManager, from the click through
 * room info, server entry, Rong and Zego joins, mic info, resume and page visibility. Every stage
 * except page visible passes isReportTargetAppsFlyer = false. Callers set joinRoomFrom before
 * reportClickEnterRoom so that the click carries its entry point. reportClickEnterRoom also resets
 * enterCount, which lets reportRoomResume send only the first resume after each click.
 */
package app.stats

import app.analytics.AnalyticsManager
import app.analytics.event.AnalyticsEvent

/**
 * 进房打点
 *
 */

object RoomJoinReporter {

    const val CLICK_ENTER_ROOM_EVENT = "点击进房"
    const val LOAD_ROOM_INFO_EVENT = "加载房间信息"
    const val JOIN_RONG_ROOM_EVENT = "加入融云房间"
    const val REQUEST_SERVER_ENTER_EVENT = "请求服务端进房"
    const val JOIN_ZEGO_ROOM_EVENT = "加入zego进房"
    const val ROOM_RESUME_EVENT = "房间resume"
    const val LOAD_MIC_INFO_EVENT = "加载麦位信息"
    const val ROOM_PAGE_VISIBLE_EVENT = "房间页面可见"
    const val LOAD_ROOM_USER_EVENT = "加载房间用户"
    /**
     * Starts at 0, so the first resume is still reported even if no click was reported before it.
     */
    var enterCount = 0 // 点击进房后房间 resume 的次数
    /**
     * Reading this before it is assigned throws, so reportClickEnterRoom sets UNKNOWN_TYPE when
     * nothing has. The click never resets it, so an entry point carries over to later clicks
     * unless callers set it again.
     */
    lateinit var joinRoomFrom:JoinRoomFrom // 进房入口

    fun reportRoomPageVisible(){
        AnalyticsManager.reportWithFirebase(AnalyticsEvent(ROOM_PAGE_VISIBLE_EVENT))
    }

    /**
     * code is nullable and is turned to text with toString, so a null code is sent as "null". An
     * omitted code is sent as "0".
     */
    fun reportJoinRongRoom(code:Int? = 0, roomId:Int, msg:String?){
        AnalyticsManager.reportWithFirebase(
            AnalyticsEvent(
                JOIN_RONG_ROOM_EVENT,
                isReportTargetAppsFlyer = false,
                content1 = code.toString(),
                content2 = roomId.toString(),
                content3 = msg,
            )
        )
    }

    /**
     * content1 holds the entry point's number and content2 joins the room and user ids with '#'.
     * For example, HOME_PAGE, room 100 and uid 7 give "1" and "100#7".
     */
    fun reportClickEnterRoom(roomId:Int, uid:Int){
        if (!::joinRoomFrom.isInitialized) {
            joinRoomFrom = JoinRoomFrom.UNKNOWN_TYPE
        }
        enterCount = 0
        AnalyticsManager.reportWithFirebase(
            AnalyticsEvent(
                CLICK_ENTER_ROOM_EVENT,
                isReportTargetAppsFlyer = false,
                content1 = joinRoomFrom.value.toString(),
                content2 = "$roomId#$uid"
            )
        )
    }

    fun reportRequestServerEnter(code:Int? = 0, roomId:Int, msg:String?){
        AnalyticsManager.reportWithFirebase(
            AnalyticsEvent(
                REQUEST_SERVER_ENTER_EVENT,
                isReportTargetAppsFlyer = false,
                content1 = code.toString(),
                content2 = roomId.toString(),
                content3 = msg
            )
        )
    }

    fun reportJoinZegoRoom(code:Int? = 0, roomId:Int){
        AnalyticsManager.reportWithFirebase(
            AnalyticsEvent(
                JOIN_ZEGO_ROOM_EVENT,
                isReportTargetAppsFlyer = false,
                content1 = code.toString(),
                content2 = roomId.toString(),
            )
        )
    }

    fun reportLoadMicInfo(code:Int? = 0, roomId:Int, msg:String?){
        AnalyticsManager.reportWithFirebase(
            AnalyticsEvent(
                LOAD_MIC_INFO_EVENT,
                isReportTargetAppsFlyer = false,
                content1 = code.toString(),
                content2 = roomId.toString(),
                content3 = msg
            )
        )
    }

    fun reportLoadRoomInfo(code:Int? = 0, roomId:Int, msg:String?){
        AnalyticsManager.reportWithFirebase(
            AnalyticsEvent(
                LOAD_ROOM_INFO_EVENT,
                isReportTargetAppsFlyer = false,
                content1 = code.toString(),
                content2 = roomId.toString(),
                content3 = msg,
            )
        )
    }

    fun reportRoomResume(){
        // Example: a click sets the count to 0. The first resume reports and raises it to 1. The
        // second resume sees 1, is skipped, and raises it to 2.
        if (enterCount < 1) {
            AnalyticsManager.reportWithFirebase(
                AnalyticsEvent(
                    ROOM_RESUME_EVENT,
                    isReportTargetAppsFlyer = false
                )
            )
        }
        enterCount ++
    }

    /**
     * reportClickEnterRoom sends this number, not the constant's name.
     */
    enum class JoinRoomFrom(var value:Int) {
        UNKNOWN_TYPE(0), // 未知
        HOME_PAGE(1), // 首页
        SEARCH(2), // 搜索
        USER_DETAIL(3), // 别人详情页的进房按钮
        FOOT_PRINT(4), // 足迹
        CREATE_ROOM(5), // 创建房间
        MY_ROOM_CLICK(6), // 我的房间入口点击进房
        ROOM_MATCH(7), // 房间最近匹配
        INVITED_ROOM(8), // 房间邀请
        CHAT_PAGE_ROOM(9), // 聊天页面加入房间
        WELCOME_ROOM(10), // 欢迎语加入房间
        GLOBAL_NOTIFY_ROOM(11), // 全局通知加入房间
        FOLLOW_ROOM(12), // 关注列表加入房间
        H5_WEB_ROOM(13), // h5跳转房间
        LUCY_ROOM(14),
        ROOM_TO_ROOM(15), // 房间中快速跳转房
        ;
    }


}
