/*
 * Loads recommendations for the view with two independent requests: a list of recommended rooms,
 * and a single room for single voice. Neither request stores any state. Each passes its result, or
 * the API error code, straight to its own pair of view callbacks.
 */
package app.presenter2;

import app.bridge.RecommendRoomBridge;
import app.contract3.RecommendRoomContract;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.lantaren.bean.RecommendRoomBean;

import java.util.List;

import observer.ResultObserver;
import app.presenter5.ViewAction;

public class RecommendPresenter extends BasePresenter2<RecommendRoomContract.RecommendRoomView> implements RecommendRoomContract.RecommendRoomActions {

    public RecommendRoomContract.RecommendRoomCall model;

    /**
     * The view is bound at construction and the model is fixed to RecommendRoomBridge.
     */
    public RecommendPresenter(RecommendRoomContract.RecommendRoomView view) {
        super(view);
        model = new RecommendRoomBridge();
    }


    @Override
    public void loadRecommendList() {
        // The list is passed on exactly as received, empty or null included; the view decides what
        // to show.
        model.getSingleSearchRecommend(new ResultObserver<List<RecommendRoomBean>>() {
            @Override
            public void onApiError(final ApiException e) {
                runOnView(new ViewAction<RecommendRoomContract.RecommendRoomView>() {
                    @Override
                    public void run(RecommendRoomContract.RecommendRoomView view) {
                        view.onRecommendListFailed(e.getCode());
                    }
                });
            }

            @Override
            public void onSuccess(final List<RecommendRoomBean> list) {
                runOnView(new ViewAction<RecommendRoomContract.RecommendRoomView>() {
                    @Override
                    public void run(RecommendRoomContract.RecommendRoomView view) {
                        view.onRecommendListSuccess(list);
                    }
                });
            }
        });
    }

    @Override
    public void loadRecommendRoom() {
        // Failure codes come from ApiException.getCode and are forwarded as they are, through a
        // different callback from the list failures.
        model.enterSingleVoice(new ResultObserver<RecommendRoomBean>() {
            @Override
            public void onApiError(final ApiException e) {
                runOnView(new ViewAction<RecommendRoomContract.RecommendRoomView>() {
                    @Override
                    public void run(RecommendRoomContract.RecommendRoomView view) {
                        view.onRecommendRoomFailed(e.getCode());
                    }
                });
            }

            @Override
            public void onSuccess(final RecommendRoomBean result) {
                runOnView(new ViewAction<RecommendRoomContract.RecommendRoomView>() {
                    @Override
                    public void run(RecommendRoomContract.RecommendRoomView view) {
                        view.onRecommendRoomSuccess(result);
                    }
                });
            }
        });
    }
}
