package roomevents;

/**
 * 房间内用户上麦位置变化
 */
public class MicUsersChangedEvent {
}
