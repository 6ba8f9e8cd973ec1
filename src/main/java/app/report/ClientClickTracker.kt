/*
 * Reports chat-list entry and invite actions to analytics, one PageEvent per call. Every method
 * builds its event from a fixed id string, the false flag and two key-value pairs, "result" and
 * "time", then passes it straight to AppMonitor.dispatchEvent. No state is kept between calls, so
 * the methods can be called in any order and from any caller.
 */
package app.report

import analytics.PageEvent
import app.chat.model.AppMonitor

/**
 * A Kotlin object, so callers use ClientClickTracker.reportClick(...) without creating an
 * instance.
 */
object ClientClickTracker {
    //3-6-0-2&CPCLIENT_CLICK 直聊列表进入次数
    fun reportClick(resultCode: String, time:Long?=0L) {
        // time defaults to 0L, so leaving it out sends "0". Passing null explicitly sends the text
        // "null", because Kotlin's toString on a null reference returns that string. For example,
        // 1500L goes out as "1500".
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-6-0-2&CPCLIENT_CLICK", false,"result", resultCode,
            "time",time.toString()))
    }
    //3-6-0-7&CPCLIENT_CLICK_ACCEPTED_SHOW 被加入展示board
    fun reportAcceptedShow(resultCode: String, time:Long?=0L) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-6-0-7&CPCLIENT_CLICK_ACCEPTED_SHOW", false,"result", resultCode,
            "time",time.toString()))
    }
    //3-6-0-3&CPCLIENT_CLICK_INVITE_ONLINE 在线发起
    fun reportInviteOnline(resultCode: String, time:Long?=0L) {
        // This method matches reportClick except for the id literal, so adding another event here
        // only means copying a method and changing that literal.
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-6-0-3&CPCLIENT_CLICK_INVITE_ONLINE", false,"result", resultCode,
            "time",time.toString()))
    }
    //3-6-0-4&CPCLIENT_CLICK_INVITE_OFFLINE 离线发起
    fun reportInviteOffline(resultCode: String, time:Long?=0L) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-6-0-4&CPCLIENT_CLICK_INVITE_OFFLINE", false,"result", resultCode,
            "time",time.toString()))
    }
    //3-6-0-5&CPCLIENT_CLICK_ACCEPTED_NOW 在线同意
    fun reportAcceptedNow(resultCode: String, time:Long?=0L) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-6-0-5&CPCLIENT_CLICK_ACCEPTED_NOW", false,"result", resultCode,
            "time",time.toString()))
    }
    //3-6-0-6&CPCLIENT_CLICK_ACCEPTED_DELAY 稍后
    fun reportAcceptedDelay(resultCode: String, time:Long?=0L) {
        // The resultCode is sent unchanged as the "result" value. An empty or unusual code is not
        // checked here.
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-6-0-6&CPCLIENT_CLICK_ACCEPTED_DELAY", false,"result", resultCode,
            "time",time.toString()))
    }
    //3-6-0-9&CPCLIENT_CLICK_ACCEPTED_LIST_NOW  直接去直聊列表
    fun reportAcceptedListNow(resultCode: String, time:Long?=0L) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-6-0-9&CPCLIENT_CLICK_ACCEPTED_LIST_NOW", false,"result", resultCode,
            "time",time.toString()))
    }
    //3-6-0-10&CPCLIENT_CLICK_INVITE_ALL  收到老板同意全部请求通知
    fun reportInviteAll(resultCode: String, time:Long?=0L) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-6-0-10&CPCLIENT_CLICK_INVITE_ALL", false,"result", resultCode,
            "time",time.toString()))
    }
    //3-6-0-11&CPCLIENT_CLICK_PUSH 推送同意
    fun reportPush(resultCode: String, time:Long?=0L) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-6-0-11&CPCLIENT_CLICK_PUSH", false,"result", resultCode,
            "time",time.toString()))
    }
    //3-6-0-1&CPCLIENT_SHOW 直聊列表入口展示次数
    fun reportShow(resultCode: String, time:Long?=0L) {
        // PageEvent.create takes its arguments by position: the id, the flag, then a key followed
        // by its value. Swapping the two pairs would send the result under the "time" key.
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-6-0-1&CPCLIENT_SHOW", false,"result", resultCode,
            "time",time.toString()))
    }
}
