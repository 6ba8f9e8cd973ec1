/*
 * Runs one room request through RoomModel and toggles the room list on the view: the list is shown
 * on success and hidden on an API error.
 */
package app.presenter6;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import observer.ResultObserver;

import contract2.RoomContract;

import model.RoomModel;

public class RoomActionPresenter extends BasePresenter2<RoomContract.RoomView> implements RoomContract.RoomAction {

    public RoomContract.RoomLoader actionModel;

    public RoomActionPresenter(RoomContract.RoomView view) {
        super(view);
        actionModel = new RoomModel();
    }

    @Override
    public void kickMember(int code, String roomId) {
        // code and roomId are passed through unchanged. The response body is not read, and the
        // error code is not forwarded to the view.
        actionModel.loadRoomMembers(code, roomId, new ResultObserver() {
            @Override
            public void onSuccess(Object resultBean) {
                runOnView(view -> view.showRoomList());
            }

            @Override
            public void onApiError(ApiException exception) {
                runOnView(view -> view.hideRoomList());
            }
        });
    }
}
