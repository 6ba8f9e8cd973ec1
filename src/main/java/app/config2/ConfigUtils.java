package app.config2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 *  图片处理模块
 *  拼接url工具
 *
 */
public class ConfigUtils {

    /**
     * Values for these keys are joined in this order into cacheKeys, and "get_cp_connect" appears
     * twice, so its value appears twice.
     */
    public static final String[] SYNC_KEYS = new String[]{"user_online_keep", "friend_room_first", "friend_time",
            "friends_stay_room_info_v2", "get_cp_connect", "get_cp_connect", "voice_keep",
            "task_update_user_time"
    };

    public static Map<String, String> configMap;

    public static String cacheKeys;

    static {
        configMap = new HashMap<>();
    }

    /**
     * Returns "" for null or empty input. Absolute and local paths are returned unchanged. Returns
     * null when "image_url" is not configured. Otherwise it concatenates with no slash added: "B"
     * + "a.png" gives "Ba.png".
     */
    public static String toFullImageUrl(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        }

        /** 以上有些地址是 相册图片等在本地，我们不需要转换，判断以下地址就不需要走转换方法
         * 如果imageUrl是以下前缀，就直接拿这个地址进行加载
         */
        if (imageUrl.startsWith("http://") || imageUrl.startsWith("https://") ||
                imageUrl.startsWith("/storage") || imageUrl.startsWith("file") ||
                imageUrl.startsWith("/data/user/") ||
                imageUrl.contains("com.branebex.kuoquan")) {
            return imageUrl;
        }
        String apiImageUrl = configMap.get("image_url");

        if (!TextUtils.isEmpty(apiImageUrl) && !TextUtils.isEmpty(imageUrl)) {
            return apiImageUrl + imageUrl;
        }
        return null;
    }

    /**
     * Unlike toFullImageUrl, "/data/user/" paths get the prefix here. With sizePx 100 this appends
     * "?image_process=resize,fw_100,fh_100".
     */
    public static String toResizedImageUrl(String imageUrl, int sizePx) {
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        }

        /** 以上有些地址是 相册图片等在本地，我们不需要转换，判断以下地址就不需要走转换方法
         * 如果imageUrl是以下前缀，就直接拿这个地址进行加载
         */
        if (imageUrl.startsWith("http://") || imageUrl.startsWith("https://") ||
                imageUrl.startsWith("/storage") || imageUrl.startsWith("file") ||
                imageUrl.contains("com.branebex.kuoquan")) {
            return imageUrl;
        }
        String apiImageUrl = configMap.get("image_url");
        if (!TextUtils.isEmpty(apiImageUrl) && !TextUtils.isEmpty(imageUrl)) {
            return apiImageUrl + imageUrl +
                    String.format("?image_process=resize,fw_%1$s,fh_%2$s", sizePx, sizePx);
        }
        return null;
    }

    /**
     * Same as toResizedImageUrl with a fixed size of 200 px.
     */
    public static String toThumbnailUrl(String imageUrl) {
        int SIZE = 200;
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        }

        /** 以上有些地址是 相册图片等在本地，我们不需要转换，判断以下地址就不需要走转换方法
         * 如果imageUrl是以下前缀，就直接拿这个地址进行加载
         */
        if (imageUrl.startsWith("http://") || imageUrl.startsWith("https://") ||
                imageUrl.startsWith("/storage") || imageUrl.startsWith("file") ||
                imageUrl.contains("com.branebex.kuoquan")) {
            return imageUrl;
        }
        String apiImageUrl = configMap.get("image_url");
        if (!TextUtils.isEmpty(apiImageUrl) && !TextUtils.isEmpty(imageUrl)) {
            return apiImageUrl + imageUrl +
                    String.format("?image_process=resize,fw_%1$s,fh_%2$s", SIZE, SIZE);
        }
        return null;
    }

    /**
     * @param key key
     *            当前 获取不同key值 为避免空指针 所以进行了二次校验
     * @return value or key
     */
    public static String getConfigValue(String key) {
        // Falls back to the key text itself when the config is empty or lacks the key.
        return (hasConfig() && configMap.containsKey(key)) ? configMap.get(key) : key;
    }

    /**
     * Whether url has the scheme, host and port of one of the config's addresses, that is, it is a
     * page of the app's own servers. Other sites, local files and text that is no address give false.
     */
    public static boolean isConfigOrigin(String url) {
        HttpUrl page = url == null ? null : HttpUrl.parse(url);
        if (page == null) {
            return false;
        }
        for (String value : configMap.values()) {
            HttpUrl own = value == null ? null : HttpUrl.parse(value);
            if (own != null && own.scheme().equals(page.scheme()) && own.host().equals(page.host()) && own.port() == page.port()) {
                return true;
            }
        }
        return false;
    }

    /**
     * This replaces the whole config instead of merging. A sync key that is absent appends "null".
     * Every value is followed by a comma, so eight keys give eight commas.
     */
    public static void putConfig(Map<String, String> configMap2) {
        clearConfig();
        configMap.putAll(configMap2);
        StringBuilder sb = new StringBuilder();
        int length = SYNC_KEYS.length;
        for (int i = 0; i < length; i++) {
            String key = SYNC_KEYS[i];
            sb.append(configMap.get(key));
            sb.append(",");
        }
        cacheKeys = sb.toString();
    }

    public static boolean hasConfig() {
        return configMap != null && configMap.size() > 0;
    }

    public static void clearConfig() {
        configMap.clear();
    }

}
