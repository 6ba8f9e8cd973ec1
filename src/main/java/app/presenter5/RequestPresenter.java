/*
 * Sends one request through a CacheClearApiImpl model for a bio view. A successful response leads
 * to showBioEmpty and its String is not used. An API error passes both its code and message to
 * showBio. Each view call is wrapped in a ViewAction for dispatch.
 */
package app.presenter5;

import app.bridge2.CacheClearApiImpl;
import app.userpanel.BioContract;
import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import observer.ResultObserver;

/**
 * 请求数据并把结果交给视图
 */
public class RequestPresenter extends BasePresenter2<BioContract.BioView>
        implements BioContract.BioPresenter {

    public BioContract.BioModel model;

    public RequestPresenter(BioContract.BioView view) {
        super(view);
        model = new CacheClearApiImpl();
    }

    @Override
    public void onBioStart() {
        model.requestBio(new ResultObserver<String>() {
            @Override
            public void onSuccess(String data) {
                dispatch(new ViewAction<BioContract.BioView>() {
                    @Override
                    public void run(BioContract.BioView view) {
                        view.showBioEmpty();
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                dispatch(new ViewAction<BioContract.BioView>() {
                    @Override
                    public void run(BioContract.BioView view) {
                        // e is final so the ViewAction can read both its code and its message.
                        view.showBio(e.getCode(), e.getMessage());
                    }
                });
            }
        });
    }

}
