package events;

public class ChatOpenEvent {
}
