/*
 * Wraps one private SharedPreferences file, "lamma_sp", behind a shared instance, together with
 * the key names callers store under. Reads return fixed defaults (false, 0, 0f, "") unless an
 * OrDefault variant supplies one. Each write opens its own editor and applies it. Objects are
 * stored as JSON strings through JsonUtil, so getObject and putObject sit on top of getString and
 * putString.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.branebex.kuoquan.base.application.App;

public class SpUtils {

    /**
     * This field is public and non-final, so callers can read or replace the underlying
     * preferences directly.
     */
    public SharedPreferences preferences;
    // 刷新gif包已读状态
    public static final String REFRESH_ON_GIF_PACKAGE_READ_CHANGED_EVENT = "REFRESH_ONGIFPACKAGREADCHANGEDEVENT";
    // 今日进房活动首充的弹出弹窗记录
    public static final String DAY_JOIN_ROOM_FIRST_RECHARGE_SHOW_STATE = "DAY_JOIN_ROOM_FIRST_RECHARGE_SHOW_STATE";
    public static final String PHOTO_FLASH_SWITCH_STATUS = "PHOTO_FLASH_SWITCH_STATUS";//照片闪烁开关状态
    public static final String NEW_FRIEND_GIF_SHOW_LIST = "NEW_FRIEND_GIF_SHOW_LIST";
    public static final String FIRST_USE_ROOM_CHANGE_VOICE = "FIRST_USE_ROOM_CHANGE_VOICE";//房间是否第一次使用变声
    public static final String FIRST_USE_ROOM_REVERBERATION = "FIRST_USE_ROOM_REVERBERATION";//房间是否第一次使用混响
    public static final String RECHARGE_CHILD_PAY_AGREE = "RECHARGE_CHILD_PAY_AGREE";
    public static final String IS_HALF = "ishalf";
    public static final String KEY_PARTNER_INVITE_CODE = "KEY_PARTNER_INVITE_CODE";//邀请码
    public static final String HEAD_PORTRAIT_OPEN = "HEAD_PORTRAIT_OPEN";
    public static final String WELCOME_WORDS_KEY = "WELCOME_WORDSKEY";//欢迎语记录key
    public static final String WELCOME_WORDS_KEY_DELAYED = "WELCOME_WORDSKEY_DELAYED";
    public static final String TRACE_ID = "TRACEID";
    public static final String TRACE_ID_ACTIVATION = "TRACEID_ACTIVATION";
    public static final String TRACE_ID_USER = "TRACEID_USER";
    public static final String PERSONALIZED_PUSH = "PERSONALIZED_PUSH";
    public static final String ACTIVE_DATE = "ACTIVE_DATE";
    public static final String ROOM_ROLL_UPDATE = "ROOM_ROLL_UPDATE";
    public static final String SHOW_UP_WALL_NEW_ICON_ROOM_USER_MORE_MENUS =
            "SHOWUPWALLNEWICON_ROOMUSERMOREMENUSLICE";//新上墙图标
    public static final String GUIDE_HIDE_CLOSE = "GUIDE_HIDE_CLOSE";
    public static final String GUIDE_HIDE_RESUME = "GUIDE_HIDE_RESUME";
    public static final String GUIDE_HIDE_DIALOG = "GUIDE_HIDE_DIALOG";
    public static final String GUIDE_CP_NOTIFY_DIALOG = "GUIDE_CP_NOTIFY_DIALOG";
    public static final String KEY_ROOM_CALL_MODE_STATE = "KEY_ROOM_CALL_MODE_STATE";//房间打电话模式
    public static final String KEY_CONTACTS_HELP = "KEY_CONTACTS_HELP";//通讯录使用指南
    public static final String KEY_RECOMMEND_USER_CURRENT_CLOSE = "KEY_RECOMMEND_USER_CURRENT_CLOSE";
    public static final String KEY_ACCESS_NUM_LAST = "KEY_ACCESS_NUM_LAST";
    public static final String KEY_SEND_RECHARGE_SMS = "KEY_SEND_RECHARGE_SMS";
    public static final String KEY_JOIN_EFFECTS = "KEY_JOIN_EFFECTS";

    public static final String ACTIVE_HOST_URL = "ACTIVE_HOST_URL";
    public static final String HOST_URL_VERSION = "host_url_version";
    public static final String USER_TOKEN = "user_token";//用户登录的Token
    public static final String OPEN_APP_TIMES = "open_app_times";
    public static final String FRIEND_APPLY_TIP_SHOW = "FRIEND_APPLY_TIP_SHOW";
    public static final String STATIC_RESOURCE_PREFIX = "STATIC_RESOURCE_";
    public static final String UPGRADE_SHOW_VERSION = "UPGRADE_SHOW_VERSION";
    public static final String APP_UPGRADE_SHOW_VERSION = "APP_UPGRADE_SHOW_VERSION";
    public static final String APP_OLD_CONTACTS_VERSION = "APP_OLD_CONTACTS_VERSION";
    public static final String IS_REGISTER = "IS_REGISTER";//是否注册登录过的key
    public static final String AB_IS_REGISTER = "AB_IS_REGISTER";
    public static final String RECOMMEND_TITLES_VERSION = "recommend_titles_version";
    public static final String GIFT_NOTICE_CHECKED = "gift_notice_checked";
    public static final String ALREADY_APPLY_USER_ID_LIST = "ALREADY_APPLY_USER_ID_LIST";//已申请的用户 id 列表
    public static final String ALREADY_PREDECESSOR_USER_ID_LIST = "ALREADY_PREDECESSOR_USER_ID_LIST";
    public static final String IS_HAVE_GLOBAL_NOTIFY = "IS_HAVE_GLOBAL_NOTIFY";
    public static final String CP_NUM_DESC_DIALOG_STATE = "CP_NUM_DESC_DIALOG_STATE";//cp数量说明
    public static final String LAST_FRIEND_ACTIVE_TIME = "LAST_FRIEND_ACTIVE_TIME";
    public static final String SELF_USER_INFO = "SELF_USER_INFO";
    public static final String FIRST_UP_MIC_TIP = "FIRST_UP_MIC_TIP";//首次上麦提示
    public static final String FOLLOW_ROOM_GUIDE_TIP = "FOLLOW_ROOM_GUIDE_TIP";//关注房间引导提示
    public static final String SHOP_NEW_TIP = "SHOP_NEW_TIP";
    public static final String INSPECTION_HISTORY = "INSPECTION_HISTORY";
    public static final String H5_MESSAGE_PULL = "H5MESSAGE_PULL";//H5拉取
    public static final String FIRST_RECHARGE_RED_POINT_TIP = "FIRST_RECHARGE_RED_POINT_TIP";//首充红点提示

    /**
     * Created when the class is first loaded, so App.appContext must already be set by then or the
     * constructor throws a NullPointerException.
     */
    public static final SpUtils INSTANCE = new SpUtils();

    public SpUtils() {
        // Android returns the same SharedPreferences object for a given file name within a
        // process, so extra instances made through the public constructor share data with
        // INSTANCE.
        preferences = App.appContext.getSharedPreferences("lamma_sp", Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance() {
        return INSTANCE;
    }

    public <T> T getObject(String key, Class<T> c) {
        // A missing key reaches the parser as "", because getString never returns null.
        String t_json = getString(key);
        try {
            //将json转换为Object对象
            return JsonUtil.fromJson(t_json, c);
        } catch (Exception e) {
        }
        return null;
    }

    public void putObject(String key, Object object) {
        putString(key, JsonUtil.toJson(object));
    }

    public boolean getBoolean(String key) {
        // The typed getters throw ClassCastException if the key was saved as another type, for
        // example getInt on a key written by putString.
        return preferences.getBoolean(key, false);
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public float getFloat(String key) {
        return preferences.getFloat(key, 0f);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public long getLongOrDefault(String key, Long defaultValue) {
        // The Long default is unboxed, so passing null throws a NullPointerException.
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key) {
        // The default is "", not null, so callers test for emptiness rather than null.
        return preferences.getString(key, "");
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // apply() updates the in-memory values at once and writes to disk in the background
        // without reporting failure. Each put commits on its own, so related values are not saved
        // as one step.
        editor.apply();
    }

    public void putFloat(String key, float value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
