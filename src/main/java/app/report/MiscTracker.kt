/*
 * Unlike the other trackers, these events carry no result or time. One sends a free-text
 * "message", and the other sends a user id and a token under their own keys, both through
 * AppMonitor.
 */
package app.report

import analytics.PageEvent
import app.chat.model.AppMonitor

object MiscTracker {
    //1-5-0-1&LOG_PIC_SELECT_ERROR 设置头像从相册选择错误日志
    fun reportPicSelectError(message: String) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "1-5-0-1&LOG_PIC_SELECT_ERROR", false,"message", message))
    }
    //3-10-0-1&SIGNUTIL_DIGEST 签名错误日志
    fun reportDigest(userId:String, yindunToken:String) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-10-0-1&SIGNUTIL_DIGEST", false,"userid", userId,
            "YindunToken", yindunToken))
    }
}
