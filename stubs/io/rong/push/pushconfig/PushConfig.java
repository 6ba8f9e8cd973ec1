// Stand-in for io.rong.push.pushconfig.PushConfig (RongCloud push; not served): which vendor push
// channels are enabled, with their app ids and keys.
package io.rong.push.pushconfig;

import io.rong.push.PushType;

import java.util.EnumSet;
import java.util.Set;

public class PushConfig {
    private final Set<PushType> enabled;
    private final String miAppId;
    private final String miAppKey;
    private final String meizuAppId;
    private final String meizuAppKey;
    private final String oppoAppKey;
    private final String oppoAppSecret;

    private PushConfig(Builder b) {
        enabled = EnumSet.copyOf(b.enabled);
        miAppId = b.miAppId;
        miAppKey = b.miAppKey;
        meizuAppId = b.meizuAppId;
        meizuAppKey = b.meizuAppKey;
        oppoAppKey = b.oppoAppKey;
        oppoAppSecret = b.oppoAppSecret;
    }

    public boolean isEnabled(PushType type) {
        return enabled.contains(type);
    }

    public String getMiAppId() {
        return miAppId;
    }

    public String getMiAppKey() {
        return miAppKey;
    }

    public static class Builder {
        private final Set<PushType> enabled = EnumSet.of(PushType.RONG);
        private String miAppId;
        private String miAppKey;
        private String meizuAppId;
        private String meizuAppKey;
        private String oppoAppKey;
        private String oppoAppSecret;

        public Builder enableMiPush(String appId, String appKey) {
            miAppId = appId;
            miAppKey = appKey;
            enabled.add(PushType.XIAOMI);
            return this;
        }

        public Builder enableHWPush(boolean enable) {
            toggle(PushType.HUAWEI, enable);
            return this;
        }

        public Builder enableMeiZuPush(String appId, String appKey) {
            meizuAppId = appId;
            meizuAppKey = appKey;
            enabled.add(PushType.MEIZU);
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            oppoAppKey = appKey;
            oppoAppSecret = appSecret;
            enabled.add(PushType.OPPO);
            return this;
        }

        public Builder enableVivoPush(boolean enable) {
            toggle(PushType.VIVO, enable);
            return this;
        }

        private void toggle(PushType type, boolean enable) {
            if (enable) {
                enabled.add(type);
            } else {
                enabled.remove(type);
            }
        }

        public PushConfig build() {
            return new PushConfig(this);
        }
    }
}
