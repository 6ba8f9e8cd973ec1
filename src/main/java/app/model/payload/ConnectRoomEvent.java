package app.model.payload;

import android.os.Bundle;

import app.gift.LantaRenManager;

public class ConnectRoomEvent {
    public int id;
    public int pageIndex;
    public int total;
    public Bundle extras;
    public LantaRenManager.RoomEnterCallback callback;

    /**
     * This form leaves pageIndex and total at 0, and extras and callback null.
     */
    public ConnectRoomEvent(int id) {
        this.id = id;
    }

    /**
     * zhonglei is stored as pageIndex, and pos as total.
     */
    public ConnectRoomEvent(int id, int zhonglei, int pos, Bundle extras, LantaRenManager.RoomEnterCallback callback) {
        this.id = id;
        this.pageIndex = zhonglei;
        this.total = pos;
        this.extras = extras;
        this.callback = callback;
    }

}
