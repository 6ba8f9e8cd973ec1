/*
 * Loads one page of a user's winning history through a WinningHistoryApiImpl and forwards the
 * PageBean or the API error code to the view with runOnView. The uid is a String here and passes
 * through unchanged, as do pageIndex and pageSize.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.lantaren.bean.WinningHistoryBean;

import observer.ResultObserver;

import app.userpanel.WinningHistoryContract;

import app.bridge2.WinningHistoryApiImpl;

public class WinningHistoryPresenter extends BasePresenter2<WinningHistoryContract.WinningHistoryView> implements WinningHistoryContract.WinningHistoryPresenter {

    /**
     * Declared final with the concrete WinningHistoryApiImpl type, so it is fixed at construction
     * and cannot be swapped for another implementation afterwards.
     */
    public final WinningHistoryApiImpl model;


    public WinningHistoryPresenter(WinningHistoryContract.WinningHistoryView view) {
        super(view);
        model = new WinningHistoryApiImpl();
    }

    @Override
    public void requestWinningHistory(String uid, int pageIndex, int pageSize) {
        model.loadWinningHistory(uid, pageIndex, pageSize, new ResultObserver<PageBean<WinningHistoryBean>>() {
            @Override
            public void onSuccess(PageBean<WinningHistoryBean> data) {
                runOnView(view -> view.showWinningHistory(data));
            }

            @Override
            public void onApiError(ApiException apiEx) {
                runOnView(view -> view.showHistoryCount(apiEx.getCode()));
            }
        });
    }
}
