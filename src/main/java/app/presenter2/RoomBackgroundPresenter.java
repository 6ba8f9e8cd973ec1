/*
 * Drives the room-background settings screen through RoomBackgroundBridge. setRoomBackground2 asks
 * the server to apply a chosen background. On success it updates the cached room info and
 * broadcasts the new icon before notifying the view. uploadBackground sends a file and only
 * reports the outcome. Both failure paths pass the API error code to the view. The presenter
 * registers nothing with the event bus itself, so it needs no unregister step.
 */
package app.presenter2;

import app.base.presenter.BasePresenter2;

import app.gift.LantaRenManager;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.BackgroundItemBean;

import app.bridge.RoomBackgroundBridge;

import java.io.File;

import app.contract3.RoomBackgroundContract;

import app.event2.RoomBackgroundChangedEvent;

import org.greenrobot.eventbus.EventBus;

import observer.BeanObserver;
import observer.ResultObserver;

public class RoomBackgroundPresenter extends BasePresenter2<RoomBackgroundContract.RoomBackgroundView> implements RoomBackgroundContract.RoomBackgroundActions {
    /**
     * Public and non-final, so another RoomBackgroundCall can be assigned before requests are
     * made.
     */
    public RoomBackgroundContract.RoomBackgroundCall model = new RoomBackgroundBridge();

    public RoomBackgroundPresenter(RoomBackgroundContract.RoomBackgroundView view) {
        super(view);
    }

    @Override
    public void setRoomBackground2(int maxId, BackgroundItemBean.BackgroundContentBean value, int type) {
        // Only value.id goes to the server; value.backgroundIcon is used later, locally, once the
        // request succeeds. value is dereferenced at once, so it must not be null.
        model.requestSetBackground(maxId, value.id, type, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object object) {
                // The cached room info is updated before RoomBackgroundChangedEvent is posted and before
                // the view is told, so all three agree on the new icon.
                LantaRenManager.getInstance().getRoomInfo().setRoomBackground(value.backgroundIcon);
                EventBus.getDefault().post(new RoomBackgroundChangedEvent(value.backgroundIcon)); // what the room's background slice hears
                RoomBackgroundPresenter.this.runOnView(view -> setBackgroundSuccess(view));
            }

            @Override
            public void onApiError(ApiException e) {
                // A failure leaves the cached room info and the bus untouched, so the old
                // background stays in effect locally.
                RoomBackgroundPresenter.this.runOnView(view -> setBackgroundError(e, view));
            }
        });
    }
    private static void setBackgroundSuccess(RoomBackgroundContract.RoomBackgroundView view) {
        view.onSetBgSuccess();
    }
    private static void setBackgroundError(ApiException e, RoomBackgroundContract.RoomBackgroundView view) {
        view.onSetBgFailed(e.getCode());
    }

    @Override
    public void uploadBackground(File file) {
        // Uses a BeanObserver, and the upload's response object is not read; a successful upload
        // does not change the room background.
        model.requestUpload(file, new BeanObserver<Object>() {
            @Override
            public void onSuccess(Object object) {
                RoomBackgroundPresenter.this.runOnView(view -> uploadSuccess(view));
            }

            @Override
            public void onApiError(ApiException e) {
                RoomBackgroundPresenter.this.runOnView(view -> uploadError(e, view));
            }
        });
    }
    private static void uploadSuccess(RoomBackgroundContract.RoomBackgroundView view) {
        view.onUploadSuccess();
    }
    private static void uploadError(ApiException e, RoomBackgroundContract.RoomBackgroundView view) {
        view.onUploadFailed(e.getCode());
    }
}
