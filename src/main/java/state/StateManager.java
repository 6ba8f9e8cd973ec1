/*
 * Process-wide entry point that wraps caller callbacks in StateListener adapters and registers
 * them with the StateMonitor for the given Context. The fetch methods go to fetchState and the
 * subscribe methods to subscribe. A StateInfo carries a CoreManager description when fetched but
 * an empty message when subscribed.
 */
package state;

import android.content.Context;
import android.os.Bundle;

import monitor.StateMonitor;

public class StateManager {

    public static StateManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void restore(Context context, Bundle savedInstanceState) {

    }

    public void fetchStateInfo(Context context, String medium, String path, String dataRef, final StateInfoCallback callback) {
        StateMonitor.getInstance(context).fetchState(new StateInfoListener(this, callback));
    }

    public void subscribeState(Context context, final StateCodeCallback callback) {
        StateMonitor.getInstance(context).subscribe(new StateCodeNotifier(this, callback));
    }

    public void fetchState(Context context, final StateCodeCallback callback) {
        StateMonitor.getInstance(context).fetchState(new StateCodeListener(this, callback));
    }

    public void subscribeStateInfo(Context context, final StateInfoCallback callback) {
        StateMonitor.getInstance(context).subscribe(new StateInfoFallbackListener(this, callback));
    }

    /**
     * The holder creates the instance when the JVM first initializes the holder class, which
     * happens no later than the first getInstance call.
     */
    public static final class InstanceHolder {

        public static StateManager instance = new StateManager();

        public static StateManager getInstance() {
            return instance;
        }
    }
}
