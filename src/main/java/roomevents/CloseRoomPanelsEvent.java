package roomevents;

/**
 * 关闭房间内打开的面板
 */
public class CloseRoomPanelsEvent {
}
