package events;

public class WallSwitchEvent {
}
