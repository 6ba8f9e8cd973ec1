/*
 * Adapts StateListener to StateCodeCallback by wrapping each int state in a new StateCode;
 * StateManager uses it for fetchState.
 */
package state;

import monitor.StateListener;

public final class StateCodeListener implements StateListener {

    public final StateManager manager;
    public final StateCodeCallback callback;

    public StateCodeListener(StateManager manager, StateCodeCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(int state) {
        callback.onResult(new StateCode(state));
    }
}
