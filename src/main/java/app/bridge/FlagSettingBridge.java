/*
 * Switches a room setting by sending a one-key JSON object through LantaRenApi.updateVoiceAdmin as
 * the current user.
 */
package app.bridge;

import app.api.LantaRenApi;
import app.contract3.RoomControlContract;
import com.branebex.kuoquan.login.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import observer.ResultObserver;

/**
 * Flag Settings Bridge
 */
public class FlagSettingBridge implements RoomControlContract.RoomControlCall {

    public static final String flagKey63 = "63";

    @Override
    public void setFlag(int flagKey, int type, boolean isOpen,
                        ResultObserver callback) {
        JSONObject value = new JSONObject();
        try {
            // isOpen + "" yields the text "true" or "false", so isOpen=true sends {"63":"true"}.
            value.put(flagKey63, isOpen + "");
            LantaRenApi.updateVoiceAdmin("", UserInfo.buildSelf(), value, callback);
        } catch (JSONException e) {
            // On JSONException only the stack trace is printed, and callback is never told.
            e.printStackTrace();
        }
    }
}
