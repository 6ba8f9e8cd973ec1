/*
 * Builds the gift wall in two chained requests on one GiftWallBridge model. refreshGiftWall loads
 * the list of GiftWallBean, and on success hands that list straight to bindGiftWall. bindGiftWall
 * loads the per-entry info as a SparseArray of GiftWallInfo lists and shows it. A failure in the
 * first step reports its code through showGiftWallCount and a failure in the second through
 * showGiftWallError, so the view learns which step failed.
 */
package app.presenter5;

import android.util.SparseArray;

import app.bridge2.GiftWallBridge;
import app.userpanel.GiftWallContract;
import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.GiftWallBean;
import com.branebex.kuoquan.userCenter.bean.GiftWallInfo;

import java.util.List;

import observer.ResultObserver;

/**
 * 礼物墙的数据处理逻辑
 */
public class GiftWallPresenter extends BasePresenter2<GiftWallContract.GiftWallView>
        implements GiftWallContract.GiftWallPresenter {

    public GiftWallContract.GiftWallModel model;

    public GiftWallPresenter(GiftWallContract.GiftWallView view) {
        super(view);
        model = new GiftWallBridge();
    }

    @Override
    public void refreshGiftWall() {
        model.loadGiftWallList(new ResultObserver<List<GiftWallBean>>() {
            @Override
            public void onSuccess(List<GiftWallBean> data) {
                // Called directly from the callback, not through dispatch, because no view call is
                // made here; the view is touched only when the second request finishes.
                bindGiftWall(data);
            }

            @Override
            public void onApiError(final ApiException e) {
                dispatch(new ViewAction<GiftWallContract.GiftWallView>() {
                    @Override
                    public void run(GiftWallContract.GiftWallView view) {
                        view.showGiftWallCount(e.getCode());
                    }
                });
            }
        });
    }

    @Override
    public void bindGiftWall(List<GiftWallBean> beans) {
        // Can also be called on its own with a list the caller already has, which skips the list
        // request. The result is keyed by int in the SparseArray and is passed to showGiftWall
        // whole.
        model.loadGiftWallInfo(beans, new ResultObserver<SparseArray<List<GiftWallInfo>>>() {

            @Override
            public void onSuccess(final SparseArray<List<GiftWallInfo>> data) {
                dispatch(new ViewAction<GiftWallContract.GiftWallView>() {
                    @Override
                    public void run(GiftWallContract.GiftWallView view) {
                        view.showGiftWall(data);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                dispatch(new ViewAction<GiftWallContract.GiftWallView>() {
                    @Override
                    public void run(GiftWallContract.GiftWallView view) {
                        view.showGiftWallError(e.getCode());
                    }
                });
            }
        });
    }

}
