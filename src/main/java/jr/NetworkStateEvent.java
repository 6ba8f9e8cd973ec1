package jr;

/**
 * Posted on the event bus when the network comes or goes (NetworkChangeReceiver).
 */
public class NetworkStateEvent {
    public final boolean connected;

    public NetworkStateEvent(boolean connected) {
        this.connected = connected;
    }
}
