/*
 * Sends a welcome text after registration. When the IS_REGISTER flag is set, it sends the string
 * resource through ImChatMessageBridge. Only a successful send posts WelcomeTipEvent and clears
 * the flag, so later calls do nothing.
 */
package app.service

import app.callback.DataCallback
import app.event.WelcomeTipEvent
import app.mapping.ConversationData
import app.net.ImFailEntity
import app.util.AppUtils
import app.util.SpUtils
import org.greenrobot.eventbus.EventBus
import com.branebex.kuoquan.R

object WelcomeMessageSender {
    fun sendWelcomeMessage() {
        // 检查注册标记
        val isRegister = SpUtils.getInstance().getBooleanOrDefault("IS_REGISTER", false)
        if (isRegister) {
            // 获取欢迎文案
            val message = AppUtils.getStringRes(R.string.welcome_system_tip)
            val now = System.currentTimeMillis()
            // The same millisecond value serves as both the message id and its time.
            val uid = now.toString()
            ImChatMessageBridge.sendMessage(uid, message, now, WelcomeCallback())
        }
    }

    private class WelcomeCallback : DataCallback<ConversationData> {
        override fun onSuccess(data: ConversationData) {
            // 通知欢迎消息已插入
            EventBus.getDefault().post(WelcomeTipEvent())
            // 清除注册标记
            SpUtils.getInstance().putBoolean("IS_REGISTER", false)
        }

        /**
         * On failure the flag stays set, so the next call tries the welcome message again.
         */
        override fun onError(entity: ImFailEntity) {
            // 这里不提示用户
        }
    }
}
