package refresh;

public class RoomRefreshEvent {
}
