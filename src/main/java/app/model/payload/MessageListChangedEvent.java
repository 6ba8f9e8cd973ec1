package app.model.payload;

public class MessageListChangedEvent {
}
