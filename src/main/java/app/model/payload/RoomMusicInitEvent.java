package app.model.payload;

public class RoomMusicInitEvent {
}
