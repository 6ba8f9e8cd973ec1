package app.event2;

public class FirstMicUpEvent {
}
