package roomchannel;

import pushchannel.PushChannel;

/**
 * A listener in someone else's room: an ordinary user's rights only.
 */
public class RoomGuestChannel implements PushChannel {
}
