/*
 * Turns each int state into a StateInfo whose message is the description of CoreManager's current
 * state. That description is read when the callback fires, not derived from the code passed in.
 */
package state;

import core.CoreManager;
import monitor.StateListener;

public final class StateInfoListener implements StateListener {

    public final StateManager manager;
    public final StateInfoCallback callback;

    public StateInfoListener(StateManager manager, StateInfoCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(int state) {
        callback.onResult(new StateInfo(state, CoreManager.getInstance().getCurrentState().getDescription()));
    }
}
