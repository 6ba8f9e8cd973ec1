package app.model.payload;

public class MessageInsertedEvent {
}
