/*
 * field and data pass to LantaRenApi.updateVoiceAdmin unchanged; FlagSettingBridge and TopicBridge
 * build their own JSON and reach the same call.
 */
package app.bridge;

import app.api.LantaRenApi;
import app.contract3.MessageContract;
import com.branebex.kuoquan.login.bean.UserInfo;

import org.json.JSONObject;

import observer.ResultObserver;

/**
 * Bridge — 以当前用户身份提交房间属性 JSON。
 */
public class JsonRequestBridge implements MessageContract.MessageCall {

    @Override
    public void updateRoomAdmin(String field, JSONObject data,
                                ResultObserver callback) {
        LantaRenApi.updateVoiceAdmin(field, UserInfo.buildSelf(), data, callback);
    }
}
