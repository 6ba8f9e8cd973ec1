/*
 * Bundles a seat index, room info, an owner flag and an enter callback in mutable fields, though
 * the constructor takes isOwner before the callback.
 */
package app.model.payload;

import app.gift.LantaRenManager;

import com.branebex.kuoquan.lantaren.bean.RoomInfo;

/**
 * 房间事件
 */
public class RoomEnterEvent {
    public int seatIndex;
    public RoomInfo roomInfo;
    public LantaRenManager.RoomEnterCallback callback;
    public boolean isOwner;

    public RoomEnterEvent(int seatIndex, RoomInfo roomInfo, boolean isOwner, LantaRenManager.RoomEnterCallback callback) {
        this.seatIndex = seatIndex;
        this.roomInfo = roomInfo;
        this.callback = callback;
        this.isOwner = isOwner;
    }
}
