/*
 * Turns each int state from StateListener into a StateInfo with an empty message; StateManager
 * uses it for subscribeStateInfo.
 */
package state;

import monitor.StateListener;

public final class StateInfoFallbackListener implements StateListener {

    public final StateManager manager;
    public final StateInfoCallback callback;

    public StateInfoFallbackListener(StateManager manager, StateInfoCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(int state) {
        callback.onResult(new StateInfo(state, ""));
    }
}
