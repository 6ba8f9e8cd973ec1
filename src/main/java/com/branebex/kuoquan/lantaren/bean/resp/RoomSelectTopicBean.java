package com.branebex.kuoquan.lantaren.bean.resp;

import android.text.TextUtils;
import com.branebex.kuoquan.login.bean.UserInfo;
import org.json.JSONException;
import org.json.JSONObject;
import user.model.ExternUserInfoParser;

/**
 * A topic chosen in a room: its id, when it was chosen, and talkExtern, the chooser as the user JSON sent with the choice.
 */
public class RoomSelectTopicBean {
    private int talkId;
    private long selectTime;
    private String talkExtern;

    public int getTalkId() {
        return talkId;
    }

    public void setTalkId(int talkId) {
        this.talkId = talkId;
    }

    public long getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(long selectTime) {
        this.selectTime = selectTime;
    }

    public String getTalkExtern() {
        return talkExtern;
    }

    public void setTalkExtern(String talkExtern) {
        this.talkExtern = talkExtern;
    }

    /**
     * The chooser read from talkExtern, or null when there is none or it is not JSON.
     */
    public UserInfo parseUserExtern() {
        if (TextUtils.isEmpty(talkExtern)) {
            return null;
        }
        try {
            JSONObject wrapper = new JSONObject();
            wrapper.put(ExternUserInfoParser.KEY_MESSAGE_EXTERN, talkExtern);
            return new ExternUserInfoParser(wrapper.toString()).userInfo;
        } catch (JSONException e) {
            return null;
        }
    }
}
