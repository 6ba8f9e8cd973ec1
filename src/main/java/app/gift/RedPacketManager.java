/*
 * Tracks the red packets of the current room as a newest-first list of countdown items. When a
 * room session starts, the list is cleared and reloaded from the server; when it ends, the list is
 * cleared. Posted events add a packet or restart a packet's timer, and all these handlers run on
 * the main thread once registerEvents has subscribed the instance. Each item starts its countdown
 * as soon as it is added and is released when the list is cleared. The limited flag is set when
 * the room-list request fails with code 170010 and is reset on every clear.
 */
package app.gift;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.branebex.kuoquan.lantaren.bean.RedInfoBean;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import com.branebex.kuoquan.lantaren.slice.RoomSkyReadPackgeShowSlice;
import com.branebex.kuoquan.lantaren.slice.RoomSkyReadPackgeShowSlice.RedPacketItem;

import app.api.LantaRenApi;
import app.message.RedPacketMessage2;
import app.model.payload.RoomSessionStartedEvent;
import app.model.payload.RoomSessionEndedEvent;
import app.util.EventBusUtils;
import app.util.Logger;
import observer.ResultObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedPacketManager {
    public static RedPacketManager instance;
    public List<RedPacketItem> items = new ArrayList<>();

    public static RedPacketManager getInstance() {
        if (instance == null)
            instance = new RedPacketManager();

        return instance;
    }

    /**
     * Must run before any onEvent handler here can receive events.
     */
    public void registerEvents() {
        EventBusUtils.register(this);
    }

    /**
     * Set only on the room-list error path and cleared by clearItems.
     */
    public boolean limited;

    public boolean isLimited() {
        return limited;
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    // 携带红包消息的事件，用于重置对应红包的计时
    public static class RedOpenEvent {
        public final RedPacketMessage2 packet;

        public RedOpenEvent(RedPacketMessage2 packet1) {
            packet = packet1;
        }

        public static RedPacketMessage2 getPacket(RedOpenEvent event) {
            return event.packet;
        }
    }

    public static void postRedPacketUpdate(RedPacketMessage2 packet) {
        EventBus.getDefault().post(new RedOpenEvent(packet));
    }

    // 新增红包事件
    public static class RedAddEvent {
        public RedInfoBean redInfo;

        public RedAddEvent(RedInfoBean redInfo1) {
            redInfo = redInfo1;
        }

        public static RedInfoBean getRedInfo(RedAddEvent event) {
            return event.redInfo;
        }
    }

    /**
     * Copies the id, time, goods level, nickname and head picture from the message into a new
     * RedInfoBean. The message's userInfo must not be null. The add handler ignores ids that are
     * already listed.
     */
    public static void postRedPacket(RedPacketMessage2 packet) {
        RedInfoBean redInfo = new RedInfoBean();
        redInfo.redId = packet.redId;
        redInfo.time = packet.time;
        redInfo.redGoodsLevel = packet.redGoodsLevel;

        CacheUserSimpleInfo info = new CacheUserSimpleInfo();
        info.setNickName(packet.userInfo.getNickName());
        info.setHeadPic(packet.userInfo.getHeadPic());

        redInfo.user = info;

        EventBus.getDefault().post(new RedAddEvent(redInfo));
    }

    public List<RedPacketItem> getItems() {
        return items;
    }

    public final void loadRedInfoBeans(RoomInfo roomInfo) {
        LantaRenApi.getRedRoomList(roomInfo.getRoomId(), roomInfo.getRoomType(), new ResultObserver<List<RedInfoBean>>() {
            @Override
            public void onSuccess(List<RedInfoBean> redInfoBeans) {
                // The list is rebuilt from the server result. Because addItem inserts at the
                // front, the last bean returned ends up first.
                clearItems();
                for (RedInfoBean bean : redInfoBeans) {
                    addItem(bean);
                }
                RoomSkyReadPackgeShowSlice.postRedPacketEvent(null);
            }

            @Override
            public void onApiError(ApiException exception) {
                // Only code 170010 marks the room as limited; any other error is only logged.
                if (exception.getCode() == 170010) {
                    RedPacketManager.this.setLimited(true);
                }
                Logger.error(exception.getCode());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomSessionStartedEvent event) {

        clearItems();
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            loadRedInfoBeans(roomInfo);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomSessionEndedEvent event) {
        clearItems();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedOpenEvent event) {
        // Only the first item whose id matches the packet's id has its timeout reset; nothing
        // changes when no id matches.
        for (RedPacketItem item : new ArrayList<>(this.items)) {
            if (item.redInfo.redId.equals(RedOpenEvent.getPacket(event).redId)) {
                item.resetTimeout();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedAddEvent event) {

        // Duplicate ids are ignored. A new item first counts down from the packet's own time. The
        // server's remaining time replaces it only if the item is still listed and the server
        // value is smaller, e.g. 60000 locally and 45000 from the server gives 45000, and the
        // countdown then restarts.
        if (!containsRedId(RedAddEvent.getRedInfo(event).redId)) {
            RedPacketItem item = addItem(RedAddEvent.getRedInfo(event));
            RoomSkyReadPackgeShowSlice.postRedPacketEvent(item);
            LantaRenApi.getRedTime(item.redInfo.redId, new ResultObserver<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    if (items.contains(item) && item.remainingMillis > integer) {
                        item.remainingMillis = integer;
                        item.startCountdown();
                    }
                }

                @Override
                public void onApiError(ApiException exception) {
                }
            });
        }

    }

    /**
     * Releases every item before emptying the list, and also clears the limited flag so the next
     * room starts unlimited.
     */
    public final void clearItems() {
        setLimited(false);
        for (RedPacketItem item : items) {
            item.release();
        }
        items.clear();

    }

    /**
     * Compares with equals on each item's redId, so every listed item needs a non-null redId.
     */
    public final boolean containsRedId(String redId) {
        for (RedPacketItem item : new ArrayList<>(this.items)) {
            if (item.redInfo.redId.equals(redId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The index comes from the packet's goods level, and both the remaining and the last-tick time
     * start at the packet's time. The countdown starts before the item is inserted at index 0,
     * which keeps the list newest first.
     */
    public final RedPacketItem addItem(RedInfoBean redInfo) {
        RedPacketItem item = new RedPacketItem();

        item.index = redInfo.redGoodsLevel;
        item.text = "";
        item.redInfo = redInfo;
        item.remainingMillis = redInfo.time;
        item.lastTickMillis = item.remainingMillis;
        item.startCountdown();

        this.items.add(0, item);

        return item;
    }


}
