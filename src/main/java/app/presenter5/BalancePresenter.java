/*
 * Requests a value through a ConfigApiImpl model and turns the outcome into one view call. On
 * success the value becomes an int for showVerifyState. On an API error the error code goes to
 * showVerifyCountdown. Both view calls are wrapped in a ViewAction and handed to the inherited
 * dispatch instead of being made directly.
 */
package app.presenter5;

import app.bridge2.ConfigApiImpl;
import app.userpanel.VerifyContract;
import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import observer.ResultObserver;

/**
 * 获取数值并交给视图显示
 */
public class BalancePresenter extends BasePresenter2<VerifyContract.VerifyView>
        implements VerifyContract.VerifyPresenter {
    public VerifyContract.VerifyModel model;

    public BalancePresenter(VerifyContract.VerifyView view) {
        super(view);
        model = new ConfigApiImpl();
    }

    @Override
    public void onVerifyDone() {
        model.requestVerify(new ResultObserver(){

            @Override
            public void onSuccess(final Object data) {
                dispatch(new ViewAction<VerifyContract.VerifyView>() {
                    @Override
                    public void run(VerifyContract.VerifyView view) {
                        // The response is read as text, parsed as a double, then truncated to int,
                        // so "12.7" gives 12 and "-3.9" gives -3; text that is not a number makes
                        // parseDouble throw NumberFormatException.
                        view.showVerifyState((int)Double.parseDouble(data.toString()));
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                dispatch(new ViewAction<VerifyContract.VerifyView>() {
                    @Override
                    public void run(VerifyContract.VerifyView view) {
                        view.showVerifyCountdown(e.getCode());
                    }
                });
            }
        });
    }

}
