/*
 * Parses a room's seat roster: after the parent parser sees the extern string, it reads room id
 * and type, then turns each key of the microphone object into a MicrophoneMember whose seat index
 * comes from ColorUtils.parseInt and whose picture and name come from the nested object.
 * microphoneList is created at declaration, so it is empty rather than null when there is no
 * roster.
 */
package app.message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ColorUtils;
import user.model.ExternUserInfoParser;

public class RoomMicrophoneMessage extends ExternUserInfoParser {
    /**
     * 房间Id
     */
    public static final String KEY_ROOM_ID = "roomId";
    public int roomId;
    /**
     * 房间Type
     */
    public static final String KEY_ROOM_TYPE = "roomType";
    public int roomType;
    /**
     * 麦上用户信息 key:麦位下标 value:用户头像和名称
     */
    public static final String KEY_MICROPHONE = "microphone";
    public List<MicrophoneMember> microphoneList = new ArrayList<>();
    public static final String KEY_PIC = "pic";
    public static final String KEY_NAME = "name";

    public RoomMicrophoneMessage(String messageExtern) {
        super(messageExtern);
        try {
            JSONObject joData = new JSONObject(messageExtern);
            if (joData.has(KEY_ROOM_ID)) {
                roomId = joData.optInt(KEY_ROOM_ID);
            }
            if (joData.has(KEY_ROOM_TYPE)) {
                roomType = joData.optInt(KEY_ROOM_TYPE);
            }

            if (joData.has(KEY_MICROPHONE)) {
                // The value is taken as text and parsed again, so both a nested object and a
                // string holding object JSON are accepted; any other text throws into the catch
                // before the loop, leaving microphoneList empty.
                String microphone = joData.optString(KEY_MICROPHONE);
                JSONObject fireJo = new JSONObject(microphone);
                Iterator<String> iterator = fireJo.keys();
                // Each key yields one member even when its value is not an object, in which case
                // picUrl and userName stay null; list order follows keys(), not the seat index.
                while (iterator.hasNext()) {
                    MicrophoneMember microMember = new MicrophoneMember();
                    String index = iterator.next();
                    microMember.index = ColorUtils.parseInt(index);
                    JSONObject micJo = fireJo.optJSONObject(index);
                    if (micJo != null && micJo.has(KEY_PIC)) {
                        microMember.picUrl = micJo.optString(KEY_PIC);
                    }
                    if (micJo != null && micJo.has(KEY_NAME)) {
                        microMember.userName = micJo.optString(KEY_NAME);
                    }
                    microphoneList.add(microMember);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static class MicrophoneMember {
        /**
         * 麦位下标
         */
        public int index;
        /**
         * 用户头像
         */
        public String picUrl;
        /**
         * 用户名称
         */
        public String userName;
    }
}
