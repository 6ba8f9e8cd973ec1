/*
 * Handles three label operations through one UserLabelApiImpl model: lookup, selecting a single
 * label, and saving a list of labels. Each is an asynchronous request whose observer forwards the
 * outcome to the LabelView through runOnView. A search shows a LableInfoBean or passes on an error
 * code. Selecting a label ends in showLabelEmpty whether the call succeeds or fails. Saving a list
 * shows showLabelsCleared on success and passes the error code to onLabelRemoved on failure.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.LableInfoBean;

import java.util.List;

import app.userpanel.LabelContract;

import app.bridge2.UserLabelApiImpl;

import observer.ResultObserver;

public class LabelPresenter extends BasePresenter2<LabelContract.LabelView> implements LabelContract.LabelPresenter {

    /**
     * Typed as the concrete UserLabelApiImpl and final, so it cannot be swapped after
     * construction.
     */
    public final UserLabelApiImpl model;

    public LabelPresenter(LabelContract.LabelView view) {
        super(view);
        this.model =  new UserLabelApiImpl();
    }

    @Override
    public void onLabelSearch(String id) {
        this.model.loadLabelInfo(id, new ResultObserver<LableInfoBean>() {
            @Override
            public void onSuccess(LableInfoBean bean) {
                runOnView(view -> notifySearchResult(bean, view));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> notifySearchError(e, view));
            }
        });
    }

    private void notifySearchError(ApiException e, LabelContract.LabelView view) {
        view.showLabelError(e.getCode());
    }

    private void notifySearchResult(LableInfoBean result, LabelContract.LabelView view) {
        view.showLabelInfo(result);
    }

    @Override
    public void onLabelSelected(int type, int id) {
        // Raw ResultObserver, so the success value arrives as an Object and is ignored.
        this.model.setLabel(type, id, new ResultObserver() {
            @Override
            public void onSuccess(Object bean) {
                runOnView(view -> notifyEmpty(view));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> notifyEmptyOnError(view));
            }
        });
    }

    /**
     * Makes the same view call as notifyEmpty and drops the error, so both outcomes of a selection
     * look alike to the view.
     */
    private void notifyEmptyOnError(LabelContract.LabelView view) {
        view.showLabelEmpty();
    }

    private void notifyEmpty(LabelContract.LabelView view) {
        view.showLabelEmpty();
    }


    @Override
    public void onLabelsChanged(List<Integer> ids) {
        // The id list goes to the model as it is; an empty list is sent like any other.
        this.model.saveLabels(ids, new ResultObserver() {
            @Override
            public void onSuccess(Object bean) {
                runOnView(view -> notifyCleared(view));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> notifyRemoveError(e, view));
            }
        });
    }

    private void notifyRemoveError(ApiException e, LabelContract.LabelView view) {
        view.onLabelRemoved(e.getCode());
    }

    private void notifyCleared(LabelContract.LabelView view) {
        view.showLabelsCleared();
    }
}
