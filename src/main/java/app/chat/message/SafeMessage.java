package app.chat.message;

import app.util.JsonUtil;
import app.util.Logger;
import com.branebex.kuoquan.bussinessModel.api.bean.ChatSafeTipMessageBean;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A safety tip (command 5): the warnings to show.
 */
public class SafeMessage {

    public List<ChatSafeTipMessageBean> safeMessageList;

    /**
     * Reads the fields from a message body. On invalid JSON the error is only logged and the
     * fields keep their defaults.
     */
    public SafeMessage(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.has("safeMessageList")) {
                this.safeMessageList = JsonUtil.jsonToList(json.optString("safeMessageList"), ChatSafeTipMessageBean.class);
            }
        } catch (JSONException e) {
            Logger.error("ImSdk", "创建消息失败：" + e.getMessage());
        }
    }
}
