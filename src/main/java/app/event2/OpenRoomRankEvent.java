package app.event2;

/** The room header's ranking tapped (RoomRankFollowView): the room's contribution ranking (RankingDialog) shows. */
public class OpenRoomRankEvent extends RankingShowEvent {
}
