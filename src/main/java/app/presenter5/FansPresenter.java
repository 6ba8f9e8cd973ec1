/*
 * Fetches a page of a user's fans through a FansApiImpl and shows it on the fans view, falling
 * back to showFansEmpty when the API reports an error. Before forwarding, the success path writes
 * the requested page number into the returned page bean. The view then receives that bean along
 * with the user id and the response timestamp.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.bean.BaseBean;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.Fans;

import observer.ResultObserver;

import app.bridge2.FansApiImpl;

import app.userpanel.FansContract;

public class FansPresenter extends BasePresenter2<FansContract.FansView> implements FansContract.FansPresenter {


    public FansContract.FansModel model;


    public FansPresenter(FansContract.FansView view) {
        super(view);
        model = new FansApiImpl();
    }

    @Override
    public void onFansChanged(long userId, int page, int pageSize) {
        model.requestFans(userId, page, pageSize, new ResultObserver<BaseBean<PageBean<Fans>>>() {
            @Override
            public void onSuccess(BaseBean<PageBean<Fans>> data) {
                runOnView(view -> {
                    // The requested page number is copied into the returned page bean just before
                    // showFans, so the bean passed on carries the index that was asked for, e.g.
                    // page 3. data.dataInfo must be non-null here or this line throws.
                    data.dataInfo.setIndex(page);
                    view.showFans(userId, data.dataInfo, data.timestamp);
                });
            }

            @Override
            public void onApiError(ApiException apiEx) {
                runOnView(view -> view.showFansEmpty());
            }
        });
    }
}
