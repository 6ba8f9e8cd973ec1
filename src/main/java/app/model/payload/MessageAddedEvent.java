package app.model.payload;

public class MessageAddedEvent {
}
