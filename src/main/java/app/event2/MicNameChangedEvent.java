package app.event2;

import app.message.RoomMicrophoneMessage;
import java.util.List;

public class MicNameChangedEvent {
    public List<RoomMicrophoneMessage.MicrophoneMember> members;

    public MicNameChangedEvent(List<RoomMicrophoneMessage.MicrophoneMember> members) {
        this.members = members;
    }
}
