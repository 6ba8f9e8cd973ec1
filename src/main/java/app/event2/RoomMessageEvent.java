/*
 * Wraps one room message reference, readable directly or through a getter.
 */
package app.event2;

import com.branebex.kuoquan.lantaren.bean.RoomMessage;

public class RoomMessageEvent {
    public RoomMessage message;

    public RoomMessageEvent(RoomMessage message) {
        this.message = message;
    }

    /**
     * Returns the public field itself, so reading message directly gives the same value.
     */
    public RoomMessage getMessage() {
        return message;
    }
}
