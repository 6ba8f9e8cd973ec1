/*
 * Parses the message JSON of a chat-history bean and records the sender in dress-up history when
 * its goods type matches a known key.
 */
package app.service

import android.text.TextUtils
import app.util.AppUtils
import app.util.LocalDbUtils
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean
import org.json.JSONObject

object ChatHistoryHandler {
    fun handleChatHistory(bean: CustomChatHistoryBean, fromUid: String) {
        val customMessage = bean.message
        if (TextUtils.isEmpty(customMessage)) {
            return
        }
        // Malformed JSON or a missing sendGoodsInfo or goodsType throws here and is only printed,
        // so nothing is recorded.
        try {
            val json = JSONObject(customMessage)
            val sendGoodsInfo = json.getJSONObject("sendGoodsInfo")
            val goodsType = sendGoodsInfo.getInt("goodsType")
            val valid = AppUtils.hasMatchingGoodsTypeKey(goodsType)
            if (valid) {
                LocalDbUtils.addDressUpHistoryIfAbsent(fromUid)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
