/*
 * Stores string values in the private "http_data_cache" SharedPreferences file, one key at a time
 * or in batches, and can wipe the whole file; DbManager calls clear2 when it drops the database.
 * Writes use apply, so they are committed in the background and nothing here waits for them.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.branebex.kuoquan.base.application.App;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpCache {

    public static final String PREFS_NAME = "http_data_cache";

    public static void clear2() {
        App.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * A key that was never stored yields the empty string, not null, so a missing key and an empty
     * stored value look the same.
     */
    public static String getString2(String key) {
        SharedPreferences settings = App.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String value = settings.getString(key, "");
        return value;
    }

    /**
     * Duplicate keys in the list collapse to a single map entry.
     */
    public static Map<String, String> getStrings(List<String> keys) {
        Map<String, String> dataMap = new HashMap<>();
        for (String key : keys) {
            dataMap.put(key, getString2(key));
        }
        return dataMap;
    }


    public static void putString2(String key, String value) {
        SharedPreferences settings = App.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        settings.edit().putString(key, value).apply();
    }

    /**
     * Each entry gets its own edit and apply rather than one shared edit; a null or empty map
     * writes nothing.
     */
    public static void putStrings(Map<String, String> dataMap) {
        if (dataMap == null || dataMap.isEmpty()) {
            return;
        }
        for (String key : dataMap.keySet()) {
            putString2(key, dataMap.get(key));
        }
    }
}
