package app.event2;

import app.message.RoomMicrophoneMessage;
import java.util.List;

public class ItemListEvent {
    public List<RoomMicrophoneMessage.MicrophoneMember> items;

    public ItemListEvent(List<RoomMicrophoneMessage.MicrophoneMember> items) {
        this.items = items;
    }
}
