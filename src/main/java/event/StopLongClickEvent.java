package event;

public class StopLongClickEvent {
}
