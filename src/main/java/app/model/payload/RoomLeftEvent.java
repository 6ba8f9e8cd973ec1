package app.model.payload;

/** Posted when a room is left; the managers that empty per room take it as the EmptyPayloadD they wait for. */
public class RoomLeftEvent extends EmptyPayloadD {
}
