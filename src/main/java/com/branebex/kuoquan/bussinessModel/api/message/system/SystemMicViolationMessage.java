/*
 * Reads a room id, room type and mic index from JSON, and parse() shows a short toast that a mic
 * seat background failed review. The constructor does not hand the text to BaseSystemMessage, so
 * inherited fields such as commandId and jsonStr keep their defaults.
 */
package com.branebex.kuoquan.bussinessModel.api.message.system;

import app.util.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemMicViolationMessage extends BaseSystemMessage {
    private static final String KEY_ROOMID = "roomId";
    private static final String KEY_ROOMTYPE = "roomType";
    private static final String KEY_MIC_INDEX = "microphoneIndex";
    public int roomId;

    public int roomType;

    public int microphoneIndex;

    public SystemMicViolationMessage(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // When present, messageExtern must be a string holding JSON, and the three keys are
            // then read from it alone; for example {"messageExtern":"{\"microphoneIndex\":2}"}
            // sets microphoneIndex to 2.
            if (jsonObject.has("messageExtern")) {
                JSONObject temp =  new JSONObject(jsonObject.getString("messageExtern"));
                jsonObject = temp;
            }
            if (jsonObject.has(KEY_ROOMID)){
                this.roomId = jsonObject.optInt(KEY_ROOMID);
            }
            if (jsonObject.has(KEY_ROOMTYPE)){
                this.roomType = jsonObject.optInt(KEY_ROOMTYPE);
            }
            if (jsonObject.has(KEY_MIC_INDEX)){
                this.microphoneIndex = jsonObject.optInt(KEY_MIC_INDEX);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call increments microphoneIndex again, so a stored 2 is shown as seat 3 on the first
     * call; a value of 0 or below gives the toast without a number.
     */
    public void parse() {
        if (microphoneIndex > 0){
            // the field is turned into the 1-based seat number shown to the user
            microphoneIndex++;
            ToastHelper.showShort(microphoneIndex + "号麦位背景审核未通过");
        }else {
            ToastHelper.showShort("麦位背景审核未通过");
        }

    }
}
