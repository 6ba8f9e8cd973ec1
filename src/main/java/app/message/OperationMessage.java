/*
 * Parses a room operation message: after the parent parser sees the extern string, every entry of
 * the attr object is copied into attrMap as strings, the password goes both into its own field and
 * into attrMap, and the operation id, name and type are read. The CODE_ constants are string codes
 * offered to callers; the constructor does not consult them.
 */
package app.message;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserInfoParser;

/**
 * 变更
 */
public class OperationMessage extends ExternUserInfoParser {
    public static final String KEY_ATTR = "attr";
    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_8 = "8";
    public static final String CODE_9 = "9";

    public static final String CODE_50 = "50";

    public static final String CODE_54 = "54";
    public static final String CODE_55 = "55";

    public static final String CODE_56 = "56";

    public static final String CODE_71 = "71";

    public static final String CODE_61 = "61";
    public static final String CODE_62 = "62";
    public static final String CODE_63 = "63";
    public static final String CODE_68 = "68";



    public static final String CODE_108 = "108";
    public static final String CODE_109 = "109";


    public static final String CODE_113 = "113";

    public static final String CODE_114 = "114";

    public static final String CODE_115 = "115";

    public static final String CODE_116 = "116";

    public static final String CODE_117 = "117";

    public static final String CODE_118 = "118";


    public static final String CODE_119 = "119";

    public static final String CODE_120 = "120";

    public static final String CODE_12 = "12";

    /**
     * Keys and values are strings because each attr value goes through optString, so a number 5 is
     * stored as "5"; created at declaration, so it is never null.
     */
    public Map<String, String> attrMap = new HashMap<>();


    public static final String KEY_PASSWORD = "password";
    public String password;
    /**
     * 操作Id
     */
    public static final String KEY_OPERATION_ID = "operationId";
    public int operationId;
    /**
     * 操作名称
     */
    public static final String KEY_OPERATION_NAME = "operationName";
    public String operationName;
    /**
     * 操作类型
     */
    public static final String KEY_OPERATION_TYPE = "operationType";
    public String operationType;


    public OperationMessage(String messageExtern) {
        super(messageExtern);

        try {
            JSONObject joData = new JSONObject(messageExtern);

            // optJSONObject gives null when attr is missing or not an object, and attrMap then
            // gets no attr entries.
            if (joData.optJSONObject(KEY_ATTR) != null) {
                JSONObject jao = joData.optJSONObject(KEY_ATTR);
                Iterator<String> keys = jao.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = jao.optString(key);
                    attrMap.put(key, value);
                }
            }
            if (joData.has(KEY_PASSWORD)) {
                password = joData.optString(KEY_PASSWORD);
                // Put after the attr loop, so an attr entry also named password is overwritten by
                // this top-level value.
                attrMap.put(KEY_PASSWORD, password);
            }

            if (joData.has(KEY_OPERATION_ID)) {
                operationId = joData.optInt(KEY_OPERATION_ID);
            }
            if (joData.has(KEY_OPERATION_NAME)) {
                operationName = joData.optString(KEY_OPERATION_NAME);
            }
            if (joData.has(KEY_OPERATION_TYPE)) {
                // operationType is kept as a string, unlike the integer operationId.
                operationType = joData.optString(KEY_OPERATION_TYPE);
            }

        } catch (JSONException e) {
            // A failure here leaves attrMap with whatever entries were copied before it.
            e.printStackTrace();
        }
    }

}
