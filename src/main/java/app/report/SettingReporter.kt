/*
 * Sends analytics events for the Me settings page: entering settings, opening each settings entry,
 * toggling gift effects and privacy options, and logging out or switching account. Most methods
 * send only a fixed event id with the false flag and no pairs. The gift-effects and privacy
 * reports also attach a state code and the current time in milliseconds, read from the clock at
 * call time. Each call dispatches at once through AppMonitor and keeps nothing.
 */
package app.report

import analytics.PageEvent
import app.chat.model.AppMonitor

object SettingReporter {

    /**
     * 设置点击
     */
    fun reportMeClickSetting() {
        // The no-argument reports here differ only in their id string, so adding a new entry means
        // one more create call with its own id.
        PageEvent.create("3-12-0-1&ME_CLICK_SETTING", false)
            .let(AppMonitor::dispatchEvent)
    }
    /**
     * 帐号安全
     */
    fun reportSettingAccountSafe() {
        PageEvent.create("3-12-0-4&SETTING_ACCOUNT_SAFE", false)
            .let(AppMonitor::dispatchEvent)
    }
    /**
     * 黑名单
     */
    fun reportSettingBlackList() {
        PageEvent.create("3-12-0-2&SETTING_BLACK_LIST", false)
            .let(AppMonitor::dispatchEvent)
    }

    /**
     * 清理缓存
     */
    fun reportSettingClear() {
        PageEvent.create("3-12-0-8&SETTING_CLEAR", false)
            .let(AppMonitor::dispatchEvent)
    }

    /**
     * 礼物效果播放状态 1 为关闭；2为开启
     */
    fun reportSettingGiftEffects(state: Int) {
        // State is sent as its decimal text, so 1 gives "1"; the time is read from the clock when
        // the call is made, not passed in.
        PageEvent.create("3-12-0-7&SETTING_GIFT_EFFECTS", false,
        "state",state.toString(),
        "time",System.currentTimeMillis().toString()
        )
            .let(AppMonitor::dispatchEvent)
    }
    /**
     * 未成年人模式
     */
    fun reportSettingImmaturity() {
        PageEvent.create("3-12-0-10&SETTING_IMMATURITY", false)
            .let(AppMonitor::dispatchEvent)
    }
    /**
     * 退出登录
     */
    fun reportSettingLogOut() {
        PageEvent.create("3-12-0-13&SETTING_LOGIN_OUT", false)
            .let(AppMonitor::dispatchEvent)
    }

    /**
     * 消息通知
     */
    fun reportSettingNotification() {
        PageEvent.create("3-12-0-5&SETTING_NOTIFICATION", false)
            .let(AppMonitor::dispatchEvent)
    }

    /**
     * 隐私设置
     * 1. 不允许包含自己是否公开展示再房间
     * 2. 是否开机自启动
     * 3. 是否开启房间提示音和音效，状态为1 为关闭，状态为2 为开启
     */
    fun reportSettingPrivacy(type: String, state: Int) {
        // Three pairs in the order type, time, state; for example type "3" with state 2 sends
        // type="3", the current time, and state="2".
        PageEvent.create(
            "3-12-0-6&SETTING_PRIVACY",
            false,
            "type",
            type,
            "time",
            System.currentTimeMillis().toString(),
            "state",
            state.toString()
        ).let(AppMonitor::dispatchEvent)
    }


    /**
     * 安全指南
     */
    fun reportSettingSafetyGuide() {
        PageEvent.create("3-12-0-12&SETTING_SAFETY_GUIDE", false)
            .let(AppMonitor::dispatchEvent)
    }

    /**
     * 切换账号
     */
    fun reportSettingSwitchAccount() {
        PageEvent.create("3-12-0-13&SETTING_SWITCH_ACCOUNT", false)
            .let(AppMonitor::dispatchEvent)
    }

    /**
     * 用户政策
     */
    fun reportSettingUserProtocol() {
        PageEvent.create("3-12-0-9&SETTING_USER_PROTOCOL", false)
            .let(AppMonitor::dispatchEvent)
    }
    /**
     * 违约记录
     */
    fun reportSettingViolation() {
        PageEvent.create("3-12-0-11&SETTING_VIOLATION", false)
            .let(AppMonitor::dispatchEvent)
    }
    /**
     * 青春关心
     */
    fun reportSettingYoung() {
        PageEvent.create("3-12-0-3&SETTING_YOUNG", false)
            .let(AppMonitor::dispatchEvent)
    }
}
