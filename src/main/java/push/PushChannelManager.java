/*
 * Shared holder, reached through INSTANCE, that picks a room password policy from the app's
 * channel name and builds the push channels that a proxy handler forwards calls to. The policy is
 * chosen once and cached. The primary channel is rebuilt on every request from the user's current
 * room role. The fallback channel is created lazily and can be replaced by switchChannel.
 * DualChannelHandler sends each proxied call to the fallback, and sends boolean calls to the
 * primary as well.
 */
package push;

import android.text.TextUtils;

import app.gift.RoomMemberManager;
import app.gift.LantaRenManager;

import app.channel.BaiduRoomPasswordPolicy;
import app.channel.DefaultRoomPasswordPolicy;
import app.channel.DouyinRoomPasswordPolicy;
import app.channel.HuaweiRoomPasswordPolicy;
import app.channel.MeizuRoomPasswordPolicy;
import app.channel.OppoRoomPasswordPolicy;
import app.channel.SamsungRoomPasswordPolicy;
import app.channel.VivoRoomPasswordPolicy;
import app.channel.XiaomiRoomPasswordPolicy;
import app.channel.YingyongbaoRoomPasswordPolicy;

import app.util.AppUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import pushchannel.PushChannel;
import app.policy.RoomPasswordPolicy;

import roomchannel.RoomGuestChannel;
import roomchannel.RoomMemberChannel;
import roomchannel.RoomOwnerChannel;

import fallbackchannel.DefaultFallbackChannel;
import fallbackchannel.FallbackChannel1;
import fallbackchannel.FallbackChannel110;
import fallbackchannel.FallbackChannel97;

public class PushChannelManager {
    public static final PushChannelManager INSTANCE = new PushChannelManager();
    public PushChannel primaryChannel;
    /**
     * Created on first use by ensureFallback and replaced by switchChannel.
     */
    public PushChannel fallbackChannel;
    /**
     * Cached policy; once it is set, later changes to the channel name have no effect.
     */
    public RoomPasswordPolicy channel;

    public static PushChannelManager getInstance() {
        return INSTANCE;
    }


    public RoomPasswordPolicy getChannel() {
        if (channel != null)
            return channel;
        String currentChannel = AppUtils.getChannelName();
        // The substrings are tested in this fixed order and the first match wins, so a name
        // containing two keywords gets the policy of the earlier test. An empty or unmatched name
        // gets the default policy.
        if (TextUtils.isEmpty(currentChannel)) {
            channel = new DefaultRoomPasswordPolicy();
        } else if (currentChannel.contains("huawei")) {
            channel = new HuaweiRoomPasswordPolicy();
        } else if (currentChannel.contains("xiaomi")) {
            channel = new XiaomiRoomPasswordPolicy();
        } else if (currentChannel.contains("oppo")) {
            channel = new OppoRoomPasswordPolicy();
        } else if (currentChannel.contains("baidu")) {
            channel = new BaiduRoomPasswordPolicy();
        } else if (currentChannel.contains("samsung")) {
            channel = new SamsungRoomPasswordPolicy();
        } else if (currentChannel.contains("vivo")) {
            channel = new VivoRoomPasswordPolicy();
        } else if (currentChannel.contains("yingyongbao")) {
            channel = new YingyongbaoRoomPasswordPolicy();
        } else if (currentChannel.contains("meizu")) {
            channel = new MeizuRoomPasswordPolicy();
        } else if (currentChannel.contains("douyin")) {
            channel = new DouyinRoomPasswordPolicy();
        } else {
            channel = new DefaultRoomPasswordPolicy();
        }
        return channel;
    }

    public static PushChannel getPrimary(PushChannelManager manager) {
        return manager.createDefaultChannel();
    }

    public static PushChannel getFallback(PushChannelManager manager) {
        return manager.ensureFallback();
    }

    public final PushChannel createDefaultChannel() {
        // The role checks run owner first, then member, then guest, so an owner who also counts as
        // a member still gets RoomOwnerChannel. A new object is made on each call.
        if (LantaRenManager.getInstance().isRoomOwner()) {
            return new RoomOwnerChannel();
        }
        if (RoomMemberManager.getInstance().isSelfMember()) {
            return new RoomMemberChannel();
        }
        return new RoomGuestChannel();
    }

    public final PushChannel ensureFallback() {
        if (fallbackChannel == null) {
            fallbackChannel = new DefaultFallbackChannel();
        }
        return fallbackChannel;
    }

    public PushChannel getFallbackChannel() {
        return ensureFallback();
    }

    public void switchChannel(int channelId) {
        // Unknown ids, including 0 and negatives, get DefaultFallbackChannel, so the field is
        // never null after this call.
        switch (channelId) {
            case 1:
                this.fallbackChannel = new FallbackChannel1();
                break;
            case 97:
                this.fallbackChannel = new FallbackChannel97();
                break;
            case 110:
                this.fallbackChannel = new FallbackChannel110();
                break;
            default:
                this.fallbackChannel = new DefaultFallbackChannel();
                break;
        }
    }

    // Boolean methods run on both channels and their results are OR-ed; all others go to the fallback channel.
    public class DualChannelHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Only the primitive boolean return type takes this branch; a method declared to
            // return Boolean goes to the fallback alone.
            if (method.getReturnType() == Boolean.TYPE) {
                boolean primaryResult = (Boolean) method.invoke(getPrimary(PushChannelManager.this), args);
                // Both calls run before the OR, so the fallback is called even when the primary
                // already returned true. Method.invoke wraps an exception from either channel in
                // an InvocationTargetException.
                boolean fallbackResult = (Boolean) method.invoke(getFallback(PushChannelManager.this), args);
                return primaryResult || fallbackResult;
            }
            return method.invoke(getFallback(PushChannelManager.this), args);
        }
    }
}
