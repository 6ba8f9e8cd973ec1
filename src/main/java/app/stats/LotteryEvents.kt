/*
 * Reports lottery page events, each tagged with the channel that led to the page. setFrom stores
 * that channel in shared state, and every report reads it through getCurrentFrom. setFrom should
 * therefore come before a visit's reports; otherwise they carry UNKNOWN's -1. Each report passes
 * false as the second argument.
 */
package app.stats

import app.analytics.AnalyticsManager
import app.analytics.event.AnalyticsEvent

object LotteryEvents {

    const val enterLotteryPage = "进入抽奖页面"
    // 礼物结果弹窗
    const val showGiftResultDialog = "展示礼物结果弹窗"
    const val clickLottery = "点击抽奖"
    // 抽奖结果
    const val lotteryResult = "抽奖结果"
    // 抽奖页面加载
    const val lotteryPageLoaded = "抽奖页面加载"

    /**
     * The channel stays set across page visits until setFrom is called again.
     */
    private var currentFrom: LotteryFrom? = null

    enum class LotteryFrom(var code: Int) {
        UNKNOWN(-1), // 未发现渠道
        BANNER(1),
        VOICE(2), // 语音房
        LUCKROOM(3), // 锦鲤房间
        GIFT(4), // 礼物页
        ;
    }

    /**
     * Replaces a null with UNKNOWN before returning; setFrom only takes non-null values, so the
     * field never goes back to null and the !! cannot fail.
     */
    fun getCurrentFrom(): LotteryFrom {
        if (currentFrom == null) {
            currentFrom = LotteryFrom.UNKNOWN
        }
        return currentFrom!!
    }

    fun setFrom(from: LotteryFrom) {
        currentFrom = from
    }

    fun reportEnterLotteryPage() {
        AnalyticsManager.track(
            AnalyticsEvent(
                enterLotteryPage,
                false,
                getCurrentFrom().code.toString()
            )
        )
    }

    fun reportLotteryPageLoaded() {
        AnalyticsManager.track(
            AnalyticsEvent(
                lotteryPageLoaded,
                false,
                getCurrentFrom().code.toString()
            )
        )
    }

    fun reportClickLottery(code: Int) {
        AnalyticsManager.track(
            AnalyticsEvent(
                clickLottery,
                false,
                getCurrentFrom().code.toString(),
                code.toString()
            )
        )
    }

    /**
     * Sends the channel code first, then the result code and ext as strings; for example, channel
     * GIFT gives "4".
     */
    fun reportLotteryResult(code: Int, ext: Int) {
        AnalyticsManager.track(
            AnalyticsEvent(
                lotteryResult,
                false,
                getCurrentFrom().code.toString(),
                code.toString(),
                ext.toString()
            )
        )
    }

    fun reportShowGiftResultDialog() {
        AnalyticsManager.track(
            AnalyticsEvent(
                showGiftResultDialog,
                false,
                getCurrentFrom().code.toString()
            )
        )
    }

}
