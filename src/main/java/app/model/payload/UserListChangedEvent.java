package app.model.payload;

public class UserListChangedEvent {
}
