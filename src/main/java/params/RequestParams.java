package params;

import com.google.gson.JsonObject;

/**
 * Fields of a user-attribute request (user_attr), keyed by the server's numeric field ids;
 * toString gives them as one JSON object, e.g. {"224":"1","101":"上海"}.
 */
public class RequestParams {
    private final JsonObject fields = new JsonObject();

    public RequestParams put(String key, Object value) {
        if (value instanceof Number) {
            fields.addProperty(key, (Number) value);
        } else if (value instanceof Boolean) {
            fields.addProperty(key, (Boolean) value);
        } else {
            fields.addProperty(key, value == null ? null : String.valueOf(value));
        }
        return this;
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
