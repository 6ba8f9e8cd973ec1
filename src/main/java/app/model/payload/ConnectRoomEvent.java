package app.model.payload;

import android.os.Bundle;

import app.gift.LantaRenManager;

public class ConnectRoomEvent {
    public int code;
    public int roomId;
    public int organId;
    public Bundle extras;
    public LantaRenManager.RoomEnterCallback callback;

    /**
     * This form leaves roomId and organId at 0, and extras and callback null.
     */
    public ConnectRoomEvent(int code) {
        this.code = code;
    }

    /**
     * roomId and organId are stored as passed.
     */
    public ConnectRoomEvent(int code, int roomId, int organId, Bundle extras, LantaRenManager.RoomEnterCallback callback) {
        this.code = code;
        this.roomId = roomId;
        this.organId = organId;
        this.extras = extras;
        this.callback = callback;
    }

}
