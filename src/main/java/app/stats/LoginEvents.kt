/*
 * Reports each login step as one analytics event: login screen exposure, one-click login, the SDK,
 * the login request, user info and account selection. It also reports app launch and the home-page
 * launch. The methods keep no state. Each login step passes true as the second argument and sends
 * its numbers as strings in the positional slots that follow.
 */
package app.stats

import android.os.Build
import app.analytics.AnalyticsManager
import app.analytics.event.AnalyticsEvent

/**
 * 登录埋点
 */
object LoginEvents {

    // 登录曝光
    const val loginExposure = "登录曝光"
    // 一键登录唤起
    const val oneClickLogin = "一键登录唤起"
    // 点击登录
    const val clickLogin = "点击登录"
    // 登录sdk
    const val loginSdk = "登录SDK"
    // 登录请求
    const val loginRequest = "登录请求"
    // 获取用户信息
    const val userInfo = "获取用户信息"
    // 账号选择请求
    const val accountSelectRequest = "账号选择请求"
    // 启动
    const val launch = "启动"
    // 启动首页
    const val launchHome = "启动首页"

    fun reportLoginExposure() {
        AnalyticsManager.track(AnalyticsEvent(loginExposure, true))
    }

    fun reportOneClickLogin() {
        AnalyticsManager.track(AnalyticsEvent(oneClickLogin, true))
    }

    fun reportClickLogin(code: Int) {
        AnalyticsManager.track(AnalyticsEvent(clickLogin, true, code.toString()))
    }

    /**
     * code1 and msg default to "0" and "", so a call with only code still fills all three string
     * slots.
     */
    fun reportLoginSdk(code: Int, code1: String? = "0", msg: String? = "") {
        AnalyticsManager.track(
            AnalyticsEvent(
                loginSdk,
                true,
                code.toString(),
                code1,
                msg
            )
        )
    }

    /**
     * 登录请求接口埋点上报
     */
    fun reportLoginRequest(code: Int, code1: Int, msg: String?) {
        AnalyticsManager.track(
            AnalyticsEvent(
                loginRequest,
                true,
                code.toString(),
                code1.toString(),
                msg
            )
        )
    }

    /**
     * 获取用户信息
     */
    fun reportUserInfo(code: Int, msg: Int, ex: String?) {
        AnalyticsManager.track(
            AnalyticsEvent(
                userInfo,
                true,
                code.toString(),
                msg.toString(),
                ex
            )
        )
    }

    /**
     * 账号选择请求
     */
    fun reportAccountSelectRequest(result: Int?) {
        // A null result is sent as the text "null", because toString on a nullable Int does not
        // fall back to an empty string.
        AnalyticsManager.track(
            AnalyticsEvent(
                accountSelectRequest,
                true,
                result.toString()
            )
        )
    }

    /**
     * 启动app
     */
    fun reportLaunch() {
        val builder = StringBuilder()
        // Joins every ABI the device supports, each followed by ";", for example
        // "arm64-v8a;armeabi-v7a;", and sends the result as code.
        Build.SUPPORTED_ABIS?.forEach { value ->
            builder.append(value).append(";")
        }
        AnalyticsManager.track(AnalyticsEvent(launch, code = builder.toString()))
    }

    /**
     * 启动首页
     */
    fun reportLaunchHome() {
        AnalyticsManager.track(AnalyticsEvent(launchHome))
    }

}
