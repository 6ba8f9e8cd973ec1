/*
 * Sends tagged monitoring events for the token, login, connection state and room id to
 * AppMonitor2, each built as a SimpleEvent from a fixed tag, a boolean flag and the caller's
 * values.
 */
package app.im3

import analytics.SimpleEvent
import app.chat.model.AppMonitor2

/**
 * 云信相关的日志记录
 */
object ImLogger {
    /**令牌获取结果*/
    const val TAG_TOKEN = "云信令牌"
    /**登录结果*/
    const val TAG_LOGIN = "云信登录"
    /**云信连接状态*/
    const val TAG_CONNECTION = "云信连接状态"
    /**云信房间Id*/
    const val TAG_ROOM_ID = "云信房间id"

    /**云信房间Id*/
    fun logRoomId(roomId: String?){
        AppMonitor2.logEvent(
            SimpleEvent(
                TAG_ROOM_ID,
                true,
                roomId
            )
        )
    }

    /**登录结果*/
    fun logLogin(code: String, e: Throwable?=null){
        // The throwable's text is passed as an extra value; with no throwable, null is passed
        // instead.
        AppMonitor2.logEvent(
            SimpleEvent(
                TAG_LOGIN,
                true,
                code,
                e?.toString()
            )
        )
    }

    /**云信连接状态*/
    fun logConnection(code: String){
        // Of the four events, only this one passes false as the second SimpleEvent argument.
        AppMonitor2.logEvent(
            SimpleEvent(
                TAG_CONNECTION,
                false,
                code
            )
        )
    }

    /**获取云信令牌的结果*/
    fun logToken(code: String, id: Int?=-1){
        // With the default, id.toString() gives "-1"; an explicit null gives "null".
        AppMonitor2.logEvent(
            SimpleEvent(
                TAG_TOKEN,
                true,
                code,
                id.toString()
            )
        )
    }
}
