package app.model.payload;

public class RoomMusicResetEvent {
}
