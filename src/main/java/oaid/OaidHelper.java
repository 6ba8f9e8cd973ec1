package oaid;

import android.content.Context;

/**
 * Asks the device for its OAID (the anonymous device id of the mobile security alliance) and hands
 * it to the listener given at construction. The id comes from the vendor's device-id SDK; that SDK
 * is not part of this build, so on this host no id is delivered and the listener is not called.
 */
public class OaidHelper {

    public interface Listener {
        void onOaid(String oaid);
    }

    public final Listener listener;

    public OaidHelper(Listener listener) {
        this.listener = listener;
    }

    public void request(Context context) {
        // no device-id SDK here: nothing to ask
    }
}
