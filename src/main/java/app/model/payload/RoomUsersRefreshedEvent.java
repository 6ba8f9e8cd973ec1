package app.model.payload;

public class RoomUsersRefreshedEvent {
}
