/*
 * Reads on/off feature switches from the list held by StaticResourceManager. A per-switch default
 * applies when that list is null, empty or lacks the key. Each named helper fixes the key and the
 * default: noble and weak-net mic mute default to on, bind mobile, debug voice, pay and
 * help-privacy default to off, and the random door check returns true without any lookup.
 */
package app.util;

import app.goods.StaticResourceManager;

import com.branebex.kuoquan.common.bean.FuncSwitchItemBean;

import java.util.Iterator;
import java.util.List;

public class FuncSwitchUtils {

    public static final String RANDOM_DOOR_SWITCH = "random_door";

    public static final String DEBUG_VOICE_SWITCH = "debug_voice";

    public static final String NOBLE_SWITCH = "noble";

    public static final String BIND_MOBILE_SWITCH = "bind_mobile_switch";

    public static final String PAY_SWITCH = "pay_switch";

    public static final String SHOW_HELP_PRIVACY = "show_help_privacy";

    public static final String WEAK_NET_MIC_MUTE_SWITCH = "weak_net_mic_mute_switch";

    /**
     * 随机门是否开启，始终返回 true
     */
    public static boolean isRandomDoorEnabled(int type) {
        // The type argument is ignored.
        return true;
    }


    public static boolean isBindMobileEnabled() {
        return isSwitchOnDefaultOff(BIND_MOBILE_SWITCH);
    }

    /**
     * 贵族功能是否开启
     */
    public static boolean isNobleEnabled() {
        return isSwitchOn(NOBLE_SWITCH, true);
    }

    /**
     * 音视频 debug模式开关
     */
    public static boolean isDebugVoiceEnabled() {
        return isSwitchOnDefaultOff(DEBUG_VOICE_SWITCH);
    }

    /**
     * 是否启用弱网静音
     */
    public static boolean isWeakNetMicMuteEnabled() {
        return isSwitchOn(WEAK_NET_MIC_MUTE_SWITCH, true);
    }

    public static boolean isPayEnabled() {
        return isSwitchOnDefaultOff(PAY_SWITCH);
    }

    /**
     * 是否显示帮助隐私按钮
     */
    public static boolean isShowHelpPrivacy() {
        return isSwitchOnDefaultOff(SHOW_HELP_PRIVACY);
    }

    /**
     * 开关列表为空或未找到对应开关时返回默认值
     */
    public static boolean isSwitchOn(String key, boolean defaultOnState) {

        List<FuncSwitchItemBean> funcSwitchItemBeans = StaticResourceManager.getInstance().getFuncSwitches();
        if (funcSwitchItemBeans == null || funcSwitchItemBeans.size() == 0) {
            return defaultOnState;
        }

        for (FuncSwitchItemBean switchItemBean : funcSwitchItemBeans) {
            // The first entry with a matching key decides; later duplicates are never read.
            if (!key.equals(switchItemBean.key)) {
                continue;
            }
            // Only state 1 counts as on; 0 or any other value means off, even for switches whose
            // default is true.
            return switchItemBean.state == 1;
        }

        return defaultOnState;
    }

    public static boolean isSwitchOnDefaultOff(String key) {
        return isSwitchOn(key, false);
    }
}
