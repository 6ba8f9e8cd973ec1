package marshal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ordered values of one message, kept in a JSON array: writes append, reads take the values back
 * one after the other from the start. Reading past the end or a value of another type throws
 * JSONException.
 */
public class ProtocolStream {

    private final JSONArray values;
    private int position;

    public ProtocolStream() {
        this(new JSONArray());
    }

    public ProtocolStream(JSONArray values) {
        this.values = values;
    }

    public JSONArray toJson() {
        return values;
    }

    public void writeString(String value) {
        values.put(value == null ? JSONObject.NULL : value);
    }

    public void writeInt(int value) {
        values.put(value);
    }

    public void writeLong(long value) {
        values.put(value);
    }

    public String readString() throws JSONException {
        Object value = values.get(position++);
        return value == JSONObject.NULL ? null : value.toString();
    }

    public int readInt() throws JSONException {
        return values.getInt(position++);
    }

    public long readLong() throws JSONException {
        return values.getLong(position++);
    }
}
