/*
 * Connects the accompany view to an AccompanyApiImpl created in the constructor. Each of the three
 * contract methods starts one request on that model with a ResultObserver, and the observer's
 * callbacks forward the outcome to the view through runOnView. No state is kept between calls
 * apart from the model, so the methods can be called in any order. Their replies reach the view in
 * whatever order the model delivers them.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.AccompanyTimeBean;

import java.util.List;

import observer.ResultObserver;

import app.bridge2.AccompanyApiImpl;

import app.userpanel.AccompanyContract;

public class AccompanyTimePresenter extends BasePresenter2<AccompanyContract.AccompanyView> implements AccompanyContract.AccompanyPresenter {

    public final AccompanyApiImpl model;


    public AccompanyTimePresenter(AccompanyContract.AccompanyView view) {
        super(view);
        // The model is built here rather than passed in, so every presenter instance gets a fresh
        // AccompanyApiImpl.
        model = new AccompanyApiImpl();
    }

    @Override
    public void onAccompanyChanged(int pageIndex, int pageSize) {
        model.requestAccompanyTime(pageIndex, pageSize, new ResultObserver<PageBean<AccompanyTimeBean>>() {
            @Override
            public void onSuccess(PageBean<AccompanyTimeBean> data) {
                // pageIndex is captured from the call, so a reply to a request for page 2 is shown
                // as page 2 even if it arrives after a later request.
                runOnView(view -> view.showAccompanyPage(pageIndex, data));
            }

            @Override
            public void onApiError(ApiException apiEx) {
                runOnView(view -> view.showEmpty());
            }
        });
    }

    @Override
    public void onAccompanyNamesLoaded(final List<String> uidList) {
        model.requestAccompanyUpdate(uidList, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                runOnView(view -> view.showAccompanyNames(uidList));
            }

            @Override
            public void onApiError(ApiException apiEx) {
                // On failure the view gets the API error code and nothing else; the uidList that
                // was sent is not passed on.
                runOnView(view -> view.onAccompanyCount(apiEx.getCode()));
            }
        });
    }

    @Override
    public void clear() {
        model.requestAccompanyList(new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                runOnView(view -> view.showLoading());
            }

            @Override
            public void onApiError(ApiException apiEx) {
                runOnView(view -> view.hideLoading());
            }
        });
    }
}
