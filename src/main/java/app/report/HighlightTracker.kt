/*
 * Sends analytics events for the highlight list, the detail view, sharing and a popup submit. Each
 * call builds one PageEvent from a fixed id, the false flag and the "result" and "time" pairs, and
 * dispatches it through AppMonitor at once. The object holds no fields, so no method depends on
 * another having run first.
 */
package app.report

import analytics.PageEvent
import app.chat.model.AppMonitor

/**
 * Singleton object with no state of its own. Every method reaches the shared AppMonitor directly.
 */
object HighlightTracker {
    //3-7-0-3&HIGHLIGHT_LIST_RULE 列表顶部规则
    fun reportListRule(resultCode: String, time:Long?=0L) {
        // When time is omitted it goes out as "0", and an explicit null goes out as "null". For
        // example, reportListRule("1", 42L) dispatches result "1" and time "42".
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-7-0-3&HIGHLIGHT_LIST_RULE", false,"result", resultCode,
            "time",time.toString()))
    }
    //3-7-0-2&HIGHLIGHT_LIST_VIEW 列表加载
    fun reportListView(resultCode: String, time:Long?=0L) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-7-0-2&HIGHLIGHT_LIST_VIEW", false,"result", resultCode,
            "time",time.toString()))
    }
    //3-7-0-4&HIGHLIGHT_LIST_SORT 列表排序
    fun reportListSort(resultCode: String, time:Long?=0L) {
        // The "time" value is only the decimal text of the Long. Nothing here converts units or
        // checks ranges, so a negative value is sent as given.
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-7-0-4&HIGHLIGHT_LIST_SORT", false,"result", resultCode,
            "time",time.toString()))
    }
    //3-7-0-5&HIGHLIGHT_LIST_REFRESH 精选列表刷新
    fun reportListRefresh(resultCode: String, time:Long?=0L) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-7-0-5&HIGHLIGHT_LIST_REFRESH", false,"result", resultCode,
            "time",time.toString()))
    }
    //3-7-0-6&HIGHLIGHT_SHARE 分享
    fun reportShare(resultCode: String, time:Long?=0L) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-7-0-6&HIGHLIGHT_SHARE", false,"result", resultCode,
            "time",time.toString()))
    }
    //3-7-0-7&HIGHLIGHT_DETAIL_VIEW 收藏详情页图片滑动展示
    fun reportDetailView(resultCode: String, time:Long?=0L) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-7-0-7&HIGHLIGHT_DETAIL_VIEW", false,"result", resultCode,
            "time",time.toString()))
    }
    //3-7-0-8&HIGHLIGHT_ALART_SUBMIT  弹窗提交申请
    fun reportAlertSubmit(resultCode: String, time:Long?=0L) {
        // The id literal is sent exactly as written, so any grouping on the receiving side must
        // use this same spelling.
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-7-0-8&HIGHLIGHT_ALART_SUBMIT", false,"result", resultCode,
            "time",time.toString()))
    }
    //3-7-0-9&HIGHLIGHT_DETAIL_USER  详情页进入用户视频页
    fun reportDetailUser(resultCode: String, time:Long?=0L) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-7-0-9&HIGHLIGHT_DETAIL_USER", false,"result", resultCode,
            "time",time.toString()))
    }
    //3-7-0-10&HIGHLIGHT_ROOM_CLICK  直播中视频小窗口点击
    fun reportRoomClick(resultCode: String, time:Long?=0L) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-7-0-10&HIGHLIGHT_ROOM_CLICK", false,"result", resultCode,
            "time",time.toString()))
    }
    //3-7-0-1&HIGHLIGHT_USE_CLICK 使用说明点击
    fun reportUseClick(resultCode: String, time:Long?=0L) {
        // This method follows the same shape as the others. Only the id string tells the events
        // apart in the dispatched data.
        AppMonitor.dispatchEvent(PageEvent.create(
            "3-7-0-1&HIGHLIGHT_USE_CLICK", false,"result", resultCode,
            "time",time.toString()))
    }
}
