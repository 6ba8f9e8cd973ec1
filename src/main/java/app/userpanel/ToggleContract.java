/*
 * Declares a string-keyed boolean toggle: the model stores a key and flag, and the view-side
 * interface shows the result or the current state.
 */
package app.userpanel;

import app.base.BaseView;

public interface ToggleContract {
    interface TogglePresenter extends BaseView {
        void showToggleResult(String key, boolean opt, int i);

        void showToggleState(String key, boolean opt);
    }

    interface ToggleModel {
        void saveToggle(String key, boolean opt);
    }
}
