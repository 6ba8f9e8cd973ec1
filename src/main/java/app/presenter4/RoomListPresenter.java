package app.presenter4;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.main.bean.RoomListRespBean;

import app.contract.RoomListContract;
import app.base.presenter.BasePresenter2;
import observer.ResultObserver;

import app.model.RoomListModel;

/**
 * 用于对接处理获取房间列表。
 */
public class RoomListPresenter extends BasePresenter2<RoomListContract.View2>
        implements RoomListContract.Presenter {
    public RoomListContract.Model model;
    public RoomListPresenter(RoomListContract.View2 v) {
        super(v);
        model = new RoomListModel();
    }
    /**
     * 获取房间列表。
     */
    @Override
    public void fetchRoomList(String cid, int page, int count) {
        // cid, page and count go to the model unchanged; no range check is done here.
        model.queryRoomList(cid, page, count, new ResultObserver<RoomListRespBean>() {
            @Override
            public void onSuccess(RoomListRespBean result) {
                runOnView(view -> view.showRoomList(result));
            }

            @Override
            public void onApiError(ApiException e) {
                // A failure passes only the error code; no list is delivered.
                runOnView(view -> view.showRoomListCount(e.getCode()));
            }
        });
    }
}
