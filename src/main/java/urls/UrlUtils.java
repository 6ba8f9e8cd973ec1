package urls;

import android.text.TextUtils;

import app.config2.ConfigUtils;

/**
 * Full addresses of server pictures, resources and web pages, from the paths and keys the server
 * sends (the prefixes come from the config map, see ConfigUtils).
 */
public class UrlUtils {

    /** A picture path as a full address ("" for none). */
    public static String getImageUrl(String path) {
        return ConfigUtils.toFullImageUrl(path);
    }

    /** A resource (label icons, banner backgrounds) lives on the same picture host. */
    public static String getResourceUrl(String path) {
        return ConfigUtils.toFullImageUrl(path);
    }

    /** A web page: a full address stays as it is, a page key is looked up in the config. */
    public static String getWebUrl(String pageOrKey) {
        if (TextUtils.isEmpty(pageOrKey)) {
            return "";
        }
        if (pageOrKey.startsWith("http://") || pageOrKey.startsWith("https://")) {
            return pageOrKey;
        }
        return ConfigUtils.getConfigValue(pageOrKey);
    }
}
