package app.model.payload;

public class EmptyRoomCheckEvent {
}
