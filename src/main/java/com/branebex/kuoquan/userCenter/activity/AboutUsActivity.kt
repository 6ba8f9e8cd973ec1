/*
 * Shows the About Us screen. Its rows are bound to accept, and it fills the current version label
 * from the upgrade info held by StaticResourceManager. That label shows either the newer version
 * name with a red dot or an up-to-date note. accept routes each click by view id to one of three
 * actions: a clipboard copy, the update flow, or a web page whose URL is read from ConfigUtils by
 * a key string resource. showUpdateDialog fetches the upgrade info again, so the label and the
 * dialog use one source.
 */
package com.branebex.kuoquan.userCenter.activity

import android.os.Bundle
import android.view.View
import io.reactivex.functions.Consumer
import com.branebex.kuoquan.R
import com.branebex.kuoquan.base.activity.BaseActivity
import app.util.AppUtils
import app.util.ClickUtils
import app.util.RoomNavigator
import app.util.ToastHelper
import app.goods.StaticResourceManager
import app.dialog3.UpgradeDialog
import app.event.UpgradeRedDotEvent
import org.greenrobot.eventbus.EventBus
import app.binding.AboutUsBinding
import app.config2.ConfigUtils

/**
 * 关于我们页面
 */
class AboutUsActivity : BaseActivity<AboutUsBinding>(), Consumer<View> {

    override fun initViews(savedInstanceState: Bundle?) {
        // Each row reports its click to accept through this activity's Consumer implementation.
        ClickUtils.bindClick(binding.llPublicAccount, this)
        ClickUtils.bindClick(binding.llSafeGuide, this)
        ClickUtils.bindClick(binding.llChildPayAgree, this)
        ClickUtils.bindClick(binding.userAgreeText, this)
        ClickUtils.bindClick(binding.privateAgreeText, this)
        ClickUtils.bindClick(binding.llIpNum, this)
        //版本名称
        binding.versionText.text =
            String.format(AppUtils.getStringRes(R.string.text_Version_v_1), "3.1.0")
        ClickUtils.bindClick(binding.llVersionUpdate, this)
        // Null upgrade info hides both the label and the red dot, and INVISIBLE keeps their layout
        // space.
        val upgradeInfo = StaticResourceManager.getInstance().getUpgradeInfo()
        if (upgradeInfo == null) {
            binding.newVersionText.visibility = View.INVISIBLE
            //小红点
            binding.redPointUpgrade.visibility = View.INVISIBLE
        } else {
            // Only a code above 30010 counts as newer. For example, 30011 shows the new version
            // name and the dot, while 30010 shows the up-to-date text without a dot.
            if (upgradeInfo.versionCode > 30010) {
                binding.newVersionText.visibility = View.VISIBLE
                //小红点
                binding.redPointUpgrade.visibility = View.VISIBLE
                binding.newVersionText.text = String.format(
                    AppUtils.getStringRes(R.string.text_Version_v_1),
                    upgradeInfo.versionName
                )
            } else {
                binding.newVersionText.text = getString(R.string.already_new_version)
                binding.newVersionText.visibility = View.VISIBLE
                binding.redPointUpgrade.visibility = View.INVISIBLE
            }
        }
    }

    override fun accept(view: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (view?.id) {
            //复制公众号名称
            R.id.llPublicAccount -> {
                // Copies the account name from string resources, then confirms with a toast.
                AppUtils.copyToClipboard(AppUtils.getStringRes(R.string.gongzhonghao_name))
                ToastHelper.showShort("复制成功!")
            }

            //版本更新
            R.id.ll_version_update -> {
                showUpdateDialog()
            }

            //安全指南
            R.id.ll_safe_guide -> {
                // The config key is itself a string resource, and its config value is the URL that
                // is opened.
                RoomNavigator.openWebView(
                    this,
                    ConfigUtils.getConfigValue(AppUtils.getStringRes(R.string.key_safe_guide))
                )
            }

            //未成年充值协议
            R.id.ll_child_pay_agree -> {
                RoomNavigator.openWebView(
                    this,
                    ConfigUtils.getConfigValue(AppUtils.getStringRes(R.string.key_child_pay_agree))
                )
            }

            //用户协议
            R.id.tv_user_agree -> {
                RoomNavigator.openWebView(
                    this,
                    ConfigUtils.getConfigValue(AppUtils.getStringRes(R.string.key_user_agree))
                )
            }

            //隐私政策
            R.id.tv_private_agree -> {
                RoomNavigator.openWebView(
                    this,
                    ConfigUtils.getConfigValue(AppUtils.getStringRes(R.string.key_privacy_policy))
                )
            }

            //工信部备案
            R.id.llIpNum -> {
                // Unlike the other pages, this URL comes straight from a string resource, not from
                // ConfigUtils.
                RoomNavigator.openWebView(this, AppUtils.getStringRes(R.string.text_icp_url))
            }
        }
    }

    override fun createBinding(): AboutUsBinding =
        AboutUsBinding.inflate(layoutInflater)

    /**
     * Shows the update dialog only when the stored code is above 30010; otherwise a toast says the
     * app is up to date.
     */
    fun showUpdateDialog() {
        val upgradeInfo = StaticResourceManager.getInstance().getUpgradeInfo()
        if (upgradeInfo == null) {
            // No upgrade info is treated as already up to date, and no UpgradeRedDotEvent event is
            // posted.
            ToastHelper.showShortResource(R.string.already_new_version)
            return
        } else {
            if (upgradeInfo.versionCode > 30010) {
                // UpgradeRedDotEvent(false) is posted in both version branches, before either the dialog
                // or the toast.
                EventBus.getDefault().post(UpgradeRedDotEvent(false))
                val upgradeDialog = UpgradeDialog(this)
                upgradeDialog.setUpgradeInfo(upgradeInfo)
                upgradeDialog.show()
            } else {
                EventBus.getDefault().post(UpgradeRedDotEvent(false))
                ToastHelper.showShortResource(R.string.already_new_version)
                return
            }
        }
    }
}
