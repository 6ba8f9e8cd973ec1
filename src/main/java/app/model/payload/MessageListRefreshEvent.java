package app.model.payload;

public class MessageListRefreshEvent {
}
