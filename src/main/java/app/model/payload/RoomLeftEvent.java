package app.model.payload;

/** Posted when a room is left; the managers that empty per room take it as the RoomSessionEndedEvent they wait for. */
public class RoomLeftEvent extends RoomSessionEndedEvent {
}
