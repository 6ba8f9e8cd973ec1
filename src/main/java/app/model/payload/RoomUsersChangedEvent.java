package app.model.payload;

public class RoomUsersChangedEvent {
}
