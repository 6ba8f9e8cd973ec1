/*
 * Keeps an integer SDK config value in shared preferences; the default is 1, and the switch counts
 * as enabled only at 1. handleThirdId stores a changed thirdId and resets ImClient. It then either
 * clears chat state at once or shows a non-cancellable restart dialog whose confirm action clears
 * it.
 */
package app.service

import android.app.Activity
import app.core.ActivityLifecycleTracker
import app.dialog2.ActionDialog
import app.net.ImLogger
import app.util.SpUtils
import com.branebex.kuoquan.R
import org.json.JSONObject

object ImSwitchManager {
    const val CONFIG_KEY = "com.branebex.kuoquan.im.im_sdk_config_global"

    fun showRestartDialog(activity: Activity) {
        val builder = ActionDialog(activity)
        builder.setConfirmText(R.string.restart_app)
        builder.setTitle(R.string.im_switch_title)
        builder.setExtraText(R.string.im_switch_content)
        builder.setLeftListener { dialog: ActionDialog -> onRestartConfirm(dialog) }
        builder.setCancelable(false)
        builder.setCanceledOnTouchOutside(false)
        builder.show()
    }


    /**
     * Null text, bad JSON or a missing thirdId end in the catch block with nothing changed, and an
     * equal value returns before any reset.
     */
    fun handleThirdId(customMessageText: String?) {
        try {
            val json = JSONObject(customMessageText!!)
            val value = json.getInt("thirdId")
            val nowValue = getConfigValue()
            if (nowValue == value) {
                ImLogger.log("current = $nowValue , new = $value, return")
                return
            }
            setConfigValue(value)
            ImClient.reset()
            // With no current activity there is nowhere to show the dialog, so chat state is
            // cleared directly.
            if (ActivityLifecycleTracker.getInstance().currentActivity == null) {
                ActivityLifecycleTracker.getInstance().clearChatState()
                return
            }
            val activity = ActivityLifecycleTracker.getInstance().currentActivity
            activity?.runOnUiThread { showRestartDialog(activity) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    private fun onRestartConfirm(dialog: ActionDialog) {
        ActivityLifecycleTracker.getInstance().clearChatState()
    }

    val isSwitchEnabled: Boolean
        get() = getConfigValue() == 1

    fun getConfigValue(): Int {
        return SpUtils.getInstance().getIntOrDefault(CONFIG_KEY, 1)
    }

    fun setConfigValue(value: Int) {
        SpUtils.getInstance().putInt(CONFIG_KEY, value)
    }
}
