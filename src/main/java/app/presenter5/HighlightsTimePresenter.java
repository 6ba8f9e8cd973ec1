/*
 * Drives the highlights-time view through a HighlightsBridge created in the constructor. Each of
 * the three contract methods starts one bridge call with a ResultObserver. The observer passes
 * either the payload or the ApiException code to a different view method through runOnView.
 * Nothing is shared between the calls apart from the bridge.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.HighlightsTimeBean;
import com.branebex.kuoquan.userCenter.bean.HighlightsTimeSingle;

import observer.ResultObserver;

import app.bridge2.HighlightsBridge;

import app.userpanel.HighlightsTimeContract;

public class HighlightsTimePresenter extends BasePresenter2<HighlightsTimeContract.HighlightsTimeView>
        implements HighlightsTimeContract.HighlightsTimePresenter {

    public final HighlightsBridge model;


    public HighlightsTimePresenter(HighlightsTimeContract.HighlightsTimeView view) {
        super(view);
        model = new HighlightsBridge();
    }

    @Override
    public void saveHighlight(String name, final int type1) {
        model.queryHighlights(name, type1, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // type1 is final and captured by the callback, so the view is told which type the
                // completed request was for.
                runOnView(view -> view.showHighlightEmpty(type1));
            }

            @Override
            public void onApiError(ApiException apiEx) {
                runOnView(view -> view.showHighlightSaved(apiEx.getCode()));
            }
        });
    }

    @Override
    public void updateHighlight(int uid, String key) {
        model.loadHighlightTime(uid, key, new ResultObserver<HighlightsTimeSingle>() {
            @Override
            public void onSuccess(HighlightsTimeSingle data) {
                runOnView(view -> view.showHighlightTime(data));
            }

            @Override
            public void onApiError(ApiException apiEx) {
                runOnView(view -> view.showHighlightError(apiEx.getCode()));
            }
        });
    }

    @Override
    public void submitHighlightTime(int uid, long id, int key, int pageIndex, int pageSize) {
        // The long id is narrowed to int for the bridge, which keeps only its low 32 bits, e.g.
        // 4294967297L becomes 1. Note also that the bridge takes pageSize before pageIndex, the
        // reverse of this method's parameter order.
        model.loadHighlightRange((int) id, uid, key, pageSize, pageIndex, new ResultObserver<HighlightsTimeBean>() {
            @Override
            public void onSuccess(HighlightsTimeBean data) {
                // pageIndex is passed back together with the data, so the view knows which page
                // this reply belongs to.
                runOnView(view -> view.showHighlightRange(data, pageIndex));
            }

            @Override
            public void onApiError(ApiException apiEx) {
                runOnView(view -> view.showHighlightCount(apiEx.getCode()));
            }
        });
    }
}
