/*
 * Turns two JSON objects keyed by seat number into integer maps: after the parent parser sees the
 * extern string, each key of microphoneIndexFireMap and microphoneIndexGiftMap goes through
 * ColorUtils.parseInt and is paired with its integer value. Both maps are created at declaration,
 * so they are never null and stay empty when a key is missing.
 */
package app.message;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ColorUtils;
import user.model.ExternUserInfoParser;

public class MicrophoneIndexMapMessage extends ExternUserInfoParser {

    /**
     * KEY: 麦位号 VALUE: 数值
     * "microphoneIndexFireMap":{"0":500,"1":87,"2":320,"3":200}
     * <p>
     * "microphoneIndexGiftMap": {"0":1,"1":3,"2":4,"3":5}
     */
    public static final String KEY_FIRE_MAP = "microphoneIndexFireMap";
    public Map<Integer, Integer> fireMap = new HashMap<>();

    public static final String KEY_GIFT_MAP = "microphoneIndexGiftMap";
    public Map<Integer, Integer> giftMap = new HashMap<>();

    public MicrophoneIndexMapMessage(String messageExtern) {
        super(messageExtern);

        try {
            JSONObject joData = new JSONObject(messageExtern);

            if (joData.has(KEY_FIRE_MAP)) {
                // optJSONObject returns null when the value is not a JSON object, for example a
                // string holding JSON text, and the map is then left empty.
                JSONObject fireJo = joData.optJSONObject(KEY_FIRE_MAP);
                if (fireJo != null) {
                    Iterator<String> iterator = fireJo.keys();
                    while (iterator.hasNext()) {
                        String index = iterator.next();
                        // With the sample {"0":500,"1":87} this stores 0 to 500 and 1 to 87; a
                        // later key that parses to the same integer replaces the earlier entry.
                        fireMap.put(ColorUtils.parseInt(index), fireJo.optInt(index));
                    }
                }
            }


            if (joData.has(KEY_GIFT_MAP)) {
                JSONObject fireJo = joData.optJSONObject(KEY_GIFT_MAP);
                if (fireJo != null) {
                    Iterator<String> iterator = fireJo.keys();
                    while (iterator.hasNext()) {
                        String index = iterator.next();
                        giftMap.put(ColorUtils.parseInt(index), fireJo.optInt(index));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
