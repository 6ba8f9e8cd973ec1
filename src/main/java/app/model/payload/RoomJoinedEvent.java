package app.model.payload;

public class RoomJoinedEvent {
}
