package event;

public class CancelLongClickEvent {
}
