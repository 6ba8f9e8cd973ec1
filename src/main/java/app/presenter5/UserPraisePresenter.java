/*
 * Requests a page of praise entries of a given type through a PraiseListApiImpl. The view gets
 * either the PageBean or the API error code, both through runOnView. type, page and pageSize go to
 * the model unchanged.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.resp.UserPraiseListBean;

import observer.ResultObserver;

import app.bridge2.PraiseListApiImpl;

import app.userpanel.PraiseContract;

public class UserPraisePresenter extends BasePresenter2<PraiseContract.PraiseView> implements PraiseContract.PraisePresenter {


    public PraiseContract.PraiseModel model;


    public UserPraisePresenter(PraiseContract.PraiseView view) {
        super(view);
        model = new PraiseListApiImpl();
    }

    @Override
    public void onPraiseChanged(int type, int page, int pageSize) {
        model.requestPraiseList(type, page, pageSize, new ResultObserver<PageBean<UserPraiseListBean>>() {
            @Override
            public void onSuccess(PageBean<UserPraiseListBean> data) {
                runOnView(view -> view.showPraiseList(data));
            }

            @Override
            public void onApiError(ApiException apiEx) {
                // Neither callback carries the page number, so a view that needs it has to keep it
                // from its own request.
                runOnView(view -> view.showPraiseCount(apiEx.getCode()));
            }
        });
    }
}
