package app.model.payload;

/** Posted when a room is joined; the managers that reload per room take it as the RoomSessionStartedEvent they wait for. */
public class RoomJoinedEvent extends RoomSessionStartedEvent {
}
