/*
 * Enters a room. Any current room state is cleared first, then entry is requested through the
 * model, and the response is converted to RoomInfo for the view.
 */
package app.presenter2;

import app.bridge.RoomCreateBridge;
import app.contract3.RoomInfoContract;
import app.gift.LantaRenManager;
import app.util.JsonUtil;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import observer.ResultObserver;
import app.presenter5.ViewAction;

public class RoomEnterPresenter extends BasePresenter2<RoomInfoContract.RoomInfoView> implements RoomInfoContract.RoomInfoActions {

    public RoomInfoContract.RoomInfoCall model;

    public RoomEnterPresenter(RoomInfoContract.RoomInfoView view) {
        super(view);
        model = new RoomCreateBridge();
    }

    @Override
    public void enterRoom(final String roomId, int roomType, String password) {
        // State is reset before the request, so the previous room's state is cleared even when
        // entering the new room fails.
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().resetRoomState();
        }
        // The password is passed through unchanged, and the room id stays a String here.
        model.addLantaRenAttr(roomId, roomType, password, new ResultObserver<Object>() {
            @Override
            public void onApiError(final ApiException e) {
                runOnView(new ViewAction<RoomInfoContract.RoomInfoView>() {
                    @Override
                    public void run(RoomInfoContract.RoomInfoView view) {
                        view.onCreateRoomFailed(e.getCode());
                    }
                });
            }

            @Override
            public void onSuccess(Object object) {
                // The untyped response is serialized to JSON and parsed back as RoomInfo, which
                // turns whatever object the observer receives into the bean.
                String data = JsonUtil.toJson(object);
                final RoomInfo info = JsonUtil.fromJson(data, RoomInfo.class);
                runOnView(new ViewAction<RoomInfoContract.RoomInfoView>() {
                    @Override
                    public void run(RoomInfoContract.RoomInfoView view) {
                        // The view gets the id the caller passed in, not one read from the
                        // response.
                        view.onCreateRoomSuccess(info, roomId);
                    }
                });
            }
        });
    }
}
