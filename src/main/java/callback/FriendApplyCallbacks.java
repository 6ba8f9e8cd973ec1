package callback;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Container for the callback interfaces of the friend-apply flow; declares no methods itself.
 */
public interface FriendApplyCallbacks {
    interface ApplyEventListener extends BaseView {
        void onErrorCode(int code);

        void onErrorMessage(String str);
    }

    interface StringResultCallback {
        void onResult(ResultObserver<String> resultObserver);
    }

    interface ActionCallback {
        void onTrigger();
    }
}
