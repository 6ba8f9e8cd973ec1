/*
 * Logs membership-center events to AppMonitor2, covering payment taps, privilege orders, detail
 * views, successful opening and payment, third-party codes and the silent-visit setting. Several
 * methods turn the numeric membership type into a localized name through Android string resources
 * before logging, so App.appContext must be ready when they run.
 */
package app.im3

import analytics.SimpleEvent
import app.chat.model.AppMonitor2
import app.util.AppUtils
import com.branebex.kuoquan.base.application.App

object MembershipReporter {

    /**
     * Builds the resource name from type + 1, so type 2 looks up the string resource
     * text_membership_center_detail_3 and returns its text; a type of 0 or below skips the lookup
     * and gives an empty name.
     */
    private fun getMembershipTypeName(mMembershipType: Int): String {
        return if (mMembershipType > 0) {
            AppUtils.getStringRes(
                AppUtils.getResourceId(
                    App.appContext, "text_membership_center_detail_${mMembershipType + 1}",
                    "string"
                )
            )
        } else {
            ""
        }
    }

    // 会员点击支付
    fun reportMembershipClick(mMembershipType: Int, company: Int) {
        val sourceName = getMembershipTypeName(mMembershipType)
        AppMonitor2.logEvent(SimpleEvent(
            "会员点击支付",
            false,
            sourceName,
            company.toString()
        ))
    }

    /**
     * 会员权限详情下单
     */
    fun reportPrivilegeOrder(mMembershipType: Int, company: Int, uid: String) {
        val sourceName = getMembershipTypeName(mMembershipType)
        AppMonitor2.logEvent(
            SimpleEvent(
            "会员权限详情下单",
            false,
            sourceName,
            company.toString(),
            uid
        ))
    }

    // 会员详情页面展示
    fun reportDetailShown() {
        AppMonitor2.logEvent(SimpleEvent("会员详情页面展示", false))
    }

    // 开通会员成功
    fun reportOpenSuccess(mMembershipType: Int, uid: String) {
        // Unlike the click, order and payment methods, this logs the raw type number rather than
        // the resource name.
        AppMonitor2.logEvent(SimpleEvent("开通会员成功", false, mMembershipType.toString(), uid))
    }

    // 会员权限详情支付完成
    fun reportPayFinished(mMembershipType: Int, amount: Int, uid: String) {
        val sourceName = getMembershipTypeName(mMembershipType)
        AppMonitor2.logEvent(SimpleEvent(
            "会员权限详情支付完成",
            false,
            sourceName,
            amount.toString(),
            uid
        ))
    }


    // 会员支付第三方code
    fun reportThirdPartyPay(payType: Int, code: String, message: String) {
        AppMonitor2.logEvent(SimpleEvent(
            "会员支付第三方code",
            false,
            payType.toString(),
            code,
            message
        ))
    }

    // 会员设置悄悄访问
    fun reportAccessSet(isOpen: Boolean) {
        AppMonitor2.logEvent(SimpleEvent("会员设置悄悄访问", false, isOpen.toString()))
    }

    // 会员权限详情
    fun reportPrivilegeDetail(mMembershipType: Int) {
        // This lookup has no type check, so type 0 resolves text_membership_center_detail_1
        // instead of the empty name that getMembershipTypeName would give.
        val sourceName = AppUtils.getStringRes(AppUtils.getResourceId(App.appContext, "text_membership_center_detail_${mMembershipType + 1}", "string"))
        AppMonitor2.logEvent(SimpleEvent("会员权限详情", false, sourceName))
    }
}
