/*
 * Performs the same adaptation as StateCodeListener, wrapping each int state in a StateCode;
 * StateManager uses this one for subscribeState.
 */
package state;

import monitor.StateListener;

public final class StateCodeNotifier implements StateListener {

    public final StateManager manager;
    public final StateCodeCallback callback;

    public StateCodeNotifier(StateManager manager, StateCodeCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(int state) {
        callback.onResult(new StateCode(state));
    }
}
