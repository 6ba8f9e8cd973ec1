package app.channel;

import app.goods.StaticResourceManager;
import app.policy.RoomPasswordPolicy;
import com.branebex.kuoquan.common.bean.ChannelConfigBean;
import com.branebex.kuoquan.common.bean.GlobalItemBean;

/**
 * Huawei store: the server's huawei switch decides room passwords (on when it says nothing).
 */
public class HuaweiRoomPasswordPolicy implements RoomPasswordPolicy {

    @Override
    public boolean isRoomPasswordEnabled() {
        GlobalItemBean item = StaticResourceManager.getInstance().getGlobalItem();
        if (item == null) {
            return true;
        }
        ChannelConfigBean channelConfig = item.getChannelConfig();
        if (channelConfig == null || channelConfig.huawei == null || channelConfig.huawei.room_password_enable == null) {
            return true;
        }
        return channelConfig.huawei.room_password_enable;
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    @Override
    public boolean isForced() {
        return false;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
