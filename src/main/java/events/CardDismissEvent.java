package events;

public class CardDismissEvent {
}
