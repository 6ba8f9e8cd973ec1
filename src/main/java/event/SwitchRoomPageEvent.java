package event;

public class SwitchRoomPageEvent {
    public int value;

    public SwitchRoomPageEvent(int value) {
        this.value = value;
    }
}
