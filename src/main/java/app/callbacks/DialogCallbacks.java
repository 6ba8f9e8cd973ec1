/*
 * Declares a view contract for showing and dismissing loading dialogs, plus a parameterless
 * refresh callback.
 */
package app.callbacks;

import app.base.BaseView;

public interface DialogCallbacks {
    interface DialogView extends BaseView {
        void dismissDialog();

        void showLoadingDialog(int type);
    }

    interface RefreshListener {
        void refresh();
    }

}
