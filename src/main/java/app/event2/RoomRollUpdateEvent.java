package app.event2;

/**
 * StaticResourceManager stored a new room turntable (大转盘) configuration.
 */
public class RoomRollUpdateEvent {
}
