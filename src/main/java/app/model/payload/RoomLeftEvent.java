package app.model.payload;

public class RoomLeftEvent {
}
