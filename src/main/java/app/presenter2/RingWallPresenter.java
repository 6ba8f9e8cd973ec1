/*
 * Thin adapter between the ring wall view and its model. Each public method passes its arguments
 * unchanged to exactly one model call and maps that call's success and API error onto view
 * callbacks through notifyView. The presenter keeps no state of its own beyond the model field, so
 * calls do not depend on one another and may run in any order. Failure callbacks receive only the
 * error code from ApiException. Some callbacks are shared by several requests, so the view cannot
 * always tell which request produced them.
 */
package app.presenter2;

import app.base.presenter.BasePresenter2;
import app.bridge.RingWallBridge;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.lantaren.bean.RingWallBean;
import app.contract3.RingWallContract;
import observer.ResultObserver;

import java.util.List;

public class RingWallPresenter
        extends BasePresenter2<RingWallContract.RingWallView>
        implements RingWallContract.RingWallActions {

    /**
     * Public and not final, so each call uses whatever model the field holds when the call is
     * made. A replacement must be assigned before a request is issued.
     */
    public RingWallContract.RingWallCall model = new RingWallBridge();

    public RingWallPresenter(RingWallContract.RingWallView view) {
        super(view);
    }

    @Override
    public void loadRingWalls(int userId) {
        // The list is handed to the view exactly as received, with no filtering or sorting.
        model.getVoiceWallList(userId, new ResultObserver<List<RingWallBean>>() {
            @Override
            public void onSuccess(List<RingWallBean> data) {
                notifyView(v -> v.onListUpdated(data));
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.onSearchFailed(err.getCode()));
            }
        });
    }

    @Override
    public void loadRingWall(int userId, int ringId) {
        // A failure here calls onRequestFailed, the same callback moveRingWall uses on failure, so
        // the view gets only the code and cannot tell the two apart.
        model.getUserRoomWallInfo(userId, ringId, new ResultObserver<RingWallBean>() {
            @Override
            public void onSuccess(RingWallBean data) {
                notifyView(v -> v.onUserSelected(data));
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.onRequestFailed(err.getCode()));
            }
        });
    }

    @Override
    public void loadRingWallPage(int userId, String name, int pageNum, int pageSize) {
        // The name and the paging values are forwarded unchecked. The view receives the whole
        // PageBean, so any paging fields it carries reach the view along with the items.
        model.searchUserRoomWall(userId, name, pageNum, pageSize, new ResultObserver<PageBean<RingWallBean>>() {
            @Override
            public void onSuccess(PageBean<RingWallBean> data) {
                notifyView(v -> v.onSearchResultLoaded(data));
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.onListLoadFailed(err.getCode()));
            }
        });
    }

    @Override
    public void updateRingWall(int id, int type, String content) {
        // A raw ResultObserver types the payload as Object. It is ignored, and success carries no
        // data to the view.
        model.recommendWallContent(id, type, content, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                notifyView(v -> v.onRefreshComplete());
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.onModeChanged(err.getCode()));
            }
        });
    }

    @Override
    public void deleteRingWall(int ringId) {
        model.closeWall(ringId, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                notifyView(v -> v.onDataCleared());
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.onStatusChanged(err.getCode()));
            }
        });
    }

    @Override
    public void setRingWallOrder(int ringId, int order) {
        // upWall's response is dropped. On success the view gets back the order argument captured
        // from this call, not a value from the server. For example, order 3 leads to
        // onUpWallSuccess(3).
        model.upWall(ringId, order, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                notifyView(v -> v.onUpWallSuccess(order));
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.onCountChanged(err.getCode()));
            }
        });
    }

    @Override
    public void publishRingWall(int ringId) {
        // Success carries no payload and maps to onEmptyState. Failure maps to onSelectionChanged
        // with the error code.
        model.openWall(ringId, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                notifyView(v -> v.onEmptyState());
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.onSelectionChanged(err.getCode()));
            }
        });
    }

    @Override
    public void moveRingWall(int ringId, int targetIndex) {
        // targetIndex is passed to downWall as given. On success the view gets no index back, only
        // onDownWallSuccess.
        model.downWall(ringId, targetIndex, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                notifyView(v -> v.onDownWallSuccess());
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.onRequestFailed(err.getCode()));
            }
        });
    }
}
