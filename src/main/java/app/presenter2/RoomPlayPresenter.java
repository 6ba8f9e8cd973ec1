/*
 * Fetches a room's play list through RoomPlayBridge and passes the list to the view as received.
 */
package app.presenter2;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.lantaren.bean.resp.RoomPlayInfo;

import java.util.List;

import app.bridge.RoomPlayBridge;

import observer.ResultObserver;

import app.contract3.RoomPlayContract;

public class RoomPlayPresenter extends BasePresenter2<RoomPlayContract.RoomPlayView> implements RoomPlayContract.RoomPlayActions {
    /**
     * Public and non-final; getPlayList is read from it on each call.
     */
    public RoomPlayContract.RoomPlayCall model = new RoomPlayBridge();

    public RoomPlayPresenter(RoomPlayContract.RoomPlayView view) {
        super(view);
    }

    @Override
    public void loadRoomPlayList(int i, String value) {
        // Both caller arguments go to getPlayList unchanged; a successful empty list still goes to
        // onPlayListLoaded.
        model.getPlayList(i, value, new ResultObserver<List<RoomPlayInfo>>() {
            @Override
            public void onSuccess(List<RoomPlayInfo> list) {
                RoomPlayPresenter.this.runOnView(view -> loadRoomPlayListSuccess(list, view));
            }

            @Override
            public void onApiError(ApiException e) {
                // A failed request is reported through onPlayListEmpty, and the API error code is
                // dropped.
                RoomPlayPresenter.this.runOnView(view -> loadRoomPlayListError(view));
            }
        });
    }
    private static void loadRoomPlayListSuccess(List<RoomPlayInfo> list, RoomPlayContract.RoomPlayView view) {
        view.onPlayListLoaded(list);
    }
    private static void loadRoomPlayListError(RoomPlayContract.RoomPlayView view) {
        view.onPlayListEmpty();
    }
}
