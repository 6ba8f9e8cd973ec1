/*
 * Toggles a room topic setting by writing a JSON object through LantaRenApi.updateVoiceAdmin, and
 * lists, applies for and selects topics through LantaRenApi. Calls that act for the user attach
 * UserInfo.buildSelf().
 */
package app.bridge;

import app.api.LantaRenApi;
import app.contract3.RoomTopicContract;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.resp.RoomSelectTopicBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import observer.ResultObserver;

/**
 * Topic Settings Bridge
 */
public class TopicBridge implements RoomTopicContract.RoomTopicCall {

    public static final String flagKey62 = "62";

    @Override
    public void updateTopicFlag(int flag, int topicType, boolean isOpen,
                                ResultObserver callback) {
        JSONObject value = new JSONObject();
        try {
            // isOpen=false yields {"62":"false","119":"1"}; "119" is always sent as "1" alongside
            // it.
            value.put(flagKey62, isOpen + "");
            value.put("119", "1");
            LantaRenApi.updateVoiceAdmin("", UserInfo.buildSelf(), value, callback);
        } catch (JSONException e) {
            // Unlike in FlagSettingBridge, a JSON failure reaches the caller through onError
            // before the trace is printed.
            callback.onError(e);
            e.printStackTrace();
        }
    }

    @Override
    public void getSelectTalkList(int flag, int topicType,
                                  ResultObserver<List<RoomSelectTopicBean>> callback) {
        LantaRenApi.getSelectTalkList(flag, topicType, callback);
    }

    @Override
    public void applyTalk(int flag, int topicType1, int topicType2,
                          ResultObserver callback) {
        // applyTalk and selectVoiceTalk send the same three ints plus the current user.
        LantaRenApi.applyTalk(flag, topicType1, topicType2, UserInfo.buildSelf(), callback);
    }

    @Override
    public void selectVoiceTalk(int flag, int topicType1, int topicType2,
                                ResultObserver callback) {
        LantaRenApi.selectVoiceTalk(flag, topicType1, topicType2, UserInfo.buildSelf(), callback);
    }
}
