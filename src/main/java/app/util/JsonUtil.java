/*
 * Static JSON helpers around one shared Gson instance that formats dates as yyyy-MM-dd HH:mm:ss.
 * Most methods pass any parse exception on to the caller; only jsonToType, jsonToTypeToken and
 * isJsonObject catch exceptions and return null or false.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JsonUtil {
    /**
     * Public and non-final, so every method checks for null and returns null, or an empty list, if
     * it has been replaced with null.
     */
    public static Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create();

    public static String toJson(Object object) {
        if (gson != null)
            return gson.toJson(object);
        return null;

    }

    /**
     *  将json字符串转成对象
     * @param clazz 类
     */
    public static <T> T jsonToObject(String json, Class<T> clazz) {
        // Malformed JSON throws here; nothing is caught.
        return gson == null ? null : gson.fromJson(json, clazz);
    }

    /**
     * 将json字符串转成集合
     * @param clazz 类
     */
    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        // Each array element is converted on its own; non-array JSON makes getAsJsonArray throw,
        // and an empty array gives an empty list.
        ArrayList<T> lst = new ArrayList<>();
        if (gson != null) {
            JsonElement jsonArray = JsonParser.parseString(json);
            Iterator<JsonElement> iterator = jsonArray.getAsJsonArray().iterator();
            while (iterator.hasNext()) {
                lst.add(gson.fromJson(iterator.next(), clazz));
            }
        }
        return lst;
    }

    /**
     * 将json字符串转成集合
     * @param clazz 类
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        // Same steps as jsonToList, but declared to return an ArrayList.
        ArrayList<T> lst = new ArrayList<>();
        if (gson != null) {
            JsonElement jsonArray = JsonParser.parseString(json);
            Iterator<JsonElement> iterator = jsonArray.getAsJsonArray().iterator();
            while (iterator.hasNext()) {
                lst.add(gson.fromJson(iterator.next(), clazz));
            }
        }
        return lst;
    }

    /**
     * gson解析
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson == null ? null : gson.fromJson(json, clazz);
    }

    /**
     * 对象转json字符串
     */
    public static String toJsonCompact(Object obj) {
        return gson == null ? null : gson.toJson(obj);
    }

    /**
     * 按Type解析json字符串，解析失败返回null
     */
    public static <T> T jsonToType(String json, Type type) {
        // On any exception the error is logged and null is returned, so a failure looks the same
        // as JSON null.
        T t = null;
        try {
            if (gson != null) {
                t = gson.fromJson(json, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(e.getMessage());
        }
        return t;
    }

    /**
     * 按TypeToken解析json字符串，解析失败返回null
     */
    public static <T> T jsonToTypeToken(String json, TypeToken<T> typeToken) {
        T t = null;
        try {
            if (gson != null) {
                t = gson.fromJson(json, typeToken.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(e.getMessage());
        }
        return t;
    }

    /**
     * 判断这个字符串是不是Json对象字符串
     */
    public static boolean isJsonObject(String jsonStr) {
        try {
            // Any exception, and any valid JSON that is not an object such as [1], gives false.
            return JsonParser.parseString(jsonStr).isJsonObject();
        } catch (Exception e) {
            return false;
        }
    }
}
