package app.presenter2;

import app.base.presenter.BasePresenter2;
import app.bridge.RingWallBridge;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.lantaren.bean.RingWallBean;
import app.contract3.RingWallContract;
import observer.ResultObserver;

import java.util.List;

/**
 * Forwards ring wall queries and edits to the model. Each call ends in exactly one view callback,
 * and errors pass only their code.
 */
public class RingWallPresenter
        extends BasePresenter2<RingWallContract.RingWallView>
        implements RingWallContract.RingWallActions {

    public RingWallContract.RingWallCall model = new RingWallBridge();

    public RingWallPresenter(RingWallContract.RingWallView view) {
        super(view);
    }

    @Override
    public void loadRingWalls(int userId) {
        model.loadRingWalls(userId, new ResultObserver<List<RingWallBean>>() {
            @Override
            public void onSuccess(List<RingWallBean> data) {
                // The list goes to the view as received. An empty list is not treated as an error
                // here.
                notifyView(v -> v.showRingWalls(data));
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.showLoadError(err.getCode()));
            }
        });
    }

    @Override
    public void loadRingWall(int userId, int ringId) {
        model.loadRingWall(userId, ringId, new ResultObserver<RingWallBean>() {
            @Override
            public void onSuccess(RingWallBean data) {
                notifyView(v -> v.showRingWall(data));
            }
            @Override
            public void onApiError(ApiException err) {
                // loadRingWall and moveRingWall both report failure through showError, so that
                // callback alone cannot tell which request failed.
                notifyView(v -> v.showError(err.getCode()));
            }
        });
    }

    @Override
    public void loadRingWallPage(int userId, String name, int pageNum, int pageSize) {
        // Paging arguments and the name filter are passed on without checks. Range handling is
        // left to the model.
        model.loadRingWallPage(userId, name, pageNum, pageSize, new ResultObserver<PageBean<RingWallBean>>() {
            @Override
            public void onSuccess(PageBean<RingWallBean> data) {
                notifyView(v -> v.showRingWallPage(data));
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.showPageError(err.getCode()));
            }
        });
    }

    @Override
    public void updateRingWall(int id, int type, String content) {
        // A raw observer is used because the update result is never read.
        model.updateRingWall(id, type, content, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                notifyView(v -> v.onRingWallUpdated());
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.showUpdateError(err.getCode()));
            }
        });
    }

    @Override
    public void deleteRingWall(int ringId) {
        model.deleteRingWall(ringId, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                notifyView(v -> v.onRingWallDeleted());
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.showDeleteError(err.getCode()));
            }
        });
    }

    @Override
    public void setRingWallOrder(int ringId, int order) {
        model.setRingWallOrder(ringId, order, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                // The view gets the order value that was requested, taken from this call's
                // argument rather than from the response.
                notifyView(v -> v.onRingWallOrderSet(order));
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.showOrderError(err.getCode()));
            }
        });
    }

    @Override
    public void publishRingWall(int ringId) {
        model.publishRingWall(ringId, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                notifyView(v -> v.onRingWallPublished());
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.showPublishError(err.getCode()));
            }
        });
    }

    @Override
    public void moveRingWall(int ringId, int targetIndex) {
        model.moveRingWall(ringId, targetIndex, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                notifyView(v -> v.onRingWallMoved());
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.showError(err.getCode()));
            }
        });
    }
}
